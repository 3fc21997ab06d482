/*
 * A shared text-to-code lookup for the profile enums: each enum's fromString passes its values()
 * here, and a linear scan returns the code of the first constant whose info equals the trimmed
 * text.
 */
package com.ixnomex.common.enums;

/**
 * An enum whose text in an uploaded spreadsheet (its info) stands for its code.
 */
interface TextCode {

    Integer getCode();

    String getInfo();

    /**
     * @return the code of the constant whose info is the text (spaces around it ignored); null when the
     * text is null or no constant has it
     */
    static Integer codeOf(TextCode[] values, String text) {
        if (text == null) {
            return null;
        }
        String name = text.trim();
        for (TextCode value : values) {
            if (value.getInfo().equals(name)) {
                return value.getCode();
            }
        }
        return null;
    }
}
