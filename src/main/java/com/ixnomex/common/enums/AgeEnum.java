/*
 * fromString trims the text and cuts it at the first bracket before handing the remaining name to
 * TextCode.codeOf.
 */
package com.ixnomex.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 达人年龄：0-不确定，1-年轻(18-34)，2-中年(35-50)，3-老年(50+)。
 */
@Getter
@AllArgsConstructor
public enum AgeEnum implements TextCode {

    UNKNOWN(0, "不确定"),
    YOUNG(1, "年轻"),
    MIDDLE_AGED(2, "中年"),
    OLD(3, "老年");

    private final Integer code;
    private final String info;

    /**
     * 按表格中的文字取编码。前后空格忽略，带年龄段的写法（如“年轻(18-34)”）也认。
     *
     * @return 编码；文字不认识时为 null
     */
    public static Integer fromString(String text) {
        if (text == null) {
            return null;
        }
        String name = text.trim();
        // An ASCII '(' is searched first and a full-width '（' only when there is none; for
        // "年轻（18-34）" bracket is 2.
        int bracket = name.indexOf('(') >= 0 ? name.indexOf('(') : name.indexOf('（');
        // bracket > 0 keeps the whole text when the bracket comes first, so "(18-34)" is passed on
        // unchanged.
        return TextCode.codeOf(values(), bracket > 0 ? name.substring(0, bracket) : name);
    }
}
