/*
 * Pairs the id of a released video awaiting review with the merchant's Adcode flag. Both fields
 * are wrappers, so either may be null, and nothing here limits the flag to the 0 and 1 named in
 * its description. equals, hashCode and toString use both fields.
 */
package com.ixnomex.system.domain.dto;

import io.swagger.annotations.ApiModelProperty;

/**
 * 待审核视频数据DTO
 */
public class PendingReviewVideoDTO {

    /**
     * 发布视频ID
     */
    @ApiModelProperty("发布视频ID")
    private Long releaseId;

    /**
     * 商家是否需要Adcode (0-否，1-是)
     */
    @ApiModelProperty("商家是否需要Adcode (0-否，1-是)")
    private Integer merchantIsAdCode;

    public Long getReleaseId() {
        return releaseId;
    }

    public Integer getMerchantIsAdCode() {
        return merchantIsAdCode;
    }

    public void setReleaseId(Long releaseId) {
        this.releaseId = releaseId;
    }

    public void setMerchantIsAdCode(Integer merchantIsAdCode) {
        this.merchantIsAdCode = merchantIsAdCode;
    }

    /**
     * Two instances are equal when both fields match by value or are both null, and canEqual on
     * the other object agrees.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PendingReviewVideoDTO)) return false;
        final PendingReviewVideoDTO other = (PendingReviewVideoDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$releaseId = this.getReleaseId();
        final Object other$releaseId = other.getReleaseId();
        if (this$releaseId == null ? other$releaseId != null : !this$releaseId.equals(other$releaseId)) return false;
        final Object this$merchantIsAdCode = this.getMerchantIsAdCode();
        final Object other$merchantIsAdCode = other.getMerchantIsAdCode();
        if (this$merchantIsAdCode == null ? other$merchantIsAdCode != null : !this$merchantIsAdCode.equals(other$merchantIsAdCode))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PendingReviewVideoDTO;
    }

    /**
     * Computes result * 59 + hash per field from 1, with 43 for null. releaseId 5 and flag 1 give
     * 1*59+5 = 64 and then 64*59+1 = 3777, and two null fields give 6061.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $releaseId = this.getReleaseId();
        result = result * PRIME + ($releaseId == null ? 43 : $releaseId.hashCode());
        final Object $merchantIsAdCode = this.getMerchantIsAdCode();
        result = result * PRIME + ($merchantIsAdCode == null ? 43 : $merchantIsAdCode.hashCode());
        return result;
    }

    /**
     * Null fields print as the text null.
     */
    @Override
    public String toString() {
        return "PendingReviewVideoDTO(releaseId=" + this.getReleaseId() + ", merchantIsAdCode=" + this.getMerchantIsAdCode() + ")";
    }
}
