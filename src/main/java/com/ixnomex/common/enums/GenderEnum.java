/*
 * Maps a creator's gender between the integer code kept in data and the Chinese text used in
 * uploaded spreadsheets.
 */
package com.ixnomex.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 达人性别：0-不确定，1-男性，2-女性。
 */
@Getter
@AllArgsConstructor
public enum GenderEnum implements TextCode {

    UNKNOWN(0, "不确定"),
    MALE(1, "男性"),
    FEMALE(2, "女性");

    private final Integer code;
    private final String info;

    /**
     * 按表格中的文字（前后空格忽略）取编码。
     *
     * @return 编码；文字不认识时为 null
     */
    public static Integer fromString(String text) {
        // The match is exact after trimming, so an abbreviated or differently worded text gives
        // null rather than UNKNOWN's code.
        return TextCode.codeOf(values(), text);
    }
}
