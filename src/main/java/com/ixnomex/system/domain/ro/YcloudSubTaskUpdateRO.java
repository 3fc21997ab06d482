/*
 * Request body for updating a sub-task, tying one task and one creator to the product bindings of
 * its promotion plans.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class YcloudSubTaskUpdateRO {

    @ApiModelProperty(value = "任务编号")
    @NotNull(message = "任务编号-不能为空")
    private Long taskId;

    @ApiModelProperty(value = "达人ID")
    @NotNull(message = "达人ID-不能为空")
    private Long ttsCreatorId;

    /**
     * NotNull rejects only a missing list, so an empty list still passes validation.
     */
    @ApiModelProperty(value = "商品绑定推广计划列表")
    @NotNull(message = "商品绑定推广计划列表-不能为空")
    private List<ProductBindPromotionPlanRO> productBindPromotionPlans;
}
