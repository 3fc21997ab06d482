/*
 * Carries the single review id for a pass action. @NotNull makes a missing id a constraint
 * violation when Bean Validation runs on the object, and equals, hashCode and toString all depend
 * on that one id.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

public class VideoReviewPassRO {
    @ApiModelProperty("视频预审ID")
    @NotNull(message = "视频预审ID-不能为空")
    private Long reviewId;

    public Long getReviewId() {
        return this.reviewId;
    }

    public void setReviewId(Long reviewId) {
        this.reviewId = reviewId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof VideoReviewPassRO)) return false;
        final VideoReviewPassRO other = (VideoReviewPassRO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$reviewId = this.getReviewId();
        final Object other$reviewId = other.getReviewId();
        if (this$reviewId == null ? other$reviewId != null : !this$reviewId.equals(other$reviewId)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof VideoReviewPassRO;
    }

    /**
     * The hash is 1 * 59 plus the id's hash, or plus 43 when the id is null: a null id gives 102
     * and an id of 5 gives 59 + 5 = 64.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $reviewId = this.getReviewId();
        result = result * PRIME + ($reviewId == null ? 43 : $reviewId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "VideoReviewPassRO(reviewId=" + this.getReviewId() + ")";
    }
}
