/*
 * Page row for a ycloud marketing main task, where taskStatus is one of four codes and createTime
 * is rendered by Jackson as formatted text.
 */
package com.ixnomex.system.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

/**
 * ycloud 营销主任务分页行（YcloudTaskMapper.queryPage 的结果行）。子任务见 YcloudSubTaskPageVO。
 */
@Data
public class YcloudTaskPageVO {

    @ApiModelProperty("任务编号")
    private Long id;

    @ApiModelProperty("任务名称")
    private String name;

    @ApiModelProperty("任务状态：0-待审核，1-待执行，2-执行成功，3-执行失败")
    private Integer taskStatus;

    @ApiModelProperty("创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;
}
