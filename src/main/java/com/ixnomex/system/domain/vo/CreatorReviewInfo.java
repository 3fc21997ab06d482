/*
 * Holds one creator review row as shown to the client: record and review ids, creator reach
 * figures, payment amounts, an attachment list kept as JSON text, and the review outcome. Several
 * getters compute their result instead of returning the field. Money and fee use a percentage read
 * from configuration on every call, the attachment count parses the JSON, and a zero bargain
 * amount reads as null. equals, hashCode and toString all go through these getters, so they
 * compare, hash and print the derived values and reread the configuration each time.
 */
package com.ixnomex.system.domain.vo;

import com.alibaba.fastjson2.JSON;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.ixnomex.common.utils.ConfigUtils;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.Objects;

import lombok.Data;

@Data
public class CreatorReviewInfo {
    @ApiModelProperty("合作记录编号")
    private Long recordId;
    @ApiModelProperty("达人Handle")
    private String creatorHandle;
    @ApiModelProperty("寄样产品")
    private String productName;
    @ApiModelProperty("推广计划")
    private String promotionPlanName;
    @ApiModelProperty("达人粉丝")
    private Integer creatorFans;
    @ApiModelProperty("达人近期平均播放")
    private Integer videoTenAvgVv;
    /**
     * Base amount before the channel fee. getCooperationMoney adds the fee on read, so set the
     * base here, not a value read back from that getter, or the fee is applied twice.
     */
    @ApiModelProperty("付款金额")
    private BigDecimal cooperationMoney;
    /**
     * Read back only while cooperationMoney is null; otherwise getCommission recomputes the fee
     * and ignores this value.
     */
    @ApiModelProperty("手续费")
    private BigDecimal commission;
    @ApiModelProperty("审核记录ID")
    private Long reviewLogId;
    @ApiModelProperty("附件数量")
    private Long attachmentSize;
    /**
     * JSON array text of attachment strings; the "[]" default makes a fresh instance report no
     * attachment count. hidden only keeps it out of the Swagger model, and Jackson still
     * serializes it.
     */
    @ApiModelProperty(hidden = true)
    private String attachment = "[]";
    @ApiModelProperty("提报时间")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date sellerReviewTime;
    @ApiModelProperty("审核结果：0-待审核，1-通过，2-不通过")
    private Integer reviewResult;
    @ApiModelProperty("不通过类型：0-达人原因，1-金额原因")
    private Integer rejectionType;
    @ApiModelProperty("不通过原因")
    private String rejectionReason;
    @ApiModelProperty("其他原因")
    private String rejectionOtherReason;
    @ApiModelProperty("议价金额")
    private BigDecimal bargainAmount;
    @ApiModelProperty("备注")
    private String remark;

    /**
     * Counts attachments by parsing attachment as a JSON string array with fastjson2, not from the
     * attachmentSize field. Null, empty or exactly "[]" give null without parsing, while "[ ]"
     * with a space parses to 0 and a two-element array gives 2. Text that fails to parse prints a
     * stack trace and also yields null, so callers cannot tell malformed data from no attachments.
     */
    public Long getAttachmentSize() {
        if (this.attachment == null || this.attachment.isEmpty() || this.attachment.equals("[]")) {
            return null;
        } else {
            try {
                return (long) JSON.parseArray(this.attachment, String.class).size();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Maps a missing or zero bargain to null so clients see no value. BigDecimal.equals also
     * compares scale, so only an unscaled zero matches: 0 becomes null, but 0.00 is returned as
     * is.
     */
    public BigDecimal getBargainAmount() {
        if (this.bargainAmount == null || this.bargainAmount.equals(BigDecimal.ZERO)) {
            return null;
        }
        return bargainAmount;
    }

    // amount plus the configured payment channel fee percentage
    public BigDecimal getCooperationMoney() {
        // Gross amount = base × (1 + rate / 100), rounded up to cents, where rate is the
        // "partner.payment.channel" setting; that setting must be decimal text, or the BigDecimal
        // constructor throws. With rate 3, base 100 gives 103.00, and base 33.33 gives 34.3299,
        // which rounds up to 34.33. Both 100 and 100.00 end at scale 2, so they yield equal
        // results.
        if (Objects.nonNull(this.cooperationMoney)) {
            // Dividing by 100 always terminates, so the exact divide cannot throw for lack of a
            // MathContext. CEILING rounds any fraction of a cent toward positive infinity.
            return this.cooperationMoney
                    .multiply(new BigDecimal(ConfigUtils.getConfigValue("partner.payment.channel")).divide(new BigDecimal(100)).add(new BigDecimal(1)))
                    .setScale(2, RoundingMode.CEILING);
        }
        return null;
    }

    // fee share only, derived from the configured payment channel percentage
    public BigDecimal getCommission() {
        // Fee share = base × rate / 100, using the same setting and the same upward rounding. For
        // example, rate 3 on base 33.33 gives 0.9999, which rounds to 1.00. For a base in whole
        // cents, getCooperationMoney always equals base plus this fee, since rounding up a
        // whole-cent sum only moves the fee part: 33.33 + 1.00 = 34.33.
        if (Objects.nonNull(this.cooperationMoney)) {
            return this.cooperationMoney.multiply(new BigDecimal(ConfigUtils.getConfigValue("partner.payment.channel")).divide(new BigDecimal(100))).setScale(2, RoundingMode.CEILING);
        }
        return commission;
    }

    public Long getRecordId() {
        return this.recordId;
    }

    public String getCreatorHandle() {
        return this.creatorHandle;
    }

    public String getProductName() {
        return this.productName;
    }

    public String getPromotionPlanName() {
        return this.promotionPlanName;
    }

    public Integer getCreatorFans() {
        return this.creatorFans;
    }

    public Integer getVideoTenAvgVv() {
        return this.videoTenAvgVv;
    }

    public Long getReviewLogId() {
        return this.reviewLogId;
    }

    public String getAttachment() {
        return this.attachment;
    }

    public Date getSellerReviewTime() {
        return this.sellerReviewTime;
    }

    public Integer getReviewResult() {
        return this.reviewResult;
    }

    public Integer getRejectionType() {
        return this.rejectionType;
    }

    public String getRejectionReason() {
        return this.rejectionReason;
    }

    public String getRejectionOtherReason() {
        return this.rejectionOtherReason;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public void setCreatorHandle(String creatorHandle) {
        this.creatorHandle = creatorHandle;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPromotionPlanName(String promotionPlanName) {
        this.promotionPlanName = promotionPlanName;
    }

    public void setCreatorFans(Integer creatorFans) {
        this.creatorFans = creatorFans;
    }

    public void setVideoTenAvgVv(Integer videoTenAvgVv) {
        this.videoTenAvgVv = videoTenAvgVv;
    }

    public void setCooperationMoney(BigDecimal cooperationMoney) {
        this.cooperationMoney = cooperationMoney;
    }

    public void setCommission(BigDecimal commission) {
        this.commission = commission;
    }

    public void setReviewLogId(Long reviewLogId) {
        this.reviewLogId = reviewLogId;
    }

    public void setAttachmentSize(Long attachmentSize) {
        this.attachmentSize = attachmentSize;
    }

    /**
     * Expects JSON array text; null or malformed text makes getAttachmentSize return null rather
     * than fail.
     */
    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    /**
     * Matches the field's pattern, so incoming JSON dates are read as yyyy-MM-dd, the same form
     * they are written in.
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    public void setSellerReviewTime(Date sellerReviewTime) {
        this.sellerReviewTime = sellerReviewTime;
    }

    public void setReviewResult(Integer reviewResult) {
        this.reviewResult = reviewResult;
    }

    public void setRejectionType(Integer rejectionType) {
        this.rejectionType = rejectionType;
    }

    public void setRejectionReason(String rejectionReason) {
        this.rejectionReason = rejectionReason;
    }

    public void setRejectionOtherReason(String rejectionOtherReason) {
        this.rejectionOtherReason = rejectionOtherReason;
    }

/**
 * A zero stored here stays in the field but reads back as null through getBargainAmount, and that
 * null is what equals and hashCode see.
 */
public void setBargainAmount(BigDecimal bargainAmount) {
    this.bargainAmount = bargainAmount;
}

public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Compares every property through its getter, so derived values are what get compared. Two
     * rows with different raw commission are equal when both have the same cooperationMoney, and a
     * bargain of null equals one of 0. Each call reads the configuration and parses the attachment
     * JSON for both objects.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CreatorReviewInfo)) return false;
        final CreatorReviewInfo other = (CreatorReviewInfo) o;
        // canEqual lets a subclass that overrides it refuse equality, which keeps equals symmetric
        // across the hierarchy.
        if (!other.canEqual((Object) this)) return false;
        final Object this$recordId = this.getRecordId();
        final Object other$recordId = other.getRecordId();
        // Each check treats two nulls as equal and null against a value as unequal, returning
        // false at the first mismatch.
        if (this$recordId == null ? other$recordId != null : !this$recordId.equals(other$recordId)) return false;
        final Object this$creatorFans = this.getCreatorFans();
        final Object other$creatorFans = other.getCreatorFans();
        if (this$creatorFans == null ? other$creatorFans != null : !this$creatorFans.equals(other$creatorFans))
            return false;
        final Object this$videoTenAvgVv = this.getVideoTenAvgVv();
        final Object other$videoTenAvgVv = other.getVideoTenAvgVv();
        if (this$videoTenAvgVv == null ? other$videoTenAvgVv != null : !this$videoTenAvgVv.equals(other$videoTenAvgVv))
            return false;
        final Object this$reviewLogId = this.getReviewLogId();
        final Object other$reviewLogId = other.getReviewLogId();
        if (this$reviewLogId == null ? other$reviewLogId != null : !this$reviewLogId.equals(other$reviewLogId))
            return false;
        final Object this$attachmentSize = this.getAttachmentSize();
        final Object other$attachmentSize = other.getAttachmentSize();
        if (this$attachmentSize == null ? other$attachmentSize != null : !this$attachmentSize.equals(other$attachmentSize))
            return false;
        final Object this$reviewResult = this.getReviewResult();
        final Object other$reviewResult = other.getReviewResult();
        if (this$reviewResult == null ? other$reviewResult != null : !this$reviewResult.equals(other$reviewResult))
            return false;
        final Object this$rejectionType = this.getRejectionType();
        final Object other$rejectionType = other.getRejectionType();
        if (this$rejectionType == null ? other$rejectionType != null : !this$rejectionType.equals(other$rejectionType))
            return false;
        final Object this$creatorHandle = this.getCreatorHandle();
        final Object other$creatorHandle = other.getCreatorHandle();
        if (this$creatorHandle == null ? other$creatorHandle != null : !this$creatorHandle.equals(other$creatorHandle))
            return false;
        final Object this$productName = this.getProductName();
        final Object other$productName = other.getProductName();
        if (this$productName == null ? other$productName != null : !this$productName.equals(other$productName))
            return false;
        final Object this$promotionPlanName = this.getPromotionPlanName();
        final Object other$promotionPlanName = other.getPromotionPlanName();
        if (this$promotionPlanName == null ? other$promotionPlanName != null : !this$promotionPlanName.equals(other$promotionPlanName))
            return false;
        final Object this$cooperationMoney = this.getCooperationMoney();
        final Object other$cooperationMoney = other.getCooperationMoney();
        if (this$cooperationMoney == null ? other$cooperationMoney != null : !this$cooperationMoney.equals(other$cooperationMoney))
            return false;
        final Object this$commission = this.getCommission();
        final Object other$commission = other.getCommission();
        if (this$commission == null ? other$commission != null : !this$commission.equals(other$commission))
            return false;
        final Object this$attachment = this.getAttachment();
        final Object other$attachment = other.getAttachment();
        if (this$attachment == null ? other$attachment != null : !this$attachment.equals(other$attachment))
            return false;
        final Object this$sellerReviewTime = this.getSellerReviewTime();
        final Object other$sellerReviewTime = other.getSellerReviewTime();
        if (this$sellerReviewTime == null ? other$sellerReviewTime != null : !this$sellerReviewTime.equals(other$sellerReviewTime))
            return false;
        final Object this$rejectionReason = this.getRejectionReason();
        final Object other$rejectionReason = other.getRejectionReason();
        if (this$rejectionReason == null ? other$rejectionReason != null : !this$rejectionReason.equals(other$rejectionReason))
            return false;
        final Object this$rejectionOtherReason = this.getRejectionOtherReason();
        final Object other$rejectionOtherReason = other.getRejectionOtherReason();
        if (this$rejectionOtherReason == null ? other$rejectionOtherReason != null : !this$rejectionOtherReason.equals(other$rejectionOtherReason))
            return false;
        final Object this$bargainAmount = this.getBargainAmount();
        final Object other$bargainAmount = other.getBargainAmount();
        if (this$bargainAmount == null ? other$bargainAmount != null : !this$bargainAmount.equals(other$bargainAmount))
            return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        return this$remark == null ? other$remark == null : this$remark.equals(other$remark);
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CreatorReviewInfo;
    }

    /**
     * Hashes the same getter values as equals: it starts at 1 and, for each property, multiplies
     * by 59 and adds that property's hash, or 43 for null, so equal objects hash alike. Because
     * the money values depend on the configured rate, changing that setting changes the hash of
     * any instance already held in a hash-based collection.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $recordId = this.getRecordId();
        result = result * PRIME + ($recordId == null ? 43 : $recordId.hashCode());
        final Object $creatorFans = this.getCreatorFans();
        result = result * PRIME + ($creatorFans == null ? 43 : $creatorFans.hashCode());
        final Object $videoTenAvgVv = this.getVideoTenAvgVv();
        result = result * PRIME + ($videoTenAvgVv == null ? 43 : $videoTenAvgVv.hashCode());
        final Object $reviewLogId = this.getReviewLogId();
        result = result * PRIME + ($reviewLogId == null ? 43 : $reviewLogId.hashCode());
        final Object $attachmentSize = this.getAttachmentSize();
        result = result * PRIME + ($attachmentSize == null ? 43 : $attachmentSize.hashCode());
        final Object $reviewResult = this.getReviewResult();
        result = result * PRIME + ($reviewResult == null ? 43 : $reviewResult.hashCode());
        final Object $rejectionType = this.getRejectionType();
        result = result * PRIME + ($rejectionType == null ? 43 : $rejectionType.hashCode());
        final Object $creatorHandle = this.getCreatorHandle();
        result = result * PRIME + ($creatorHandle == null ? 43 : $creatorHandle.hashCode());
        final Object $productName = this.getProductName();
        result = result * PRIME + ($productName == null ? 43 : $productName.hashCode());
        final Object $promotionPlanName = this.getPromotionPlanName();
        result = result * PRIME + ($promotionPlanName == null ? 43 : $promotionPlanName.hashCode());
        final Object $cooperationMoney = this.getCooperationMoney();
        result = result * PRIME + ($cooperationMoney == null ? 43 : $cooperationMoney.hashCode());
        final Object $commission = this.getCommission();
        result = result * PRIME + ($commission == null ? 43 : $commission.hashCode());
        final Object $attachment = this.getAttachment();
        result = result * PRIME + ($attachment == null ? 43 : $attachment.hashCode());
        final Object $sellerReviewTime = this.getSellerReviewTime();
        result = result * PRIME + ($sellerReviewTime == null ? 43 : $sellerReviewTime.hashCode());
        final Object $rejectionReason = this.getRejectionReason();
        result = result * PRIME + ($rejectionReason == null ? 43 : $rejectionReason.hashCode());
        final Object $rejectionOtherReason = this.getRejectionOtherReason();
        result = result * PRIME + ($rejectionOtherReason == null ? 43 : $rejectionOtherReason.hashCode());
        final Object $bargainAmount = this.getBargainAmount();
        result = result * PRIME + ($bargainAmount == null ? 43 : $bargainAmount.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        return result;
    }

    /**
     * Prints the getter values, so amounts appear with the fee applied and attachmentSize shows
     * the parsed count. Each call reads the configuration and parses the attachment JSON.
     */
    @Override
    public String toString() {
        return "CreatorReviewInfo(recordId=" + this.getRecordId() + ", creatorHandle=" + this.getCreatorHandle() + ", productName=" + this.getProductName() + ", promotionPlanName=" + this.getPromotionPlanName() + ", creatorFans=" + this.getCreatorFans() + ", videoTenAvgVv=" + this.getVideoTenAvgVv() + ", cooperationMoney=" + this.getCooperationMoney() + ", commission=" + this.getCommission() + ", reviewLogId=" + this.getReviewLogId() + ", attachmentSize=" + this.getAttachmentSize() + ", attachment=" + this.getAttachment() + ", sellerReviewTime=" + this.getSellerReviewTime() + ", reviewResult=" + this.getReviewResult() + ", rejectionType=" + this.getRejectionType() + ", rejectionReason=" + this.getRejectionReason() + ", rejectionOtherReason=" + this.getRejectionOtherReason() + ", bargainAmount=" + this.getBargainAmount() + ", remark=" + this.getRemark() + ")";
    }
}
