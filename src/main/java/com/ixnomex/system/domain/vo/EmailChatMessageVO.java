/*
 * Describes one row of the paged conversation list: the conversation id, the creator's handle,
 * avatar and address, the sending address, subject, two timestamps and an unread count, all
 * exposed as JSON through Lombok accessors.
 */
package com.ixnomex.system.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 邮件聊天列表-响应体
 *
 */
@Data
@ApiModel(value = "EmailChatMessageVO", description = "邮件聊天列表-分页-响应体")
public class EmailChatMessageVO {

    /**
     * The conversation id is a String here, while the detail view uses Long message ids.
     */
    @ApiModelProperty("会话ID")
    private String id;

    @ApiModelProperty(value = "达人Handle", example = "10000")
    private String creatorHandle;

    @ApiModelProperty(value = "达人头像", example = "10000")
    private String creatorHead;

    @ApiModelProperty(value = "主题", example = "10000")
    private String subject;

    @ApiModelProperty(value = "达人邮件", example = "10000")
    private String creatorEmail;

    @ApiModelProperty(value = "发送邮件", example = "10000")
    private String sendEmail;

    @ApiModelProperty("达人回复时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date lastReceiveTime;

    @ApiModelProperty("最新消息时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date msgTime;

    /**
     * A primitive int, so it defaults to 0 and is never null in the output, unlike the boxed
     * fields.
     */
    @ApiModelProperty("未读数量")
    private int redNum;

}
