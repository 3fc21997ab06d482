/*
 * Carries one message of a conversation to the client as JSON through Lombok-generated accessors:
 * its subject, text and translation, direction, addresses, copy list, two timestamps and the
 * attached file keys. The Swagger annotations only document the fields and add no checks.
 */
package com.ixnomex.system.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.ixnomex.system.domain.dto.FileKeyDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * <p>
 * 会话详情-响应体
 * </p>
 *
 **/
@Data
@ApiModel(value = "EmailChatMessageDetailVO" , description = "会话详情-响应体")
public class EmailChatMessageDetailVO {

    @ApiModelProperty("消息ID")
    private Long id;

    @ApiModelProperty("ai回复ID")
    private Long aiReplyId;

    @ApiModelProperty(value = "主题", example = "10000")
    private String subject;

    @ApiModelProperty(value = "消息", example = "10000")
    private String txtContent;

    @ApiModelProperty(value = "翻译", example = "10000")
    private String txtTranslation;

    /**
     * Only 1 (sent) and 2 (received) are described, but nothing here enforces that range, so any
     * Integer, including null, passes through.
     */
    @ApiModelProperty(value = "消息类型 1-发送消息 2-收到消息", example = "10000")
    private Integer messageType;

    @ApiModelProperty(value = "发件人", example = "10000")
    private String sendEmail;

    @ApiModelProperty(value = "收件人", example = "10000")
    private String creatorEmail;

    @ApiModelProperty(value = "抄送人", example = "10000")
    private String cc;

    /**
     * Jackson writes this as a formatted string, not an epoch number; the annotation names no time
     * zone, so the mapper's zone setting applies.
     */
    @ApiModelProperty("发送时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date sendTime;

    @ApiModelProperty("创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    /**
     * No default list is assigned, so this stays null until the caller sets it.
     */
    @ApiModelProperty("附件内容")
    private List<FileKeyDTO> fileKeyList;
}
