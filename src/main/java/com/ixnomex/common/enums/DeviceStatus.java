/*
 * Only the connected state, code 1, is defined; codes 0 and 2 have no constant.
 */
package com.ixnomex.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 设备状态（0-未连接，1-已连接，2-代理过期）中用到的取值。
 */
@Getter
@AllArgsConstructor
public enum DeviceStatus {

    CONNECTED(1, "已连接");

    private final Integer code;
    private final String info;
}
