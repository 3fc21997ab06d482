/*
 * A one-call guard that turns a true failure condition into a BaseException, so each rule check
 * fits on one line.
 */
package com.ixnomex.common.utils;

import com.ixnomex.common.exception.base.BaseException;

/**
 * Guard for business rules: the condition is written as the failing case.
 */
public final class Check {

    private Check() {
    }

    /**
     * Throws a {@link BaseException} with the given message when the condition holds.
     *
     * @param message   message of the exception
     * @param condition the failing case, e.g. {@code list.isEmpty()} for "the list must not be empty"
     */
    public static void of(String message, boolean condition) {
        // The sense is inverted: Check.of(msg, x == null) throws when x is null, not when the
        // condition is false.
        if (condition) {
            throw new BaseException(message);
        }
    }
}
