/*
 * Holds one chat message record: the sending account, the creator account it concerns, its status
 * and type, template name, text content and translation, send, delivery and read timestamps, and
 * error details. Lombok generates accessors, equals/hashCode, toString, a no-argument constructor,
 * an all-argument constructor and a builder.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * 消息
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class WsChatMessage {

    /**
     * Marks the primary key for MyBatis-Plus; the annotation sets no id type.
     */
    @TableId
    @ApiModelProperty(value = "消息id")
    private String id;

    @ApiModelProperty(value = "发送账号")
    private String sendAccount;

    @ApiModelProperty(value = "达人")
    private String creatorAccount;

    @ApiModelProperty(value = "wabaId")
    private Long wabaId;

    @ApiModelProperty(value = "消息状态")
    private String status;

    /**
     * A boxed Integer, so the message type may be null, unlike a primitive int.
     */
    @ApiModelProperty(value = "消息类型")
    private Integer messageType;

    @ApiModelProperty(value = "模板名称")
    private String name;

    @ApiModelProperty(value = "文本类型")
    private String txtType;

    /**
     * Send, delivery and read moments are kept as separate nullable dates, so a message can have
     * some stages recorded and not others.
     */
    @ApiModelProperty(value = "发送时间")
    private Date sendTime;

    @ApiModelProperty(value = "触达时间")
    private Date deliverTime;

    @ApiModelProperty(value = "已读时间")
    private Date readTime;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @ApiModelProperty(value = "文本内容")
    private String txtContent;

    @ApiModelProperty(value = "翻译内容")
    private String txtTranslation;

    /**
     * Error code and message hold failure details as plain strings; nothing here ties them to a
     * particular status value.
     */
    @ApiModelProperty(value = "错误代码")
    private String errorCode;

    @ApiModelProperty(value = "错误信息")
    private String errorMessage;


}
