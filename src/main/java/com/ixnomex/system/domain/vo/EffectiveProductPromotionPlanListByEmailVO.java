/*
 * Response value object for one promotion plan in the mailbox-side list, carrying its id, its name
 * and its creator requirements.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 邮箱处 - 内容体 - 获取推广计划列表响应体
 **/
@Data
public class EffectiveProductPromotionPlanListByEmailVO {

    @ApiModelProperty("推广计划ID")
    private Long id;

    @ApiModelProperty("推广计划名")
    private String promotionPlanName;

    /**
     * The requirement fields use wrapper types, so a missing threshold stays null rather than
     * becoming zero.
     */
    @ApiModelProperty("粉丝量要求")
    private Integer creatorFans;

    @ApiModelProperty("平均播放量要求")
    private Double videoView;

    @ApiModelProperty("最低播放量要求")
    private Double videoTenMinVv;
}
