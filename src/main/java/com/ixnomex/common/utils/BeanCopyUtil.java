/*
 * Shallow property copying between beans through Spring's BeanUtils: the list variant calls the
 * class-based copy for each element, and that copy creates the target before filling it.
 */
package com.ixnomex.common.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * Copies the same-named, assignable properties of one bean into another (Spring's BeanUtils underneath).
 */
public final class BeanCopyUtil {

    private BeanCopyUtil() {
    }

    /**
     * Creates a {@code targetClass} instance through its no-argument constructor and copies the source's
     * properties into it.
     *
     * @return the new instance, or null when the source is null
     */
    public static <T> T copyProperties(Object source, Class<T> targetClass) {
        if (source == null) {
            return null;
        }
        // instantiateClass needs a concrete class with a usable no-argument constructor and throws
        // BeanInstantiationException otherwise.
        T target = BeanUtils.instantiateClass(targetClass);
        // Only properties with a source getter and an assignable target setter are copied; nested
        // objects and collections are shared by reference, not deep-copied.
        BeanUtils.copyProperties(source, target);
        return target;
    }

    /**
     * Copies the source's properties into the target; a null source leaves the target unchanged.
     */
    public static void copyProperties(Object source, Object target) {
        if (source == null) {
            return;
        }
        // A null target still fails inside Spring's copy with an IllegalArgumentException.
        BeanUtils.copyProperties(source, target);
    }

    /**
     * Copies each element into a new {@code targetClass} instance, keeping the order.
     *
     * @return a new mutable list; empty when the sources are null or empty
     */
    public static <T> List<T> copyListPorperties(Collection<?> sources, Class<T> targetClass) {
        List<T> targets = new ArrayList<>();
        if (sources == null) {
            return targets;
        }
        for (Object source : sources) {
            // A null element becomes a null entry, so the result always has the same size and
            // order as the sources.
            targets.add(copyProperties(source, targetClass));
        }
        return targets;
    }
}
