/*
 * Applies one promotion status to many plans in a single request.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 推广计划-批量更新-请求体。ProductPromotionPlanServiceImpl.batchUpdate copies the same fields into
 * one ProductPromotionPlan per id, so every listed plan gets the same values.
 */
@Data
@ApiModel(value = "ProductPromotionPlanBatchUpdateRO", description = "推广计划-批量更新-请求体")
public class ProductPromotionPlanBatchUpdateRO {

    /**
     * Ids of the plans to change. An empty list gives nothing to update.
     */
    @ApiModelProperty("推广计划ID列表")
    private List<Long> ids;

    /**
     * 0 pauses promotion and 1 starts it. The same value goes to every listed id.
     */
    @ApiModelProperty("推广状态：0-暂停推广，1-开启推广(推广中)")
    private Integer promotionStatus;
}
