/*
 * Carries an AI reply in a request body: the reply's id, its text and a free-form feature value
 * typed as Object. The class is a bean whose equals, hashCode and toString all read the same three
 * fields through the getters. This keeps equal objects hashing alike, as long as the feature
 * object keeps that contract too.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * ai回复-请求体对象
 *
 */
@ApiModel(value = "AiReplyVO", description = "ai回复-请求体")
public class AiReplyVO {


    @ApiModelProperty("ai回复id")
    private Long aiReplyId;

    @ApiModelProperty("ai回复")
    private String aiReply;

    /**
     * Typed as Object, so any value can be held here. Equality and hashing of this VO then depend
     * on that value's own equals and hashCode.
     */
    @ApiModelProperty("特征")
    private Object feature;

    public Long getAiReplyId() {
        return aiReplyId;
    }

    public String getAiReply() {
        return aiReply;
    }

    public Object getFeature() {
        return feature;
    }

    public void setAiReplyId(final Long aiReplyId) {
        this.aiReplyId = aiReplyId;
    }

    public void setAiReply(final String aiReply) {
        this.aiReply = aiReply;
    }

    public void setFeature(final Object feature) {
        this.feature = feature;
    }

    /**
     * Compares id, text and feature in that order, null-safely, and returns false at the first
     * mismatch. The feature comparison uses the held object's own equals, which is identity for
     * types that do not override it.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AiReplyVO)) return false;
        final AiReplyVO other = (AiReplyVO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$aiReplyId = this.getAiReplyId();
        final Object other$aiReplyId = other.getAiReplyId();
        if (this$aiReplyId == null ? other$aiReplyId != null : !this$aiReplyId.equals(other$aiReplyId)) return false;
        final Object this$aiReply = this.getAiReply();
        final Object other$aiReply = other.getAiReply();
        if (this$aiReply == null ? other$aiReply != null : !this$aiReply.equals(other$aiReply)) return false;
        final Object this$feature = this.getFeature();
        final Object other$feature = other.getFeature();
        if (this$feature == null ? other$feature != null : !this$feature.equals(other$feature)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof AiReplyVO;
    }

    /**
     * Uses multiplier 59, with 43 for a null field, over the same fields equals uses. For example,
     * with only aiReplyId set to 5L and the others null, the result is ((1*59+5)*59+43)*59+43 =
     * 225388.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $aiReplyId = this.getAiReplyId();
        result = result * PRIME + ($aiReplyId == null ? 43 : $aiReplyId.hashCode());
        final Object $aiReply = this.getAiReply();
        result = result * PRIME + ($aiReply == null ? 43 : $aiReply.hashCode());
        final Object $feature = this.getFeature();
        result = result * PRIME + ($feature == null ? 43 : $feature.hashCode());
        return result;
    }

    public String toString() {
        return "AiReplyVO(aiReplyId=" + this.getAiReplyId() + ", aiReply=" + this.getAiReply() + ", feature=" + this.getFeature() + ")";
    }
}
