/*
 * Summarizes one outreach email task for display: task, project and product names, the number of
 * creators uploaded, how many have been invited and how many remain, and the mailbox names in one
 * string. It holds values only and does no arithmetic, so nothing checks that invited plus
 * remaining equals the uploaded count. equals, hashCode and toString each cover all seven fields
 * through the getters.
 */
package com.ixnomex.system.domain.dto;

import io.swagger.annotations.ApiModelProperty;

/**
 * 邮件任务信息DTO
 */
public class EmailTaskInfoDTO {

    /**
     * 触达任务名称
     */
    @ApiModelProperty("触达任务名称")
    private String taskName;

    /**
     * 关联项目名称
     */
    @ApiModelProperty("关联项目名称")
    private String promotionPlanName;

    /**
     * 邀约商品名称
     */
    @ApiModelProperty("邀约商品名称")
    private String productName;

    /**
     * 上传达人数
     */
    @ApiModelProperty("上传达人数")
    private int taskCount;

    /**
     * 已邀约达人数量
     */
    @ApiModelProperty("已邀约达人数量")
    private int invitedCount;

    /**
     * 待邀约达人数量
     */
    @ApiModelProperty("待邀约达人数量")
    private int remainingInvites;

    /**
     * 邮箱名称列表
     */
    @ApiModelProperty("待邀约达人数量")
    private String emailNames;

    public String getTaskName() {
        return taskName;
    }

    public String getPromotionPlanName() {
        return promotionPlanName;
    }

    public String getProductName() {
        return productName;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public int getInvitedCount() {
        return invitedCount;
    }

    public int getRemainingInvites() {
        return remainingInvites;
    }

    public String getEmailNames() {
        return emailNames;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setPromotionPlanName(String promotionPlanName) {
        this.promotionPlanName = promotionPlanName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public void setInvitedCount(int invitedCount) {
        this.invitedCount = invitedCount;
    }

    public void setRemainingInvites(int remainingInvites) {
        this.remainingInvites = remainingInvites;
    }

    /**
     * emailNames is one String rather than a list, so equals compares the whole text: the same
     * mailboxes in another order or with other separators make two summaries unequal.
     */
    public void setEmailNames(String emailNames) {
        this.emailNames = emailNames;
    }

    /**
     * Compares the three int counts first, returning false at the first difference, then the four
     * strings with a null-aware test in which two nulls match. canEqual is consulted on the other
     * object so a subclass can decline equality.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof EmailTaskInfoDTO)) return false;
        final EmailTaskInfoDTO other = (EmailTaskInfoDTO) o;
        if (!other.canEqual((Object) this)) return false;
        // Unset int counts are 0, so a summary never given counts equals one explicitly set to
        // zeros.
        if (this.getTaskCount() != other.getTaskCount()) return false;
        if (this.getInvitedCount() != other.getInvitedCount()) return false;
        if (this.getRemainingInvites() != other.getRemainingInvites()) return false;
        final Object this$taskName = this.getTaskName();
        final Object other$taskName = other.getTaskName();
        if (this$taskName == null ? other$taskName != null : !this$taskName.equals(other$taskName)) return false;
        final Object this$promotionPlanName = this.getPromotionPlanName();
        final Object other$promotionPlanName = other.getPromotionPlanName();
        if (this$promotionPlanName == null ? other$promotionPlanName != null : !this$promotionPlanName.equals(other$promotionPlanName))
            return false;
        final Object this$productName = this.getProductName();
        final Object other$productName = other.getProductName();
        if (this$productName == null ? other$productName != null : !this$productName.equals(other$productName))
            return false;
        final Object this$emailNames = this.getEmailNames();
        final Object other$emailNames = other.getEmailNames();
        if (this$emailNames == null ? other$emailNames != null : !this$emailNames.equals(other$emailNames)) return false;
        return true;
    }

    /**
     * Accepts any instance of this type, including subclasses; equals calls it on the other
     * object, so a subclass overriding it to demand its own type keeps equality symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof EmailTaskInfoDTO;
    }

    /**
     * Uses result = result * 59 + fieldHash from 1 over the same fields as equals, with 43 for a
     * null string. For a fresh instance the three zero counts take result from 1 to 59, 3481 and
     * 205379 before the strings are added.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getTaskCount();
        result = result * PRIME + this.getInvitedCount();
        result = result * PRIME + this.getRemainingInvites();
        final Object $taskName = this.getTaskName();
        result = result * PRIME + ($taskName == null ? 43 : $taskName.hashCode());
        final Object $promotionPlanName = this.getPromotionPlanName();
        result = result * PRIME + ($promotionPlanName == null ? 43 : $promotionPlanName.hashCode());
        final Object $productName = this.getProductName();
        result = result * PRIME + ($productName == null ? 43 : $productName.hashCode());
        final Object $emailNames = this.getEmailNames();
        result = result * PRIME + ($emailNames == null ? 43 : $emailNames.hashCode());
        return result;
    }

    /**
     * Prints the fields in declaration order; a null name shows as the text null.
     */
    @Override
    public String toString() {
        return "EmailTaskInfoDTO(taskName=" + this.getTaskName() + ", promotionPlanName=" + this.getPromotionPlanName() + ", productName=" + this.getProductName() + ", taskCount=" + this.getTaskCount() + ", invitedCount=" + this.getInvitedCount() + ", remainingInvites=" + this.getRemainingInvites() + ", emailNames=" + this.getEmailNames() + ")";
    }
}
