/*
 * Maps a creator's language between its stored integer code and the Chinese text of an uploaded
 * spreadsheet.
 */
package com.ixnomex.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 达人语言：0-不确定，1-英语，2-西班牙语，3-阿拉伯语。
 */
@Getter
@AllArgsConstructor
public enum LanguageEnum implements TextCode {

    UNKNOWN(0, "不确定"),
    ENGLISH(1, "英语"),
    SPANISH(2, "西班牙语"),
    ARABIC(3, "阿拉伯语");

    private final Integer code;
    private final String info;

    /**
     * 按表格中的文字（前后空格忽略）取编码。
     *
     * @return 编码；文字不认识时为 null
     */
    public static Integer fromString(String text) {
        // An unrecognised or blank text yields null, not UNKNOWN's code 0, so callers can tell a
        // wrong cell from an explicit unknown.
        return TextCode.codeOf(values(), text);
    }
}
