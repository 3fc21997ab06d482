/*
 * Holds one task row with its name, date, status code, count and deletion mark, for spreadsheet
 * export through the Excel annotations and for JSON exchange. In exports, status codes 0 to 5
 * appear as labels running from awaiting confirmation to revoked.
 */
package com.ixnomex.system.domain;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.ixnomex.common.annotation.Excel;
import lombok.Data;

import java.util.Date;

@Data
public class TkCreatorTask  {
    private static final long serialVersionUID = 1L;

    private String id;

    /** 任务名称 */
    @Excel(name = "任务名称")
    private String taskName;

    /** 任务日期 */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "任务日期", width = 30, dateFormat = "yyyy-MM-dd")
    private Date taskDate;

    /** 状态 */
    @Excel(name = "状态 ", readConverterExp = "0=-待确认,1=-待执行,2=-执行中,3=-完成,4=-执行失败,5=-已撤销")
    private Long taskStatus;

    /** 任务数量 */
    @Excel(name = "任务数量")
    private Long taskNumber;

    /** 逻辑删除标识 0-删除 1-正常 */
    @Excel(name = "逻辑删除标识 0-删除 1-正常")
    private Long delMark;

    public void setId(String id) {
        this.id = id;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getId() {
        return id;
    }

    public String getTaskName() {
        return taskName;
    }

    public Date getTaskDate() {
        return taskDate;
    }

    public Long getTaskStatus() {
        return taskStatus;
    }

    public Long getTaskNumber() {
        return taskNumber;
    }

    public Long getDelMark() {
        return delMark;
    }

    /**
     * With the pattern on the setter, Jackson reads incoming dates as yyyy-MM-dd text with no time
     * of day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    public void setTaskDate(Date taskDate) {
        this.taskDate = taskDate;
    }

    public void setTaskStatus(Long taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setTaskNumber(Long taskNumber) {
        this.taskNumber = taskNumber;
    }

    public void setDelMark(Long delMark) {
        this.delMark = delMark;
    }

}
