/*
 * Paged query for the promotion plan list by name and status, scoped to the current seller
 * profile. Paging comes from PageDomain.
 */
package com.ixnomex.system.domain.ro;

import com.ixnomex.common.core.page.PageDomain;
import com.ixnomex.common.utils.SellerProfileUtil;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 推广计划列表查询-请求体, bound as pageQueryRO in PromotionPlanMapper.pageQuery. Like
 * SearchByKeywordFromPromotionPlanRO, sellerProfileId is read from SellerProfileUtil when the object
 * is built.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ApiModel(value = "PromotionPlanPageQueryRO", description = "推广计划列表查询-请求体")
public class PromotionPlanPageQueryRO extends PageDomain {

    @ApiModelProperty("推广计划名称")
    private String promotionPlanName;

    /**
     * Values come from the promotion_plan_status dictionary rather than being listed here.
     */
    @ApiModelProperty("推广计划状态，数据字典：promotion_plan_status")
    private Integer promotionStatus;

    @ApiModelProperty(hidden = true)
    @JsonIgnore
    private Long sellerProfileId = SellerProfileUtil.getId();
}
