/*
 * Codes of TikTok direct-message types as stored with each message; unlike the profile enums, it
 * has no text lookup.
 */
package com.ixnomex.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * TikTok 私信消息类型：1-系统消息，2-发送消息，3-收到消息，4-消息时间占用，5-待发送消息，6-发送失败，7-撤消，8-运营回复消息发送成功，9-AI消息，10-AI发送成功，11-AI消息撤销（4、6 未用到）。
 */
@Getter
@AllArgsConstructor
public enum MsgType {

    SYS_MSG(1, "系统消息"),
    SEND_MSG(2, "发送消息"),
    RECEIVE_MSG(3, "收到消息"),
    /**
     * Because codes 4 and 6 are skipped, the codes are not contiguous and do not match ordinal()
     * from here on.
     */
    TO_BE_SENT_MSG(5, "待发送消息"),
    REVOKE(7, "撤消"),
    OPER_REPLY_SUCCESS(8, "运营回复消息发送成功"),
    AI_MSG(9, "AI消息"),
    AI_MSG_SUCCESS(10, "AI发送成功"),
    AI_REVOKE(11, "AI消息撤销");

    private final Integer code;
    private final String info;
}
