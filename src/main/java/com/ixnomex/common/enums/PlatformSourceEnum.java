/*
 * Codes recording which platform created a record: the admin back office, the SaaS platform or a
 * service provider.
 */
package com.ixnomex.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 数据来源平台：1-管理后台，2-SaaS平台，3-服务商。
 */
@Getter
@AllArgsConstructor
public enum PlatformSourceEnum {

    ADMIN(1, "管理后台"),
    SAAS(2, "SaaS平台"),
    PROVIDER(3, "服务商");

    private final Integer code;
    private final String info;
}
