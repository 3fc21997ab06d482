/*
 * An enabled/disabled flag; ENABLED has code 1 but ordinal 0, so code and ordinal() never agree.
 */
package com.ixnomex.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 通用启用/禁用（是/否）标志：1-启用（是），0-禁用（否）。
 */
@Getter
@AllArgsConstructor
public enum Status {

    ENABLED(1, "启用"),
    DISABLED(0, "禁用");

    private final Integer code;
    private final String info;
}
