/*
 * Carries per-mailbox counts of unfinished tasks and unread mail, with Swagger annotations
 * describing each field.
 */
package com.ixnomex.system.domain.dto;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

//邮箱账号任务信息
@Data
public class EmailAccountTaskInfoDTO {

    @ApiModelProperty("当前邮箱未完成任务名称")
    private String unfinishedTaskNames;

    @ApiModelProperty("当前邮箱未发送任务个数")
    private  Integer uncompletedTaskCount;

    @ApiModelProperty("当前邮箱未读邮件个数")
    private  Integer unreadEmailCount;

}
