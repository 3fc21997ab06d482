/*
 * Adds a varargs concatenation helper on top of commons-lang3's StringUtils, so callers get both
 * from one class.
 */
package com.ixnomex.common.utils;

/**
 * String helpers: everything of commons-lang3's StringUtils plus plain concatenation.
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils {

    /**
     * Concatenates the parts in order, like {@code +} does (a null part gives "null").
     */
    public static String plus(String... parts) {
        StringBuilder builder = new StringBuilder();
        // A null array yields an empty string; plus("a", null, "b") gives "anullb".
        if (parts != null) {
            for (String part : parts) {
                builder.append(part);
            }
        }
        return builder.toString();
    }
}
