/*
 * An unchecked, message-only exception, open to subclassing, that Check.of throws for failed
 * guards.
 */
package com.ixnomex.common.exception.base;

/**
 * 基础业务异常：携带给调用方看的错误信息。
 */
public class BaseException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public BaseException(String message) {
        super(message);
    }
}
