/*
 * Outer holder for a SkuNode whose second level is a plain list of strings.
 */
package com.ixnomex.system.domain.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * SKU 树V2：与 SkuDTO 相同，但二级规格是纯文本。Used by the product add, update and info calls
 * through SkusConvertor.
 */
public class SkuV2DTO {

    /**
     * 一级SKU节点
     */
    @Data
    public static class SkuNode {

        @ApiModelProperty("一级sku")
        private String first;

        /**
         * Plain text values with no row ids, so this type cannot tie a second-level value to a
         * stored SKU row.
         */
        @ApiModelProperty("二级sku列表")
        private List<String> second;
    }
}
