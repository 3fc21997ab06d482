package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 消息记录：按通知规则发给用户的一条消息
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class NoticeMessage {

    /** 消息编号 */
    @TableId(type = IdType.AUTO)
    private Long id;

    /** 通知规则编号 */
    private Long ruleId;

    /** 接收人编号 */
    private Long userId;

    /** 合作记录编号 */
    private Long recordId;

    /** 消息内容（JSON：creatorHandle，可选 productName、dialogueId） */
    private String content;

    /** 推送状态，Status 编码；推送失败时为 DISABLED */
    private Integer sendStatus;

    /** 是否已读，Status 编码：ENABLED-已读，DISABLED-未读 */
    private Integer isRead;
}
