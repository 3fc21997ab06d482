/*
 * One page row of platform-admin WhatsApp main tasks: id, name, an integer scene code, a two-state
 * status and the creation time, which Jackson renders as text in the given pattern.
 */
package com.ixnomex.system.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

/**
 * 平台管理员 WhatsApp 主挂任务分页行（WsAdminTaskMapper.queryPage 的结果行）。
 */
@Data
public class WsAdminTaskPageVO {

    @ApiModelProperty("任务编号")
    private Long id;

    @ApiModelProperty("任务名称")
    private String name;

    @ApiModelProperty("应用场景")
    private Integer applicationScene;

    @ApiModelProperty("状态：0-待执行，1-已执行")
    private Integer taskStatus;

    @ApiModelProperty("创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;
}
