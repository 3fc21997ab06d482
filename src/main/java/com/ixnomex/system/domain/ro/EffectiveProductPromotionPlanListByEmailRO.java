/*
 * Single-field request body that selects effective promotion plans by an email address.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 邮箱处 - 获取有效推广计划列表-请求体，bound as effectiveProductPromotionPlanListByEmailRO in
 * ProductPromotionPlanMapper.getEffectiveProductPromotionPlanListByEmail.
 */
@Data
@ApiModel(value = "EffectiveProductPromotionPlanListByEmailRO", description = "按邮箱获取有效推广计划列表-请求体")
public class EffectiveProductPromotionPlanListByEmailRO {

    /**
     * Only the address is carried. No validation annotation is applied, so an empty or malformed
     * value reaches the query as given.
     */
    @ApiModelProperty("邮箱地址")
    private String email;
}
