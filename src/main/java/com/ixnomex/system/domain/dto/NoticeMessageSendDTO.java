package com.ixnomex.system.domain.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 通知消息发送体。NoticeMessageServiceImpl builds it, copies it by property name into a NoticeMessage
 * to save, and pushes it to the SSE server; the notice mappers return it for batch pushes.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class NoticeMessageSendDTO {

    /** 消息ID，保存后回填 */
    private Long id;

    /** 通知规则ID */
    private Long ruleId;

    /** 接收用户ID */
    private Long userId;

    /** 合作记录ID */
    private Long recordId;

    /** 规则标记样式 */
    private Integer flagStyle;

    /** 标题 */
    private String title;

    /** 内容（JSON） */
    private String content;

    /** 达人Handle */
    private String creatorHandle;

    /** 商品名称 */
    private String productName;

    /** 会话ID */
    private String dialogueId;
}
