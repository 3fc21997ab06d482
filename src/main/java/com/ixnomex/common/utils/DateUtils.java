/*
 * Wraps new Date() so callers get the current time from one static method.
 */
package com.ixnomex.common.utils;

import java.util.Date;

/**
 * Date helpers.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * @return the current date and time
     */
    public static Date getNowDate() {
        return new Date();
    }
}
