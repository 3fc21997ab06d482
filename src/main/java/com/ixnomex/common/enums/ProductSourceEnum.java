/*
 * Holds a single constant, code 4, so a lookup by any other product source code finds nothing
 * here.
 */
package com.ixnomex.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 产品来源（1-TikTok，2-亚马逊，3-独立站，4-虚拟产品）中用到的取值。虚拟产品不需要寄样。
 */
@Getter
@AllArgsConstructor
public enum ProductSourceEnum {

    VIRTUAL_PRODUCT_PROMOTION(4, "虚拟产品");

    private final Integer code;
    private final String info;
}
