/*
 * An unchecked business-rule exception that carries only a message; because it is final, it cannot
 * be subclassed.
 */
package com.ixnomex.common.exception;

/**
 * 业务异常：业务规则不满足时抛出，消息即给调用方的提示。
 */
public final class ServiceException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ServiceException(String message) {
        super(message);
    }
}
