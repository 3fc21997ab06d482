/*
 * Plain HashMap from string keys to response values; it adds no methods of its own.
 */
package com.ixnomex.common.core.domain;

import java.util.HashMap;

/**
 * 操作消息提醒：以键值对返回给调用方的结果（如登录结果）。
 */
public class AjaxResult extends HashMap<String, Object> {

    private static final long serialVersionUID = 1L;
}
