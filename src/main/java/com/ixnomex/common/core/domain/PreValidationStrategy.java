package com.ixnomex.common.core.domain;

/**
 * 前置校验策略：在执行操作前校验入参，校验不通过时抛出异常。
 */
public interface PreValidationStrategy {

    /**
     * 校验入参。
     *
     * @param args 待校验的参数，通常第一个为请求对象
     */
    void validate(Object... args);
}
