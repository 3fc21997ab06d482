/*
 * Request body for updating a product promotion plan: it carries the plan and product ids, weekly
 * and 14-day posting counts, a fan gender preference, two groups of rate thresholds and a
 * promotion order. The chosen promotion channels arrive as a list of codes and are exposed as a
 * single JSON string through promotionChannel.
 */
package com.ixnomex.system.domain.ro;

import com.alibaba.fastjson2.JSON;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString. The hand-written getPromotionChannel
 * replaces the generated getter for that field.
 */
@Data
public class ProductPromotionPlanUpdateRO {
    @ApiModelProperty(value = "推广计划id")
    private Long id;

    /**
     * This is the only constrained field, so validation rejects only a missing product id. Every
     * other field may be null.
     */
    @ApiModelProperty(value = "商品id", required = true)
    @NotNull(message = "商品id-不能为空")
    private Long productId;

    @ApiModelProperty(value = "近一周作品发布频次")
    private Integer videoNumPerweek;

    @ApiModelProperty(value = "近一周带货作品发布频次")
    private Integer ecvideoNumPerweek;

    @ApiModelProperty(value = "近14天带货视频发布数量")
    private Integer ecvideoNumPer14d;

    @ApiModelProperty(value = "粉丝性别倾向 0-不要求，1-男，2-女")
    private Integer gender;

    @ApiModelProperty(value = "官网-回复率")
    private Double replyRate;

    @ApiModelProperty(value = "官网-提审率")
    private Double submitReviewRate;

    @ApiModelProperty(value = "官网-内部审核通过率")
    private Double reviewPassedRate;

    @ApiModelProperty(value = "官网-商家审核通过率")
    private Double merchantPassedRate;

    @ApiModelProperty(value = "官网-发布履约率")
    private Double fulfillmentRate;

    @ApiModelProperty(value = "官网-Adcode率")
    private Double adcodeRate;

    @ApiModelProperty(value = "小店-回复率")
    private Double shopReplyRate;

    @ApiModelProperty(value = "小店-提审率")
    private Double shopSubmitReviewRate;

    @ApiModelProperty(value = "小店-内部审核通过率")
    private Double shopReviewPassedRate;

    @ApiModelProperty(value = "小店-商家审核通过率")
    private Double shopMerchantPassedRate;

    @ApiModelProperty(value = "小店-发布履约率")
    private Double shopFulfillmentRate;

    @ApiModelProperty(value = "小店-Adcode率")
    private Double shopAdcodeRate;

    @ApiModelProperty(value = "推广顺序")
    private Integer promotionOrder;

    @ApiModelProperty(value = "推广渠道：1-手机RPA，2-Ycloud")
    private List<Integer> promotionChannels;

    /**
     * Any value set through the generated setter is ignored, because the getter always derives its
     * result from promotionChannels.
     */
    @ApiModelProperty(hidden = true)
    private String promotionChannel;

    /**
     * The value is rebuilt on each call. For example, promotionChannels [1, 2] yields the text
     * "[1,2]".
     */
    public String getPromotionChannel() {
        return JSON.toJSONString(promotionChannels);
    }
}
