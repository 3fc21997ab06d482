/*
 * Name and value pair like KeyValue but with a String name; Lombok @Data supplies its accessors.
 */
package com.ixnomex.common.core.domain;

import java.io.Serializable;

import lombok.Data;

/**
 * 名称-值对，如行业分布图表中的一项（name 为行业名称，value 为占比）。
 */
@Data
public class KeyValueV2 implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 名称 */
    private String name;

    /** 值 */
    private Object value;
}
