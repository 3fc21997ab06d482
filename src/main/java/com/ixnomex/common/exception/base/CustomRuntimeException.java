/*
 * An unchecked exception that pairs its message with an int status code, fixed at construction and
 * read through getCode().
 */
package com.ixnomex.common.exception.base;

/**
 * 带状态码的运行时异常，如 new CustomRuntimeException(400, "官方邮箱未配置")。
 */
public class CustomRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /** 状态码 */
    private final int code;

    public CustomRuntimeException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
