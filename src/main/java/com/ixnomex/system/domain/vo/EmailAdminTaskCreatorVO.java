/*
 * Row of the email_admin_task_creator table linking one mail task to one creator, and also reused
 * as the row type of the upload failure list. Lombok supplies the accessors and an empty
 * constructor, and MyBatis-Plus maps every field to a column except errorInfo.
 */
package com.ixnomex.system.domain.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 邮件任务关联的达人（达人任务关联表的一行）。上传时以 EmailTaskNotesTemplate 存入 Redis，确认上传时按同名字段读回本类并批量插入；
 * 解析失败的行只带 errorInfo 存入失败列表。
 */
@Data
@NoArgsConstructor
@TableName("email_admin_task_creator")
public class EmailAdminTaskCreatorVO {

    @ApiModelProperty("任务ID")
    private Long taskId;

    @ApiModelProperty("达人ID，未找到时为-1")
    private Long ttsCreatorId;

    @ApiModelProperty("达人handle")
    private String creatorHandle;

    @ApiModelProperty("达人邮箱地址")
    private String emailAddress;

    @ApiModelProperty("备注")
    private String notes;

    /** 失败原因，只出现在上传失败列表中，不入库 */
    @TableField(exist = false)
    @ApiModelProperty("失败原因")
    private String errorInfo;

    public EmailAdminTaskCreatorVO(String errorInfo) {
        this.errorInfo = errorInfo;
    }
}
