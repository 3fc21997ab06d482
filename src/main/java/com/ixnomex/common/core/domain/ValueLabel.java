/*
 * Recursive option node: each child is itself a ValueLabel, so a cascading selection of any depth
 * can be held.
 */
package com.ixnomex.common.core.domain;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 选项树节点：value 为选项值，label 为显示文字，children 为下级选项（无下级时为 null）。
 */
@Data
public class ValueLabel implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 选项值 */
    private String value;

    /** 显示文字 */
    private String label;

    /** 下级选项 */
    private List<ValueLabel> children;
}
