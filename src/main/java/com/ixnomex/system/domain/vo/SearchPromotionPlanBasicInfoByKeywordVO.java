/*
 * Keyword-search hit for a promotion plan that carries productId besides its id and name, which
 * links the plan to its product.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 按关键字检索推广计划的结果项（PromotionPlanMapper.searchByKeyword 的结果行）：推广计划的基础信息。
 */
@Data
public class SearchPromotionPlanBasicInfoByKeywordVO {

    @ApiModelProperty("推广计划编号")
    private Long id;

    @ApiModelProperty("推广计划名")
    private String promotionPlanName;

    @ApiModelProperty("产品编号")
    private Long productId;
}
