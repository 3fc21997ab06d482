/*
 * Defines only codes 0 and 1; status values 2 and 3 have no constant here.
 */
package com.ixnomex.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * TikTok 账号状态（0-未检测到，1-正常，2-账号停用，3-账号封禁）中用到的取值。
 */
@Getter
@AllArgsConstructor
public enum AccountStatus {

    NOT_DETECTED(0, "未检测到"),
    NORMAL(1, "正常");

    private final Integer code;
    private final String info;
}
