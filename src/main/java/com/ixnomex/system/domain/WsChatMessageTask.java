/*
 * Queue row for one WhatsApp message to a creator, holding a template or text body; once the
 * message is sent, wsMessageId links it to the sent message. It does not extend BaseEntity, so
 * createBy and createTime are declared here, with the time formatted for JSON.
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
 * WS-达人会话任务：待发送或已发送给达人的一条 WhatsApp 消息；发出后 wsMessageId 指向 ws_chat_message.id
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class WsChatMessageTask {

    @ApiModelProperty("任务编号")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("达人ID")
    private Long ttsCreatorId;

    @ApiModelProperty("达人Handle")
    private String creatorHandle;

    @ApiModelProperty("达人账号（电话号码）")
    private String creatorAccount;

    @ApiModelProperty("发送账号")
    private String sendAccount;

    @ApiModelProperty("模板名称（ycloud_template.name）")
    private String name;

    @ApiModelProperty("消息类型：template、text")
    private String txtType;

    @ApiModelProperty("消息体JSON")
    private String txtContent;

    @ApiModelProperty("消息来源类型")
    private Integer messageType;

    @ApiModelProperty("应用场景")
    private Integer applicationScene;

    /**
     * Stored as a String although it points at ws_chat_message.id, so convert before joining.
     */
    @ApiModelProperty("已发送消息编号（ws_chat_message.id）")
    private String wsMessageId;

    /**
     * Free-text state such as failed or delete, not a Status code.
     */
    @ApiModelProperty("发送状态，如 failed、delete")
    private String status;

    @ApiModelProperty("创建者")
    private String createBy;

    @ApiModelProperty("创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;
}
