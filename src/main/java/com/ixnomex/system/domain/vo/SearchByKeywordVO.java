/*
 * Generic id and name pair for keyword lookups; Lombok gives a builder, an empty constructor and
 * an all-fields constructor taking (id, name) in field order.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 按关键字检索的结果项：编号和名称（商品、推广计划、通知规则标题等）。
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SearchByKeywordVO {

    @ApiModelProperty("编号")
    private Long id;

    @ApiModelProperty("名称")
    private String name;
}
