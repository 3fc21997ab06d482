/*
 * Defines a mutable record for one task row of a promotion plan, with 18 boxed fields that each
 * have a getter and setter. Framework annotations mark the primary key and attach column metadata
 * to each field. Jackson reads and writes the creation time as a day-only date. Equality, hashing
 * and the string form each cover all 18 fields, so two instances match only when every field
 * matches.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.TableId;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.ixnomex.common.annotation.Excel;

import java.util.Date;

/**
 * Every field is a wrapper type, so any of them may hold null. The class declares no constructor,
 * so an instance starts with all fields null and is filled through the setters, which store values
 * without any checks.
 */
public class TaskList{
    private static final long serialVersionUID = 1L;

    /**
     * 记录ID
     */
    @TableId
    private Long id;

    /**
     * 推广计划ID
     */
    @Excel(name = "推广计划ID")
    private Long promotionPlanId;

    /**
     * 推广计划名称
     */
    @Excel(name = "推广计划名称")
    private String promotionPlanName;

    /**
     * 触达账号
     */
    @Excel(name = "触达账号")
    private String reachAccount;

    /**
     * 任务 ID
     */
    @Excel(name = "任务ID")
    private String taskId;

    /**
     * 任务创建状态
     */
    @Excel(name = "任务创建状态")
    private String taskStatus;

    /**
     * 任务推送状态
     */
    @Excel(name = "任务推送状态")
    private String taskPushStatus;


    /**
     * 任务创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "任务创建时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date taskCreatedTime;

    /**
     * 计划任务个数
     */
    @Excel(name = "计划任务个数")
    private Integer taskPlanNumber;


    /**
     * 实际任务个数
     */
    @Excel(name = "实际任务个数")
    private Integer taskActualNumber;

    /**
     * 平均视频个数
     */
    @Excel(name = "平均视频个数")
    private Integer videoView;

    /**
     * 性别
     */
    @Excel(name = "性别")
    private String gender;

    /**
     * 达人粉丝量 创作者的粉丝量级
     */
    @Excel(name = "达人粉丝量")
    private Integer creatorFans;

    /**
     * GMV范围
     */
    @Excel(name = "GMV范围")
    private String gmvRange;

    /**
     * 推送任务数量
     */
    @Excel(name = "推送任务数量")
    private Integer taskPushNumber;


    /**
     * 最少粉丝量
     */
    @Excel(name = "最少粉丝量")
    private Integer videoTenMinVv;

    /**
     * 近一周视频发布数量
     */
    @Excel(name = "近一周视频发布数量")
    private Integer videoNumPerweek;

    /**
     * 近一周带货视频发布数量
     */
    @Excel(name = "近一周带货视频发布数量")
    private Integer ecvideoNumPerweek;


    public Long getId() {
        return id;
    }

    public Long getPromotionPlanId() {
        return promotionPlanId;
    }

    public String getPromotionPlanName() {
        return promotionPlanName;
    }

    public String getReachAccount() {
        return reachAccount;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public String getTaskPushStatus() {
        return taskPushStatus;
    }

    /**
     * Returns the stored Date object itself, not a copy. Changing it through this reference
     * changes the record, and with it the result of equals and hashCode.
     */
    public Date getTaskCreatedTime() {
        return taskCreatedTime;
    }

    public Integer getTaskPlanNumber() {
        return taskPlanNumber;
    }

    public Integer getTaskActualNumber() {
        return taskActualNumber;
    }

    public Integer getVideoView() {
        return videoView;
    }

    public String getGender() {
        return gender;
    }

    public Integer getCreatorFans() {
        return creatorFans;
    }

    public String getGmvRange() {
        return gmvRange;
    }

    public Integer getTaskPushNumber() {
        return taskPushNumber;
    }

    public Integer getVideoTenMinVv() {
        return videoTenMinVv;
    }

    public Integer getVideoNumPerweek() {
        return videoNumPerweek;
    }

    public Integer getEcvideoNumPerweek() {
        return ecvideoNumPerweek;
    }

    /**
     * A null or changed id alters equality and the hash like any other field. Setting it on a
     * record already held in a hash-based collection can leave that record unreachable there.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setPromotionPlanId(Long promotionPlanId) {
        this.promotionPlanId = promotionPlanId;
    }

    public void setPromotionPlanName(String promotionPlanName) {
        this.promotionPlanName = promotionPlanName;
    }

    public void setReachAccount(String reachAccount) {
        this.reachAccount = reachAccount;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setTaskPushStatus(String taskPushStatus) {
        this.taskPushStatus = taskPushStatus;
    }
    /**
     * Jackson uses this pattern when it reads JSON, so a value such as "2024-03-05" becomes a Date
     * at midnight in Jackson's default time zone. A value with a time of day does not fit the
     * pattern.
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    public void setTaskCreatedTime(Date taskCreatedTime) {
        this.taskCreatedTime = taskCreatedTime;
    }

    public void setTaskPlanNumber(Integer taskPlanNumber) {
        this.taskPlanNumber = taskPlanNumber;
    }

    public void setTaskActualNumber(Integer taskActualNumber) {
        this.taskActualNumber = taskActualNumber;
    }

    public void setVideoView(Integer videoView) {
        this.videoView = videoView;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setCreatorFans(Integer creatorFans) {
        this.creatorFans = creatorFans;
    }

    public void setGmvRange(String gmvRange) {
        this.gmvRange = gmvRange;
    }

    public void setTaskPushNumber(Integer taskPushNumber) {
        this.taskPushNumber = taskPushNumber;
    }

    public void setVideoTenMinVv(Integer videoTenMinVv) {
        this.videoTenMinVv = videoTenMinVv;
    }

    public void setVideoNumPerweek(Integer videoNumPerweek) {
        this.videoNumPerweek = videoNumPerweek;
    }

    public void setEcvideoNumPerweek(Integer ecvideoNumPerweek) {
        this.ecvideoNumPerweek = ecvideoNumPerweek;
    }

    /**
     * Two records are equal only when all 18 fields are equal one by one, the id included. Two
     * unsaved copies with null ids can therefore match, while the same row loaded with a different
     * status does not.
     */
    @Override
    public boolean equals(Object o) {
        // Passing the same instance returns true at once, without reading any field.
        if (o == this) return true;
        // A null argument fails instanceof and returns false here, so the field checks below never
        // see a null other.
        if (!(o instanceof TaskList)) return false;
        TaskList other = (TaskList) o;
        // Asking the other object whether it accepts this one keeps the result symmetric. A
        // subclass that overrides canEqual to reject TaskList is then never equal to a plain
        // TaskList, whichever side the call starts from.
        if (!other.canEqual((Object) this)) return false;
        Object this$id = this.getId();
        Object other$id = other.getId();
        // Null-safe test: two nulls count as equal, and one null against a value is unequal. For
        // example, ids 7L and 7L pass through Long.equals, while null against 7L returns false
        // before any equals call.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        Object this$promotionPlanId = this.getPromotionPlanId();
        Object other$promotionPlanId = other.getPromotionPlanId();
        if (this$promotionPlanId == null ? other$promotionPlanId != null : !this$promotionPlanId.equals(other$promotionPlanId))
            return false;
        // The numeric fields come before the text and date fields. The order only decides how soon
        // a mismatch returns, never the result.
        Object this$taskPlanNumber = this.getTaskPlanNumber();
        Object other$taskPlanNumber = other.getTaskPlanNumber();
        if (this$taskPlanNumber == null ? other$taskPlanNumber != null : !this$taskPlanNumber.equals(other$taskPlanNumber))
            return false;
        Object this$taskActualNumber = this.getTaskActualNumber();
        Object other$taskActualNumber = other.getTaskActualNumber();
        if (this$taskActualNumber == null ? other$taskActualNumber != null : !this$taskActualNumber.equals(other$taskActualNumber))
            return false;
        Object this$videoView = this.getVideoView();
        Object other$videoView = other.getVideoView();
        if (this$videoView == null ? other$videoView != null : !this$videoView.equals(other$videoView)) return false;
        Object this$creatorFans = this.getCreatorFans();
        Object other$creatorFans = other.getCreatorFans();
        if (this$creatorFans == null ? other$creatorFans != null : !this$creatorFans.equals(other$creatorFans))
            return false;
        Object this$taskPushNumber = this.getTaskPushNumber();
        Object other$taskPushNumber = other.getTaskPushNumber();
        if (this$taskPushNumber == null ? other$taskPushNumber != null : !this$taskPushNumber.equals(other$taskPushNumber))
            return false;
        Object this$videoTenMinVv = this.getVideoTenMinVv();
        Object other$videoTenMinVv = other.getVideoTenMinVv();
        if (this$videoTenMinVv == null ? other$videoTenMinVv != null : !this$videoTenMinVv.equals(other$videoTenMinVv))
            return false;
        Object this$videoNumPerweek = this.getVideoNumPerweek();
        Object other$videoNumPerweek = other.getVideoNumPerweek();
        if (this$videoNumPerweek == null ? other$videoNumPerweek != null : !this$videoNumPerweek.equals(other$videoNumPerweek))
            return false;
        Object this$ecvideoNumPerweek = this.getEcvideoNumPerweek();
        Object other$ecvideoNumPerweek = other.getEcvideoNumPerweek();
        if (this$ecvideoNumPerweek == null ? other$ecvideoNumPerweek != null : !this$ecvideoNumPerweek.equals(other$ecvideoNumPerweek))
            return false;
        Object this$promotionPlanName = this.getPromotionPlanName();
        Object other$promotionPlanName = other.getPromotionPlanName();
        if (this$promotionPlanName == null ? other$promotionPlanName != null : !this$promotionPlanName.equals(other$promotionPlanName))
            return false;
        Object this$reachAccount = this.getReachAccount();
        Object other$reachAccount = other.getReachAccount();
        if (this$reachAccount == null ? other$reachAccount != null : !this$reachAccount.equals(other$reachAccount))
            return false;
        Object this$taskId = this.getTaskId();
        Object other$taskId = other.getTaskId();
        if (this$taskId == null ? other$taskId != null : !this$taskId.equals(other$taskId)) return false;
        Object this$taskStatus = this.getTaskStatus();
        Object other$taskStatus = other.getTaskStatus();
        if (this$taskStatus == null ? other$taskStatus != null : !this$taskStatus.equals(other$taskStatus))
            return false;
        Object this$taskPushStatus = this.getTaskPushStatus();
        Object other$taskPushStatus = other.getTaskPushStatus();
        if (this$taskPushStatus == null ? other$taskPushStatus != null : !this$taskPushStatus.equals(other$taskPushStatus))
            return false;
        // Date.equals compares exact milliseconds. Two records created on the same day at
        // different times are unequal here, even though their JSON output shows the same date.
        Object this$taskCreatedTime = this.getTaskCreatedTime();
        Object other$taskCreatedTime = other.getTaskCreatedTime();
        if (this$taskCreatedTime == null ? other$taskCreatedTime != null : !this$taskCreatedTime.equals(other$taskCreatedTime))
            return false;
        Object this$gender = this.getGender();
        Object other$gender = other.getGender();
        if (this$gender == null ? other$gender != null : !this$gender.equals(other$gender)) return false;
        Object this$gmvRange = this.getGmvRange();
        Object other$gmvRange = other.getGmvRange();
        if (this$gmvRange == null ? other$gmvRange != null : !this$gmvRange.equals(other$gmvRange)) return false;
        // Reached only when all 18 comparisons matched.
        return true;
    }

    /**
     * Returns true for a TaskList or any subclass. A subclass that adds fields can override this
     * so that it is never equal to a plain TaskList.
     */
    protected boolean canEqual(Object other) {
        return other instanceof TaskList;
    }

    /**
     * Uses the same 18 fields as equals, so equal records always give the same hash. Because the
     * fields are mutable, the hash changes whenever a setter changes a value.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running total by 59 and adds the field's hash, or 43 when the
        // field is null. With every field null, the first step gives 1*59+43=102 and the second
        // gives 102*59+43=6061.
        final int PRIME = 59;
        int result = 1;
        Object $id = this.getId();
        // Long.hashCode folds the high and low 32 bits together. For id 5L it is 5, so the first
        // step gives 1*59+5=64.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        Object $promotionPlanId = this.getPromotionPlanId();
        result = result * PRIME + ($promotionPlanId == null ? 43 : $promotionPlanId.hashCode());
        Object $taskPlanNumber = this.getTaskPlanNumber();
        result = result * PRIME + ($taskPlanNumber == null ? 43 : $taskPlanNumber.hashCode());
        Object $taskActualNumber = this.getTaskActualNumber();
        result = result * PRIME + ($taskActualNumber == null ? 43 : $taskActualNumber.hashCode());
        Object $videoView = this.getVideoView();
        result = result * PRIME + ($videoView == null ? 43 : $videoView.hashCode());
        Object $creatorFans = this.getCreatorFans();
        result = result * PRIME + ($creatorFans == null ? 43 : $creatorFans.hashCode());
        Object $taskPushNumber = this.getTaskPushNumber();
        result = result * PRIME + ($taskPushNumber == null ? 43 : $taskPushNumber.hashCode());
        Object $videoTenMinVv = this.getVideoTenMinVv();
        result = result * PRIME + ($videoTenMinVv == null ? 43 : $videoTenMinVv.hashCode());
        Object $videoNumPerweek = this.getVideoNumPerweek();
        result = result * PRIME + ($videoNumPerweek == null ? 43 : $videoNumPerweek.hashCode());
        Object $ecvideoNumPerweek = this.getEcvideoNumPerweek();
        result = result * PRIME + ($ecvideoNumPerweek == null ? 43 : $ecvideoNumPerweek.hashCode());
        Object $promotionPlanName = this.getPromotionPlanName();
        result = result * PRIME + ($promotionPlanName == null ? 43 : $promotionPlanName.hashCode());
        Object $reachAccount = this.getReachAccount();
        result = result * PRIME + ($reachAccount == null ? 43 : $reachAccount.hashCode());
        Object $taskId = this.getTaskId();
        result = result * PRIME + ($taskId == null ? 43 : $taskId.hashCode());
        Object $taskStatus = this.getTaskStatus();
        result = result * PRIME + ($taskStatus == null ? 43 : $taskStatus.hashCode());
        Object $taskPushStatus = this.getTaskPushStatus();
        result = result * PRIME + ($taskPushStatus == null ? 43 : $taskPushStatus.hashCode());
        Object $taskCreatedTime = this.getTaskCreatedTime();
        // Date.hashCode is derived from the millisecond value, which matches the exact-time
        // comparison in equals.
        result = result * PRIME + ($taskCreatedTime == null ? 43 : $taskCreatedTime.hashCode());
        Object $gender = this.getGender();
        // String hashes depend on case and exact characters, just as String.equals does for gender
        // and gmvRange.
        result = result * PRIME + ($gender == null ? 43 : $gender.hashCode());
        Object $gmvRange = this.getGmvRange();
        result = result * PRIME + ($gmvRange == null ? 43 : $gmvRange.hashCode());
        // The int arithmetic overflows and wraps silently after a few steps, so the result can be
        // negative. That is expected for a hash.
        return result;
    }

    /**
     * Lists every field in declaration order, in the form TaskList(name=value, ...). Null fields
     * print as the word null.
     */
    @Override
    public String toString() {
        // The date is printed with Date.toString, which includes the time and zone, not with the
        // yyyy-MM-dd pattern used for JSON and the Excel metadata.
        return "TaskList(id=" + this.getId() + ", promotionPlanId=" + this.getPromotionPlanId() + ", promotionPlanName=" + this.getPromotionPlanName() + ", reachAccount=" + this.getReachAccount() + ", taskId=" + this.getTaskId() + ", taskStatus=" + this.getTaskStatus() + ", taskPushStatus=" + this.getTaskPushStatus() + ", taskCreatedTime=" + this.getTaskCreatedTime() + ", taskPlanNumber=" + this.getTaskPlanNumber() + ", taskActualNumber=" + this.getTaskActualNumber() + ", videoView=" + this.getVideoView() + ", gender=" + this.getGender() + ", creatorFans=" + this.getCreatorFans() + ", gmvRange=" + this.getGmvRange() + ", taskPushNumber=" + this.getTaskPushNumber() + ", videoTenMinVv=" + this.getVideoTenMinVv() + ", videoNumPerweek=" + this.getVideoNumPerweek() + ", ecvideoNumPerweek=" + this.getEcvideoNumPerweek() + ")";
    }
}
