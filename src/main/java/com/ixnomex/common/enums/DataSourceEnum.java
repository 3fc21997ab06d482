/*
 * Defines only the partner source, code 3; other source values have no constant here.
 */
package com.ixnomex.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 合作记录数据来源中用到的取值：3-服务商（合作方）录入。与 PlatformSourceEnum.PROVIDER 同值。
 */
@Getter
@AllArgsConstructor
public enum DataSourceEnum {

    PARTNER(3, "服务商");

    private final Integer code;
    private final String info;
}
