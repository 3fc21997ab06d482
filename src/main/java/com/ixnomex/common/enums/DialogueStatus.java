/*
 * Codes run from 1 to 4 in declaration order, so each code is its constant's ordinal plus one.
 */
package com.ixnomex.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 私信会话状态：1-机器处理中，2-待人工处理，3-人工已读，4-人工已处理。
 */
@Getter
@AllArgsConstructor
public enum DialogueStatus {

    STATUS_1(1, "机器处理中"),
    STATUS_2(2, "待人工处理"),
    STATUS_3(3, "人工已读"),
    STATUS_4(4, "人工已处理");

    private final Integer code;
    private final String info;
}
