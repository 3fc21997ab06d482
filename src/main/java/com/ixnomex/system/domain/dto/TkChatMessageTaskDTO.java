package com.ixnomex.system.domain.dto;

import lombok.Data;

/**
 * TK 聊天任务列表行，returned by the TkChatMessageMapper latest-message queries. id is the chat
 * message id that TkChatServiceImpl passes back into updateSessionState and updateTaskStateV2.
 */
@Data
public class TkChatMessageTaskDTO {

    /** 聊天消息ID */
    private Long id;

    /** 会话状态 */
    private Integer chatMsgStatus;
}
