/*
 * PUSH_STATUS_8 has ordinal 2 but code 8, so always compare stored values through getCode, not
 * position.
 */
package com.ixnomex.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 建联任务中单个达人的推送状态（库内取值）。0、1 为尚未执行完的状态，停止任务时改为 8。
 */
@Getter
@AllArgsConstructor
public enum AdminTaskCreatorStatusV2Enum {

    PUSH_STATUS_0(0, "待邀约"),
    PUSH_STATUS_1(1, "邀约中"),
    PUSH_STATUS_8(8, "停止执行");

    private final Integer code;
    private final String info;
}
