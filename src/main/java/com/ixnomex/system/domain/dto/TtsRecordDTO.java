/*
 * Adds three response-only values to the record entity: a message send status, a follower name and
 * a contract review log ID. The follower name and the inherited owner fall back on each other, so
 * either one filled in answers both getters. Equality, hash and string form use only the three
 * added fields, read through getters, so the fallback affects them too.
 */
package com.ixnomex.system.domain.dto;

import com.ixnomex.common.utils.StringUtils;
import com.ixnomex.system.domain.TtsRecord;

import io.swagger.annotations.ApiModelProperty;

/**
 * 达人记录请求响应增强类(非实体映射)
 *
 */
public class TtsRecordDTO extends TtsRecord
{
    @ApiModelProperty("WhatsApp消息发送状态")
    private String wsSendStatus;

    @ApiModelProperty("跟进人")
    private String sellersName;

    @ApiModelProperty("审核记录ID（合同）")
    private Long reviewLogIdFromContract;

    /**
     * With sellersName null and owner "A" this returns "A". When both are blank, getOwner hands
     * back sellersName itself, and the chain stops there because getOwner never calls this method.
     */
    public String getSellersName() {
        if (StringUtils.isNotBlank(this.sellersName)) {
            return this.sellersName;
        }
        return this.getOwner();
    }

    /**
     * Prefers the inherited owner and returns sellersName only when that owner is blank, so a DTO
     * filled only with a follower name still reports an owner.
     */
    @Override
    public String getOwner() {
        if (StringUtils.isNotBlank(super.getOwner())) {
            return super.getOwner();
        }
        return this.sellersName;
    }

    public String getWsSendStatus() {
        return wsSendStatus;
    }

    public Long getReviewLogIdFromContract() {
        return reviewLogIdFromContract;
    }

    public void setWsSendStatus(String wsSendStatus) {
        this.wsSendStatus = wsSendStatus;
    }

    public void setSellersName(String sellersName) {
        this.sellersName = sellersName;
    }

    public void setReviewLogIdFromContract(Long reviewLogIdFromContract) {
        this.reviewLogIdFromContract = reviewLogIdFromContract;
    }

    /**
     * Two DTOs that differ only in inherited fields compare equal; canEqual lets a subclass refuse
     * equality.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TtsRecordDTO)) return false;
        final TtsRecordDTO other = (TtsRecordDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$reviewLogIdFromContract = this.getReviewLogIdFromContract();
        final Object other$reviewLogIdFromContract = other.getReviewLogIdFromContract();
        if (this$reviewLogIdFromContract == null ? other$reviewLogIdFromContract != null : !this$reviewLogIdFromContract.equals(other$reviewLogIdFromContract))
            return false;
        final Object this$wsSendStatus = this.getWsSendStatus();
        final Object other$wsSendStatus = other.getWsSendStatus();
        if (this$wsSendStatus == null ? other$wsSendStatus != null : !this$wsSendStatus.equals(other$wsSendStatus))
            return false;
        final Object this$sellersName = this.getSellersName();
        final Object other$sellersName = other.getSellersName();
        if (this$sellersName == null ? other$sellersName != null : !this$sellersName.equals(other$sellersName))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof TtsRecordDTO;
    }

    /**
     * Folds the values in the same order as equals, using 59 as the multiplier and 43 for null, so
     * equal objects hash alike.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $reviewLogIdFromContract = this.getReviewLogIdFromContract();
        result = result * PRIME + ($reviewLogIdFromContract == null ? 43 : $reviewLogIdFromContract.hashCode());
        final Object $wsSendStatus = this.getWsSendStatus();
        result = result * PRIME + ($wsSendStatus == null ? 43 : $wsSendStatus.hashCode());
        final Object $sellersName = this.getSellersName();
        result = result * PRIME + ($sellersName == null ? 43 : $sellersName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TtsRecordDTO(wsSendStatus=" + this.getWsSendStatus() + ", sellersName=" + this.getSellersName() + ", reviewLogIdFromContract=" + this.getReviewLogIdFromContract() + ")";
    }
}
