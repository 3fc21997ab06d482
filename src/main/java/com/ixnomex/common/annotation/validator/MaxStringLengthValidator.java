/*
 * Implements the @MaxStringLength check: initialize copies the limit once, then isValid measures
 * either every element of a collection or the value itself, each through its String.valueOf text.
 */
package com.ixnomex.common.annotation.validator;

import com.ixnomex.common.annotation.MaxStringLength;

import java.util.Collection;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * {@link MaxStringLength} 的校验器：值为集合时每个非 null 元素的长度都不能超过 max，值为字符串时其长度不能超过 max。
 * 长度按 String.length 计。null 合法。
 */
public class MaxStringLengthValidator implements ConstraintValidator<MaxStringLength, Object> {

    /**
     * The limit copied from the annotation at initialisation.
     */
    private int max;

    @Override
    public void initialize(MaxStringLength constraintAnnotation) {
        this.max = constraintAnnotation.max();
    }

    @Override
    public boolean isValid(Object value, ConstraintValidatorContext context) {
        if (value == null) {
            return true;
        }
        if (value instanceof Collection) {
            for (Object element : (Collection<?>) value) {
                // Elements that are not strings are measured by their text, so the Integer 12345
                // counts as 5 characters and fails when max is 4.
                if (element != null && String.valueOf(element).length() > max) {
                    return false;
                }
            }
            return true;
        }
        // Any other value is measured by its text; with max 3, "abcd" has length 4 and fails.
        return String.valueOf(value).length() <= max;
    }
}
