package com.ixnomex.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 是否低质量账号：0-否，1-是。
 */
@Getter
@AllArgsConstructor
public enum LowQualityAccountEnum {

    NO(0, "否"),
    YES(1, "是");

    private final Integer code;
    private final String info;

    /**
     * 按表格中的文字（前后空格忽略）取编码。
     *
     * @return 编码；文字不认识时为 null
     */
    public static Integer fromString(String text) {
        if (text == null) {
            return null;
        }
        String name = text.trim();
        for (LowQualityAccountEnum value : values()) {
            if (value.info.equals(name)) {
                return value.code;
            }
        }
        return null;
    }
}
