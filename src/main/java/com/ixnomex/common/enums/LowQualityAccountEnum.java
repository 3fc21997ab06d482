/*
 * A yes/no flag for low-quality accounts that turns the spreadsheet's yes or no text into 1 or 0.
 */
package com.ixnomex.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 是否低质量账号：0-否，1-是。
 */
@Getter
@AllArgsConstructor
public enum LowQualityAccountEnum implements TextCode {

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
        // Any other text, including an empty cell, gives null, so neither 0 nor 1 is assumed.
        return TextCode.codeOf(values(), text);
    }
}
