/*
 * Declares a Bean Validation constraint for fields, getters and parameters whose leading and
 * trailing character check is done by TrimmedValidator.
 */
package com.ixnomex.common.annotation;

import com.ixnomex.common.annotation.validator.TrimmedValidator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 字符串首尾不能有空白字符。null 视为合法（非空请另用 @NotNull / @NotBlank）。
 */
@Documented
@Constraint(validatedBy = TrimmedValidator.class)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface Trimmed {

    // Used as-is when the check fails; it has no placeholders.
    String message() default "首尾不能包含空格";

    // groups and payload are required of every constraint annotation by Bean Validation.
    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
