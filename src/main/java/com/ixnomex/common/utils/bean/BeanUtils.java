/*
 * Thin static wrapper that hands bean property copying to Spring's BeanUtils, so callers depend on
 * this class only.
 */
package com.ixnomex.common.utils.bean;

/**
 * Bean property copying (Spring's BeanUtils underneath).
 */
public final class BeanUtils {

    /**
     * Private so the utility class is never instantiated.
     */
    private BeanUtils() {
    }

    /**
     * Copies the same-named, assignable properties of the source into the target.
     */
    public static void copyProperties(Object source, Object target) {
        org.springframework.beans.BeanUtils.copyProperties(source, target);
    }
}
