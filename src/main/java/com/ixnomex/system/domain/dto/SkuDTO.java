/*
 * Outer holder for the SkuNode type, which describes a two-level SKU tree: one first-level value
 * with its list of second-level entries.
 */
package com.ixnomex.system.domain.dto;

import com.ixnomex.common.core.domain.KeyValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * SKU 树（一级规格及其二级规格）。SkusConvertor flattens SkuNode into Skus rows and back; each second
 * entry keeps the row id as key and the second value as value.
 */
public class SkuDTO {

    /**
     * 一级SKU节点
     */
    @Data
    public static class SkuNode {

        @ApiModelProperty("一级sku")
        private String first;

        /**
         * Each entry pairs a SKU row id (key) with the second-level text (value). SkuV2DTO drops
         * the id and keeps only the text.
         */
        @ApiModelProperty("二级sku列表：key-sku编号，value-二级sku")
        private List<KeyValue> second;
    }
}
