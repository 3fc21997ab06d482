/*
 * Holds the request for an admin-side email promotion task: the task identity, its template, the
 * email accounts to send from, a daily send time and two 0/1 option flags. Validation annotations
 * check the input when a validator runs. The list of account ids is the input, and
 * getEmailAccountId turns it into a bracketed text form and stores that in a field hidden from the
 * API docs. Because equals, hashCode and toString call that getter, they also rewrite the stored
 * text whenever the list is non-empty.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.stream.Collectors;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import org.apache.commons.collections4.CollectionUtils;

public class EmailAdminTaskRO {

    /**
     * Required here, so this request form is for an existing task rather than a new one.
     */
    @NotNull(message = "email推广任务ID不能为空")
    @ApiModelProperty(value = "email推广任务ID")
    private Long id;

    @NotBlank(message = "任务名称必填")
    @ApiModelProperty(value = "任务名称")
    @Size(max = 100, message = "任务名称最大字符数为100")
    private String taskName;

    /**
     * Optional, since it carries no constraint, so it may be null.
     */
    @ApiModelProperty(value = "推广计划ID")
    private Long promotionPlanId;

    @NotNull(message = "话术ID必填")
    @ApiModelProperty(value = "话术ID")
    private Long pushTemplateId;

    @NotEmpty(message = "邮箱ID必填")
    @ApiModelProperty(value = "邮箱ID集合")
    private List<Long> emailAccountIdList;

    /**
     * Derived from emailAccountIdList by getEmailAccountId. A value set directly survives only
     * while the list is null or empty.
     */
    @ApiModelProperty(hidden = true)
    private String emailAccountId;

    /**
     * Hours may be one or two digits from 0 to 23, minutes must be two digits, and seconds are
     * optional. For example, "9:05", "09:05" and "23:59:59" match, while "24:00" and "9:5" do not.
     */
    @NotBlank(message = "计划发信时间必填")
    @ApiModelProperty(value = "计划发信时间")
    @Pattern(regexp = "^([01]?[0-9]|2[0-3]):[0-5][0-9](:[0-5][0-9])?$", message = "时间格式不正确，必须为24小时制，格式应为 HH:mm 或 HH:mm:ss")
    private String scheduledSendTime;

    /**
     * The 0/1 meaning comes only from the API description, since no constraint here limits the
     * value, and null is allowed.
     */
    @ApiModelProperty(value = "执行不完明日继续执行：0-不再执行, 1-继续执行")
    private Integer continueNextDay;


    /**
     * Treated like continueNextDay: a 0/1 flag by description only, and it may be null.
     */
    @ApiModelProperty(value = "是否排除近7天内已邀约过的达人: 0-否, 1-是")
    private Integer excludeInvitedLast7day;

    /**
     * Each call rebuilds the text from the list when the list is non-null and non-empty,
     * overwriting any value given to the setter. For example, a list of 3, 7 and 12 yields
     * "[3,7,12]". For a null or empty list, the method returns the stored field unchanged, which
     * may be null.
     */
    public String getEmailAccountId() {
        if (CollectionUtils.isNotEmpty(this.emailAccountIdList)) {
            // Each Long is turned into a string and joined with commas and no spaces, in list
            // order. Duplicates are kept, so a list of 5 and 5 gives "[5,5]".
            this.emailAccountId = "[" + String.join(",", this.emailAccountIdList.stream().map(Object::toString).collect(Collectors.toList())) + "]";
        }
        return emailAccountId;
    }

    public Long getId() {
        return this.id;
    }

    public String getTaskName() {
        return this.taskName;
    }

    public Long getPromotionPlanId() {
        return this.promotionPlanId;
    }

    public Long getPushTemplateId() {
        return this.pushTemplateId;
    }

    public List<Long> getEmailAccountIdList() {
        return this.emailAccountIdList;
    }

    public String getScheduledSendTime() {
        return this.scheduledSendTime;
    }

    public Integer getContinueNextDay() {
        return this.continueNextDay;
    }

    public Integer getExcludeInvitedLast7day() {
        return this.excludeInvitedLast7day;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setPromotionPlanId(Long promotionPlanId) {
        this.promotionPlanId = promotionPlanId;
    }

    public void setPushTemplateId(Long pushTemplateId) {
        this.pushTemplateId = pushTemplateId;
    }

    public void setEmailAccountIdList(List<Long> emailAccountIdList) {
        this.emailAccountIdList = emailAccountIdList;
    }

    /**
     * Takes effect only while emailAccountIdList is null or empty. Otherwise the next
     * getEmailAccountId call replaces this value.
     */
    public void setEmailAccountId(String emailAccountId) {
        this.emailAccountId = emailAccountId;
    }

    public void setScheduledSendTime(String scheduledSendTime) {
        this.scheduledSendTime = scheduledSendTime;
    }

    public void setContinueNextDay(Integer continueNextDay) {
        this.continueNextDay = continueNextDay;
    }

    public void setExcludeInvitedLast7day(Integer excludeInvitedLast7day) {
        this.excludeInvitedLast7day = excludeInvitedLast7day;
    }

    /**
     * Compares every field through its getter, with null equal only to null, and returns false at
     * the first mismatch. The labelled blocks use break to mean "matched, go on".
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof EmailAdminTaskRO)) {
            return false;
        } else {
            EmailAdminTaskRO other = (EmailAdminTaskRO)o;
            if (!other.canEqual(this)) {
                return false;
            } else {
                label191: {
                    Object this$id = this.getId();
                    Object other$id = other.getId();
                    if (this$id == null) {
                        if (other$id == null) {
                            break label191;
                        }
                    } else if (this$id.equals(other$id)) {
                        break label191;
                    }

                    return false;
                }

                Object this$promotionPlanId = this.getPromotionPlanId();
                Object other$promotionPlanId = other.getPromotionPlanId();
                if (this$promotionPlanId == null) {
                    if (other$promotionPlanId != null) {
                        return false;
                    }
                } else if (!this$promotionPlanId.equals(other$promotionPlanId)) {
                    return false;
                }

                label177: {
                    Object this$pushTemplateId = this.getPushTemplateId();
                    Object other$pushTemplateId = other.getPushTemplateId();
                    if (this$pushTemplateId == null) {
                        if (other$pushTemplateId == null) {
                            break label177;
                        }
                    } else if (this$pushTemplateId.equals(other$pushTemplateId)) {
                        break label177;
                    }

                    return false;
                }

                label170: {
                    Object this$continueNextDay = this.getContinueNextDay();
                    Object other$continueNextDay = other.getContinueNextDay();
                    if (this$continueNextDay == null) {
                        if (other$continueNextDay == null) {
                            break label170;
                        }
                    } else if (this$continueNextDay.equals(other$continueNextDay)) {
                        break label170;
                    }

                    return false;
                }

                Object this$excludeInvitedLast7day = this.getExcludeInvitedLast7day();
                Object other$excludeInvitedLast7day = other.getExcludeInvitedLast7day();
                if (this$excludeInvitedLast7day == null) {
                    if (other$excludeInvitedLast7day != null) {
                        return false;
                    }
                } else if (!this$excludeInvitedLast7day.equals(other$excludeInvitedLast7day)) {
                    return false;
                }

                label152: {
                    Object this$taskName = this.getTaskName();
                    Object other$taskName = other.getTaskName();
                    if (this$taskName == null) {
                        if (other$taskName == null) {
                            break label152;
                        }
                    } else if (this$taskName.equals(other$taskName)) {
                        break label152;
                    }

                    return false;
                }

                // The list is compared with List.equals, so the order of elements matters: ids 1
                // then 2 do not equal ids 2 then 1.
                Object this$emailAccountIdList = this.getEmailAccountIdList();
                Object other$emailAccountIdList = other.getEmailAccountIdList();
                if (this$emailAccountIdList == null) {
                    if (other$emailAccountIdList != null) {
                        return false;
                    }
                } else if (!this$emailAccountIdList.equals(other$emailAccountIdList)) {
                    return false;
                }

                // Reading this through the getter rebuilds both objects' text from their lists. So
                // when both lists are non-empty and already equal, this check always passes,
                // whatever values were set directly.
                Object this$emailAccountId = this.getEmailAccountId();
                Object other$emailAccountId = other.getEmailAccountId();
                if (this$emailAccountId == null) {
                    if (other$emailAccountId != null) {
                        return false;
                    }
                } else if (!this$emailAccountId.equals(other$emailAccountId)) {
                    return false;
                }

                Object this$scheduledSendTime = this.getScheduledSendTime();
                Object other$scheduledSendTime = other.getScheduledSendTime();
                if (this$scheduledSendTime == null) {
                    if (other$scheduledSendTime != null) {
                        return false;
                    }
                } else if (!this$scheduledSendTime.equals(other$scheduledSendTime)) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * Called on the other object by equals, so that a subclass overriding this can decline
     * equality in both directions.
     */
    protected boolean canEqual(Object other) {
        return other instanceof EmailAdminTaskRO;
    }

    /**
     * Starts at 1 and, for each field in the order used by equals, multiplies by 59 and adds the
     * field's hash, or 43 for null. Calling getEmailAccountId here can rewrite the stored text, so
     * the result stays in step with equals.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $id = this.getId();
        result = result * 59 + ($id == null ? 43 : $id.hashCode());
        Object $promotionPlanId = this.getPromotionPlanId();
        result = result * 59 + ($promotionPlanId == null ? 43 : $promotionPlanId.hashCode());
        Object $pushTemplateId = this.getPushTemplateId();
        result = result * 59 + ($pushTemplateId == null ? 43 : $pushTemplateId.hashCode());
        Object $continueNextDay = this.getContinueNextDay();
        result = result * 59 + ($continueNextDay == null ? 43 : $continueNextDay.hashCode());
        Object $excludeInvitedLast7day = this.getExcludeInvitedLast7day();
        result = result * 59 + ($excludeInvitedLast7day == null ? 43 : $excludeInvitedLast7day.hashCode());
        Object $taskName = this.getTaskName();
        result = result * 59 + ($taskName == null ? 43 : $taskName.hashCode());
        Object $emailAccountIdList = this.getEmailAccountIdList();
        result = result * 59 + ($emailAccountIdList == null ? 43 : $emailAccountIdList.hashCode());
        Object $emailAccountId = this.getEmailAccountId();
        result = result * 59 + ($emailAccountId == null ? 43 : $emailAccountId.hashCode());
        Object $scheduledSendTime = this.getScheduledSendTime();
        result = result * 59 + ($scheduledSendTime == null ? 43 : $scheduledSendTime.hashCode());
        return result;
    }

    /**
     * Prints both the id list and its derived text. Since the text comes from the getter, printing
     * also refreshes the stored value when the list is non-empty.
     */
    public String toString() {
        return "EmailAdminTaskRO(id=" + this.getId() + ", taskName=" + this.getTaskName() + ", promotionPlanId=" + this.getPromotionPlanId() + ", pushTemplateId=" + this.getPushTemplateId() + ", emailAccountIdList=" + this.getEmailAccountIdList() + ", emailAccountId=" + this.getEmailAccountId() + ", scheduledSendTime=" + this.getScheduledSendTime() + ", continueNextDay=" + this.getContinueNextDay() + ", excludeInvitedLast7day=" + this.getExcludeInvitedLast7day() + ")";
    }
}
