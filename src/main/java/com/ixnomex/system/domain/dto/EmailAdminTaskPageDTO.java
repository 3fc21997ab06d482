/*
 * Holds one row of an admin listing of email tasks. It carries the task id, the task, project and
 * template names, planned, executed and successful counts, a per-task and a cumulative reply rate,
 * a status code, two times kept as text, and sent and planned totals. Callers fill it through the
 * setters and read it through the getters. No method here derives or checks a value, so counts and
 * rates agree only as far as whoever sets them keeps them in step. equals, hashCode and toString
 * each read all fourteen fields through their getters, so two rows with the same content compare
 * equal and hash alike.
 */
package com.ixnomex.system.domain.dto;

import io.swagger.annotations.ApiModelProperty;

public class EmailAdminTaskPageDTO {


    /**
     * The id is a Long, so a row whose id was never set holds null. The int counters below start
     * at 0 and cannot tell an unset count from a real zero.
     */
    @ApiModelProperty("任务ID")
    private Long id;

    @ApiModelProperty("任务名称")
    private String taskName;

    @ApiModelProperty("项目名称")
    private String promotionPlanName;

    @ApiModelProperty("话术名称")
    private String templateName;

    @ApiModelProperty("计划任务数量")
    private int taskCount;

    @ApiModelProperty("已执行数量")
    private int executedCount;

    @ApiModelProperty("成功发送数量")
    private int successCount;

    /**
     * Stored as a bare double with no range enforced here, so whether it holds a fraction such as
     * 0.25 or a percentage such as 25.0 depends on the code that fills it.
     */
    @ApiModelProperty("回复率")
    private double replyRate;

    @ApiModelProperty("当前状态")
    private int taskStatus;

    /**
     * Both times are Strings, so equals compares their text exactly: the same moment written in
     * two formats makes two rows unequal.
     */
    @ApiModelProperty("任务创建时间")
    private String createTime;

    @ApiModelProperty("计划发送时间")
    private String scheduledSendTime;

    @ApiModelProperty("已发送总数")
    private int totalSent;

    @ApiModelProperty("计划发送总数")
    private int totalPlanned;

    @ApiModelProperty("累计回复率")
    private double cumulativeReplyRate;



    public Long getId() {
        return id;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getPromotionPlanName() {
        return promotionPlanName;
    }

    public String getTemplateName() {
        return templateName;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public int getExecutedCount() {
        return executedCount;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public double getReplyRate() {
        return replyRate;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getScheduledSendTime() {
        return scheduledSendTime;
    }

    public int getTotalSent() {
        return totalSent;
    }

    public int getTotalPlanned() {
        return totalPlanned;
    }

    public double getCumulativeReplyRate() {
        return cumulativeReplyRate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setPromotionPlanName(String promotionPlanName) {
        this.promotionPlanName = promotionPlanName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public void setExecutedCount(int executedCount) {
        this.executedCount = executedCount;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }

    public void setReplyRate(double replyRate) {
        this.replyRate = replyRate;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setScheduledSendTime(String scheduledSendTime) {
        this.scheduledSendTime = scheduledSendTime;
    }

    public void setTotalSent(int totalSent) {
        this.totalSent = totalSent;
    }

    public void setTotalPlanned(int totalPlanned) {
        this.totalPlanned = totalPlanned;
    }

    public void setCumulativeReplyRate(double cumulativeReplyRate) {
        this.cumulativeReplyRate = cumulativeReplyRate;
    }

    /**
     * Returns false at the first mismatch, checking the six int fields and two doubles before the
     * six reference fields, where a null-aware test treats two nulls as equal. It asks canEqual on
     * the other object, so a subclass that overrides canEqual can refuse equality with a plain
     * instance and keep the relation symmetric.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof EmailAdminTaskPageDTO)) return false;
        final EmailAdminTaskPageDTO other = (EmailAdminTaskPageDTO) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.getTaskCount() != other.getTaskCount()) return false;
        if (this.getExecutedCount() != other.getExecutedCount()) return false;
        if (this.getSuccessCount() != other.getSuccessCount()) return false;
        // Double.compare rather than == makes NaN equal to NaN and keeps 0.0 and -0.0 apart, which
        // matches hashCode folding the raw bits of the same value.
        if (Double.compare(this.getReplyRate(), other.getReplyRate()) != 0) return false;
        if (this.getTaskStatus() != other.getTaskStatus()) return false;
        if (this.getTotalSent() != other.getTotalSent()) return false;
        if (this.getTotalPlanned() != other.getTotalPlanned()) return false;
        if (Double.compare(this.getCumulativeReplyRate(), other.getCumulativeReplyRate()) != 0) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$taskName = this.getTaskName();
        final Object other$taskName = other.getTaskName();
        if (this$taskName == null ? other$taskName != null : !this$taskName.equals(other$taskName)) return false;
        final Object this$promotionPlanName = this.getPromotionPlanName();
        final Object other$promotionPlanName = other.getPromotionPlanName();
        if (this$promotionPlanName == null ? other$promotionPlanName != null : !this$promotionPlanName.equals(other$promotionPlanName))
            return false;
        final Object this$templateName = this.getTemplateName();
        final Object other$templateName = other.getTemplateName();
        if (this$templateName == null ? other$templateName != null : !this$templateName.equals(other$templateName))
            return false;
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime)) return false;
        final Object this$scheduledSendTime = this.getScheduledSendTime();
        final Object other$scheduledSendTime = other.getScheduledSendTime();
        if (this$scheduledSendTime == null ? other$scheduledSendTime != null : !this$scheduledSendTime.equals(other$scheduledSendTime))
            return false;
        return true;
    }

    /**
     * Accepts this type or any subclass; because equals consults it on the other object, a
     * subclass with extra fields that overrides it to accept only its own type keeps equals
     * symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof EmailAdminTaskPageDTO;
    }

    /**
     * Combines the same fields as equals, in the same order, as result = result * 59 + fieldHash
     * from a start of 1, letting int overflow wrap; a null reference adds 43. The value depends on
     * mutable fields, so changing a row after using it as a HashMap key or HashSet element leaves
     * it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getTaskCount();
        result = result * PRIME + this.getExecutedCount();
        result = result * PRIME + this.getSuccessCount();
        final long $replyRate = Double.doubleToLongBits(this.getReplyRate());
        // Folds the 64-bit pattern into 32 bits by XOR of its high and low halves: 0.0 adds 0,
        // while -0.0 has only the sign bit set and adds Integer.MIN_VALUE, so the two hash
        // differently just as equals tells them apart.
        result = result * PRIME + (int) ($replyRate >>> 32 ^ $replyRate);
        result = result * PRIME + this.getTaskStatus();
        result = result * PRIME + this.getTotalSent();
        result = result * PRIME + this.getTotalPlanned();
        final long $cumulativeReplyRate = Double.doubleToLongBits(this.getCumulativeReplyRate());
        result = result * PRIME + (int) ($cumulativeReplyRate >>> 32 ^ $cumulativeReplyRate);
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $taskName = this.getTaskName();
        result = result * PRIME + ($taskName == null ? 43 : $taskName.hashCode());
        final Object $promotionPlanName = this.getPromotionPlanName();
        result = result * PRIME + ($promotionPlanName == null ? 43 : $promotionPlanName.hashCode());
        final Object $templateName = this.getTemplateName();
        result = result * PRIME + ($templateName == null ? 43 : $templateName.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $scheduledSendTime = this.getScheduledSendTime();
        result = result * PRIME + ($scheduledSendTime == null ? 43 : $scheduledSendTime.hashCode());
        return result;
    }

    /**
     * Lists every field in declaration order by string concatenation, so a null reference field
     * prints as the text null and doubles print in Double.toString form such as 0.25.
     */
    @Override
    public String toString() {
        return "EmailAdminTaskPageDTO(id=" + this.getId() + ", taskName=" + this.getTaskName() + ", promotionPlanName=" + this.getPromotionPlanName() + ", templateName=" + this.getTemplateName() + ", taskCount=" + this.getTaskCount() + ", executedCount=" + this.getExecutedCount() + ", successCount=" + this.getSuccessCount() + ", replyRate=" + this.getReplyRate() + ", taskStatus=" + this.getTaskStatus() + ", createTime=" + this.getCreateTime() + ", scheduledSendTime=" + this.getScheduledSendTime() + ", totalSent=" + this.getTotalSent() + ", totalPlanned=" + this.getTotalPlanned() + ", cumulativeReplyRate=" + this.getCumulativeReplyRate() + ")";
    }
}
