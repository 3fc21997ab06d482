/*
 * Response body pairing a sub-task's product with the promotion plan it is bound to; Lombok
 * supplies accessors, a builder, and no-argument and all-argument constructors, the latter taking
 * fields in declaration order.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 商品绑定推广计划-响应体
 *
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class ProductBindPromotionPlanVO {

    @ApiModelProperty("子任务编号")
    private Long subTaskId;

    @ApiModelProperty("商品编号")
    private Long productId;

    @ApiModelProperty("商品名称")
    private String productName;

    @ApiModelProperty("推广计划编号")
    private Long promotionPlanId;

    @ApiModelProperty("推广计划名称")
    private String promotionPlanName;
}
