/*
 * Declares a Bean Validation constraint against emoji, usable on fields, getters and parameters,
 * whose check is delegated to NoEmojiValidator.
 */
package com.ixnomex.common.annotation;

import com.ixnomex.common.annotation.validator.NoEmojiValidator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 字符串不能包含 emoji 表情。null 视为合法。
 */
@Documented
@Constraint(validatedBy = NoEmojiValidator.class)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface NoEmoji {

    // Used as-is when the check fails; it has no placeholders.
    String message() default "不能包含emoji表情";

    // groups and payload are required of every constraint annotation by Bean Validation.
    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
