/*
 * A single-constant enum; TYPE_5 exposes code 5 and its Chinese label through Lombok-generated
 * getters.
 */
package com.ixnomex.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * TikTok 账号业务类型中用到的取值（1-数据爬取，2-自动发送消息，3-人工建联 之外的 5）。
 */
@Getter
@AllArgsConstructor
public enum TtBusinessTypeEnum {

    TYPE_5(5, "手机RPA建联");

    private final Integer code;
    private final String info;
}
