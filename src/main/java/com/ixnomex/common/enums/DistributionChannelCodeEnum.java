/*
 * Codes are strings, so lookups compare text: getEnum("1") finds LIVE, while a numeric code must
 * be converted to text first.
 */
package com.ixnomex.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 达人近三十天各销售渠道 GMV 占比中的渠道编码。code 为达人数据中的键，voCode 为饼状图展示的名称。
 */
@Getter
@AllArgsConstructor
public enum DistributionChannelCodeEnum {

    LIVE("1", "直播"),
    VIDEO("2", "短视频"),
    PRODUCT_CARD("3", "商品卡");

    private final String code;
    private final String voCode;

    /**
     * 按渠道编码查找。
     *
     * @throws IllegalArgumentException 没有该编码时
     */
    public static DistributionChannelCodeEnum getEnum(String code) {
        for (DistributionChannelCodeEnum value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        // A null or unknown code reaches this line, since equals on the constant's code returns
        // false for both.
        throw new IllegalArgumentException("未知的销售渠道编码: " + code);
    }
}
