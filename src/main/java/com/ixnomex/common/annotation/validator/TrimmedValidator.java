/*
 * Implements @Trimmed by testing only the first and the last character of the text.
 */
package com.ixnomex.common.annotation.validator;

import com.ixnomex.common.annotation.Trimmed;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * {@link Trimmed} 的校验器：首字符和末字符都不能是空白（含全角空格、不换行空格及控制字符）。
 * null 和空串合法。
 */
public class TrimmedValidator implements ConstraintValidator<Trimmed, CharSequence> {

    @Override
    public boolean isValid(CharSequence value, ConstraintValidatorContext context) {
        if (value == null || value.length() == 0) {
            return true;
        }
        return !isBlankChar(value.charAt(0)) && !isBlankChar(value.charAt(value.length() - 1));
    }

    private static boolean isBlankChar(char c) {
        return c <= ' ' || Character.isWhitespace(c) || Character.isSpaceChar(c) || c == '\uFEFF';
    }
}
