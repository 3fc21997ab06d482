/*
 * Lets callers read a deep getter chain such as () -> a.getB().getC() in one expression; every
 * variant goes through of(supplier, defaultValue), which turns a null result or a
 * NullPointerException from the chain into the fallback.
 */
package com.ixnomex.common.utils;

import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

/**
 * Null-safe evaluation of a getter chain: a NullPointerException while evaluating, or a null result,
 * gives the fallback that the method's name says.
 */
public final class Null {

    private Null() {
    }

    /**
     * @return the supplier's value, or null when it is null or its evaluation hits a null
     */
    public static <T> T of(Supplier<T> supplier) {
        return of(supplier, null);
    }

    /**
     * @return the supplier's value, or {@code defaultValue} when it is null or its evaluation hits a null
     */
    public static <T> T of(Supplier<T> supplier, T defaultValue) {
        try {
            T value = supplier.get();
            return value == null ? defaultValue : value;
        } catch (NullPointerException e) {
            return defaultValue;
        }
    }

    /**
     * @return the supplier's value, or 0 when it is null or its evaluation hits a null
     */
    public static Integer ofInt(Supplier<Integer> supplier) {
        return of(supplier, 0);
    }

    /**
     * @return the supplier's value as a double, or 0.0 when it is null or its evaluation hits a null
     */
    public static Double ofDouble(Supplier<? extends Number> supplier) {
        // This goes through of(supplier), so a null or failed chain gives null, which then becomes
        // 0.0; for example, a Long of 5 gives 5.0.
        Number value = of(supplier);
        return value == null ? 0.0d : value.doubleValue();
    }

    /**
     * @return the supplier's list, or an empty list when it is null or its evaluation hits a null
     */
    public static <T> List<T> ofList(Supplier<List<T>> supplier) {
        List<T> value = of(supplier);
        // The fallback is Collections.emptyList(), which cannot be modified, so a caller that adds
        // to the result must copy it first.
        return value == null ? Collections.emptyList() : value;
    }
}
