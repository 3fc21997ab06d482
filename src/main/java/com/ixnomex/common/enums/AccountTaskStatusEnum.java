/*
 * Codes skip 2, so no code can be derived from ordinal(): ACCOUNT_STATUS_3 has ordinal 2 but code
 * 3.
 */
package com.ixnomex.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 账号 RPA 任务执行状态：0-待执行，1-执行中，3-执行失败，4-执行完毕（没有 2）。
 */
@Getter
@AllArgsConstructor
public enum AccountTaskStatusEnum {

    ACCOUNT_STATUS_0(0, "待执行"),
    ACCOUNT_STATUS_1(1, "执行中"),
    ACCOUNT_STATUS_3(3, "执行失败"),
    ACCOUNT_STATUS_4(4, "执行完毕");

    private final Integer code;
    private final String info;
}
