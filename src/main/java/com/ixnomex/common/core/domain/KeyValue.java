/*
 * Untyped key and value pair; Lombok supplies a builder as well as no-arg and all-args
 * constructors, so it can be built fluently or deserialized.
 */
package com.ixnomex.common.core.domain;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 键值对，如图表的一项（键为名称，值为占比）、SKU 的一项（键为 id，值为规格）或模板变量。
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class KeyValue implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 键 */
    private Object key;

    /** 值 */
    private Object value;
}
