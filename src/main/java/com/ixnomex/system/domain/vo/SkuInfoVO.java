/*
 * Pairs a record's first-level and second-level SKU choice as KeyValue objects; either one stays
 * null unless it is set.
 */
package com.ixnomex.system.domain.vo;

import com.ixnomex.common.core.domain.KeyValue;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 合作记录的 SKU 信息：一级、二级 SKU，键为 SKU 编号，值为 SKU 内容。
 */
@Data
public class SkuInfoVO {

    @ApiModelProperty("一级sku")
    private KeyValue first;

    @ApiModelProperty("二级sku")
    private KeyValue second;
}
