/*
 * Maps a creator's skin tone between its stored integer code and the Chinese text of an uploaded
 * spreadsheet.
 */
package com.ixnomex.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 达人肤色：0-不确定，1-深色，2-浅色，3-黄色。
 */
@Getter
@AllArgsConstructor
public enum SkinColorEnum implements TextCode {

    UNKNOWN(0, "不确定"),
    DARK(1, "深色"),
    LIGHT(2, "浅色"),
    YELLOW(3, "黄色");

    private final Integer code;
    private final String info;

    /**
     * 按表格中的文字（前后空格忽略）取编码。
     *
     * @return 编码；文字不认识时为 null
     */
    public static Integer fromString(String text) {
        // The match is exact after trimming, so an unrecognised or blank text returns null instead
        // of UNKNOWN's code 0.
        return TextCode.codeOf(values(), text);
    }
}
