/*
 * Paged keyword search over promotion plans by name, scoped to a seller profile, with a usage
 * code.
 */
package com.ixnomex.system.domain.ro;

import com.ixnomex.common.core.page.PageDomain;
import com.ixnomex.common.utils.SellerProfileUtil;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class SearchByKeywordFromPromotionPlanRO extends PageDomain {

    @ApiModelProperty("推广计划名称")
    private String promotionPlanName;

    // Defaults to the current seller's profile
    @ApiModelProperty(hidden = true)
    @JsonIgnore
    private Long sellerProfileId = SellerProfileUtil.getId();

    /**
     * A request that omits usage gets 1.
     */
    @ApiModelProperty("用途：1-创建合作记录(默认)，2-列表查询")
    private Integer usage = 1;
}
