/*
 * Carries one chat dialogue row for the list response: the creator, the accounts involved, the
 * follow-up owner, a stored status and two timestamps. The only logic is in the status getter,
 * which serialisers that read getters also use. It derives the status from msgTime and replyTime
 * instead of always returning the stored value.
 */
package com.ixnomex.system.domain.vo;

import com.ixnomex.common.enums.DialogueStatus;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.Objects;

/**
 * ws对话列表响应体
 *
 */
@ApiModel(value = "WsChatMsgDialogueVO", description = "ws对话列表响应体")
@Data
public class WsChatMsgDialogueVO {

    /**
     * 主键
     */
    @ApiModelProperty(value = "对话编号")
    private Long id;

    /**
     * TTS达人ID
     */
    @ApiModelProperty(value = "达人ID")
    private Long ttsCreatorId;

    /**
     * 达人handle
     */
    @ApiModelProperty(value = "达人Handle")
    private String creatorHandle;

    /**
     * 达人WhatsApp账号
     */
    @ApiModelProperty(value = "达人WhatsApp账号")
    private String creatorAccount;

    /**
     * 状态：1-机器处理中，2-待人工处理，3-人工已读，4-人工已处理；
     */
    @ApiModelProperty(value = "私信会话状态：1-机器处理中，2-待人工处理，3-人工已读，4-人工已处理")
    private Integer chatMsgStatus;

    /**
     * 发送WhatsApp账号
     */
    @ApiModelProperty(value = "发送WhatsApp账号")
    private String sendAccount;

    /**
     * 回复时间
     */
    @ApiModelProperty(value = "回复时间")
    private Date msgTime;

    /**
     * 回复时间
     */
    @ApiModelProperty(hidden = true)
    private Date replyTime;

    /**
     * 跟进人
     */
    @ApiModelProperty(value = "跟进人")
    private String owner;

    /**
     * 获取真实的达人消息状态：1-机器处理中，2-待人工处理，3-人工已读，4-人工已处理；
     * 当有最新的消息才需要转为待人工处理
     */
    public Integer getChatMsgStatus() {

        // Both times must be present to compare them; if either is null, the stored status is
        // returned unchanged.
        if (Objects.nonNull(msgTime) && Objects.nonNull(replyTime)) {
            // The comparison is strict. For example, replyTime 1000 ms and msgTime 900 ms gives
            // the STATUS_2 code, while equal times keep the stored status.
            if (replyTime.getTime() > msgTime.getTime()) {

                // 系统中未读的消息映射为待人工处理
                return DialogueStatus.STATUS_2.getCode();
            }
        }

        // The stored value may itself be null, and callers receive that null as is.
        return chatMsgStatus;
    }
}
