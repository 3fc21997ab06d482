/*
 * Links one subtask to a product and a promotion plan, by ids only.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 商品绑定推广计划-请求体, one entry of YcloudSubTaskUpdateRO; the request side of
 * ProductBindPromotionPlanVO.
 */
@Data
public class ProductBindPromotionPlanRO {

    /**
     * Identifies the subtask the binding applies to. The other two ids are what it is bound to.
     */
    @ApiModelProperty("子任务编号")
    private Long subTaskId;

    @ApiModelProperty("商品编号")
    private Long productId;

    @ApiModelProperty("推广计划编号")
    private Long promotionPlanId;
}
