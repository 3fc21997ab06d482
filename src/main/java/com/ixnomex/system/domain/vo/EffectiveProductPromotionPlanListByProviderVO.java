/*
 * Response value object that identifies a promotion plan by its id and name only, with
 * Lombok-generated accessors.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 内容体 - 获取推广计划列表响应体
 **/
@Data
public class EffectiveProductPromotionPlanListByProviderVO {

    @ApiModelProperty("推广计划ID")
    private Long id;

    @ApiModelProperty("推广计划名")
    private String promotionPlanName;

}
