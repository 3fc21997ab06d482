/*
 * Single-field request body that selects effective promotion plans by a conversation rather than
 * by email.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 内容体 - 获取有效推广计划列表-请求体，bound as effectiveProductPromotionPlanListByProviderRO in
 * ProductPromotionPlanMapper.getEffectiveProductPromotionPlanListByProvider. Like
 * ICreatorService.getCreatorBasicInfoByProvider, it is keyed by the dialogue being viewed.
 */
@Data
@ApiModel(value = "EffectiveProductPromotionPlanListByProviderRO", description = "获取有效推广计划列表-请求体")
public class EffectiveProductPromotionPlanListByProviderRO {

    /**
     * A string id, not a number. It names a conversation, and the plans are looked up from it.
     */
    @ApiModelProperty("会话ID")
    private String dialogueId;
}
