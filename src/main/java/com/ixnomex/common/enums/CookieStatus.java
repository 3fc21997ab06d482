/*
 * Holds a single constant, code 4; the other cookie states have no constant in this enum.
 */
package com.ixnomex.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Cookie 状态（1-使用中，2-cookie异常，3-cookie过期，4-待测试）中用到的取值。新录入或更新的 cookie 都先置为待测试。
 */
@Getter
@AllArgsConstructor
public enum CookieStatus {

    TO_BE_TEST(4, "待测试");

    private final Integer code;
    private final String info;
}
