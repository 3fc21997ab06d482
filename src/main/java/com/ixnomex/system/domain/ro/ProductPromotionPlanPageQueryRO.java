/*
 * Paged query for a product's promotion plans, filtered by plan name and product id. The paging
 * fields come from PageDomain, and equals and hashCode skip them because callSuper is false.
 */
package com.ixnomex.system.domain.ro;

import com.ixnomex.common.core.page.PageDomain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 推广计划表单分页查询-请求体。Its page number and size build the MyBatis-Plus page, and it is bound as
 * planPage in ProductPromotionPlanMapper.pagePromotionPlan; the seller profile is passed separately.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ApiModel(value = "ProductPromotionPlanPageQueryRO", description = "推广计划表单分页查询-请求体")
public class ProductPromotionPlanPageQueryRO extends PageDomain {

    @ApiModelProperty("推广计划名")
    private String promotionPlanName;

    /**
     * Narrows the plans to those of one product.
     */
    @ApiModelProperty("产品编号")
    private Long productId;
}
