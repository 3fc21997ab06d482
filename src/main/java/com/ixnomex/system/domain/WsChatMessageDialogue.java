/*
 * One conversation between a creator's phone number and a sending account, tracking its status,
 * follow-up owner and the message and reply times. It does not extend BaseEntity, so updateBy is
 * declared here.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * WS-达人会话：达人号码与发送账号之间的一段对话
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class WsChatMessageDialogue {

    @ApiModelProperty("会话编号")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("达人账号（电话号码）")
    private String creatorAccount;

    @ApiModelProperty("发送账号")
    private String sendAccount;

    /**
     * A DialogueStatus code rather than text, unlike the string status of WsChatMessageTask.
     */
    @ApiModelProperty("会话状态，DialogueStatus 编码")
    private Integer chatMsgStatus;

    @ApiModelProperty("跟进人")
    private String owner;

    /**
     * Jackson formats this and replyTime as yyyy-MM-dd HH:mm:ss in JSON.
     */
    @ApiModelProperty("消息时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date msgTime;

    @ApiModelProperty("达人回复时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date replyTime;

    @ApiModelProperty("更新者")
    private String updateBy;
}
