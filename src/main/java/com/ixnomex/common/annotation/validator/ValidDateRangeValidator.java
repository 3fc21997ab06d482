/*
 * Checks that a two-element start/end value forms an ordered range. isValid first turns a
 * collection or an array into a list, then rejects a wrong size or a null end. Next it converts
 * both ends to epoch milliseconds through toEpochMillis and compares them. Only when an end cannot
 * be converted does it reject unparsable text or fall back to comparing two Comparables of the
 * same class.
 */
package com.ixnomex.common.annotation.validator;

import cn.hutool.core.date.DateUtil;

import com.ixnomex.common.annotation.ValidDateRange;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * {@link ValidDateRange} 的校验器。
 * <p>
 * null 或空列表合法（不筛选）。否则必须恰好两个元素，都不为 null，且开始时间不晚于结束时间（两者相等合法）。
 * 元素可为 Date、LocalDate（按当天零点）、LocalDateTime、ZonedDateTime、Instant 或日期字符串
 * （如 "2024-01-31"、"2024-01-31 12:00:00"）；无法解析的字符串不合法。其他可比较的同类元素按 compareTo 比较。
 */
public class ValidDateRangeValidator implements ConstraintValidator<ValidDateRange, Object> {

    @Override
    public boolean isValid(Object value, ConstraintValidatorContext context) {
        if (value == null) {
            return true;
        }
        List<Object> range;
        if (value instanceof Collection) {
            // Copying into a list gives indexed access whatever the collection type; for a set,
            // the order is that of its iterator.
            range = new ArrayList<>((Collection<?>) value);
        } else if (value instanceof Object[]) {
            // Arrays.asList wraps the array without copying it; the array is only read here.
            range = Arrays.asList((Object[]) value);
        } else {
            // 不是区间类型，不在此校验范围内
            return true;
        }
        if (range.isEmpty()) {
            return true;
        }
        // [a] and [a, b, c] fail here, and so does [null, b]; a one-element list is not accepted
        // as an open-ended range.
        if (range.size() != 2 || range.get(0) == null || range.get(1) == null) {
            return false;
        }
        Object start = range.get(0);
        Object end = range.get(1);
        Long startMillis = toEpochMillis(start);
        Long endMillis = toEpochMillis(end);
        // Different kinds may be mixed, such as a LocalDate start and a Date end, since both
        // become milliseconds; equal ends pass because the test is <=.
        if (startMillis != null && endMillis != null) {
            return startMillis <= endMillis;
        }
        // Also reached when the text parsed but the other end has a type that toEpochMillis cannot
        // convert, so text never reaches the Comparable branch.
        if (start instanceof CharSequence || end instanceof CharSequence) {
            // 无法解析的日期字符串
            return false;
        }
        // Fallback for other types such as Integer or LocalTime: both ends must have exactly the
        // same class, so [1, 5] passes and [1, 5L] fails.
        if (start instanceof Comparable && start.getClass().equals(end.getClass())) {
            @SuppressWarnings("unchecked")
            Comparable<Object> comparableStart = (Comparable<Object>) start;
            return comparableStart.compareTo(end) <= 0;
        }
        return false;
    }

    /**
     * 转为毫秒时间戳，无法转换时返回 null。
     */
    private static Long toEpochMillis(Object value) {
        // Any runtime exception from a conversion, such as a failed parse, becomes null, so
        // validation answers false instead of throwing.
        try {
            if (value instanceof Date) {
                return ((Date) value).getTime();
            }
            if (value instanceof Instant) {
                return ((Instant) value).toEpochMilli();
            }
            if (value instanceof LocalDateTime) {
                // LocalDateTime and LocalDate carry no zone, so they are read in the JVM's default
                // zone, and a LocalDate counts as midnight of that day.
                return ((LocalDateTime) value).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            }
            if (value instanceof LocalDate) {
                return ((LocalDate) value).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            }
            if (value instanceof ZonedDateTime) {
                return ((ZonedDateTime) value).toInstant().toEpochMilli();
            }
            if (value instanceof CharSequence) {
                // Surrounding blanks are dropped before parsing; blank text gives null, which
                // isValid then treats as unparsable.
                String text = value.toString().trim();
                if (text.isEmpty()) {
                    return null;
                }
                // DateUtil.parse picks the format from the shape of the text; a null result is
                // also treated as unconvertible.
                Date date = DateUtil.parse(text);
                return date == null ? null : date.getTime();
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
