/*
 * Holds invitation counts for a reporting response: tasks, invited talents and replies, plus a
 * reply rate that starts at zero rather than null.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class InvitationDataVO {

    @ApiModelProperty(value = "群发任务-数量", example = "10")
    private int taskCount;

    @ApiModelProperty(value = "邀约达人-数量", example = "5")
    private int invitedTalentCount;

    @ApiModelProperty(value = "已回复-数量", example = "3")
    private int repliedCount;

    /**
     * The int counts also default to 0, so a fresh instance reports zero activity rather than
     * nulls.
     */
    @ApiModelProperty(value = "回复率", example = "4.25")
    private BigDecimal replyRate = BigDecimal.ZERO; // 初始化为0

     public int getTaskCount() { return taskCount; }
     public int getInvitedTalentCount() { return invitedTalentCount; }
     public int getRepliedCount() { return repliedCount; }
     public BigDecimal getReplyRate() { return replyRate; }
     public void setTaskCount(int taskCount) { this.taskCount = taskCount; }
     public void setInvitedTalentCount(int invitedTalentCount) { this.invitedTalentCount = invitedTalentCount; }
     public void setRepliedCount(int repliedCount) { this.repliedCount = repliedCount; }
     public void setReplyRate(BigDecimal replyRate) { this.replyRate = replyRate; }
}
