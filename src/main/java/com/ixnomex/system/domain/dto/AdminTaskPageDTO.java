/*
 * One row of the admin task list page: task identity and status, three send counters, and two
 * derived display fields.
 */
package com.ixnomex.system.domain.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 管理员任务分页行。AdminTaskMapper fills the task id, name, status and the three counts;
 * AdminTaskServiceImpl.list then sets percent (success over success plus noSend), total (the three
 * counts added) and turns taskStatus into its VO code.
 */
@Data
public class AdminTaskPageDTO {

    @ApiModelProperty("任务编号")
    private Long id;

    @ApiModelProperty("任务名称")
    private String taskName;

    @ApiModelProperty("任务状态")
    private Integer taskStatus;

    @ApiModelProperty("发送成功数量")
    private Integer success;

    @ApiModelProperty("未发送数量")
    private Integer noSend;

    @ApiModelProperty("频率限制数量")
    private Integer frequencyLimit;

    /**
     * Text rather than a number, so it can carry the percent sign. For example, success 1 and
     * noSend 1 give 50%.
     */
    @ApiModelProperty("成功率，如 50%")
    private String percent;

    /**
     * Derived from the counters. For example, success 3, noSend 2 and frequencyLimit 1 give total
     * 6, while percent leaves frequencyLimit out.
     */
    @ApiModelProperty("总数")
    private Integer total;
}
