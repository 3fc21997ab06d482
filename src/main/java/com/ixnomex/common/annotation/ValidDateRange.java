/*
 * Declares a Bean Validation constraint for start/end ranges on fields, getters and parameters,
 * checked by ValidDateRangeValidator.
 */
package com.ixnomex.common.annotation;

import com.ixnomex.common.annotation.validator.ValidDateRangeValidator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 时间区间：[开始时间, 结束时间] 两个元素的列表（或数组），两者都不能为空，且开始时间不能晚于结束时间。
 * null 或空列表视为未筛选，合法。
 */
@Documented
@Constraint(validatedBy = ValidDateRangeValidator.class)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface ValidDateRange {

    // Used as-is on failure; one message covers every failing case: wrong size, a null end and a
    // reversed order.
    String message() default "时间区间不正确，需包含开始时间和结束时间，且开始时间不能晚于结束时间";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
