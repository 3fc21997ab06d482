/*
 * Declares a Bean Validation constraint for fields, getters and parameters whose check is done by
 * MaxStringLengthValidator.
 */
package com.ixnomex.common.annotation;

import com.ixnomex.common.annotation.validator.MaxStringLengthValidator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 字符串列表中每个字符串（或单个字符串）的长度不能超过 max。null 的列表和元素视为合法。
 * 默认消息如 "商品话术-长度不能超过2000个字符"，其中 prefix 为字段名称。
 */
@Documented
@Constraint(validatedBy = MaxStringLengthValidator.class)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface MaxStringLength {

    /** 消息中的字段名称 */
    String prefix() default "";

    /** 每个字符串允许的最大长度（按 String.length 计） */
    int max();

    // The {prefix} and {max} placeholders are filled from this annotation's own attributes, so
    // prefix "商品话术" with max 2000 gives the example message.
    String message() default "{prefix}-长度不能超过{max}个字符";

    // groups and payload are required of every constraint annotation by Bean Validation.
    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
