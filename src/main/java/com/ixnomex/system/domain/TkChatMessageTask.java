package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.TableId;
import com.ixnomex.common.core.domain.BaseEntity;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * TK 聊天消息任务
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TkChatMessageTask extends BaseEntity {

    /** 任务ID */
    @TableId
    private Long id;

    /** 记录ID */
    private Long recordId;

    /** TK账号ID */
    private Long accountId;

    /** TikTok主播ID */
    private Long ttsCreatorId;

    /** 聊天消息状态 */
    private Integer chatMsgStatus;

    /** 消息渠道 */
    private Integer msgChannel;

    /** 消息时间 */
    private Date msgTime;

    /** AI历史记录 */
    private String aiHistory;
}
