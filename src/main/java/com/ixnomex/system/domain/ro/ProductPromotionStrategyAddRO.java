/*
 * Request body for adding a product's promotion-plan placement strategy. It carries the product,
 * plan and seller-profile ids plus threshold rates, kept as two parallel sets: one for the
 * official site and one for the shop. Lombok @Data generates the accessors, and every field is
 * @NotNull, so Bean Validation rejects the object if any value is missing.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * <p>
 * 产品推广计划投放策略
 * </p>
 *
 */
@Data
public class ProductPromotionStrategyAddRO {

    /**
     * Despite the generic name, this holds the product id, not the strategy's own id.
     */
    @ApiModelProperty(value = "商品id", required = true)
    @NotNull(message = "商品id-不能为空")
    private Long id;

    @ApiModelProperty(value = "推广计划id", required = true)
    @NotNull(message = "推广计划id-不能为空")
    private Long strategyId;

    @ApiModelProperty(value = "商家档案Id", required = true)
    @NotNull(message = "商家档案Id-不能为空")
    private Long sellerProfileId;

    /**
     * Rates are Doubles with only a non-null check, so no scale such as 0 to 1 or 0 to 100 is
     * enforced here.
     */
    @ApiModelProperty(value = "官网-回复率", required = true)
    @NotNull(message = "官网-回复率-不能为空")
    private Double replyRate;

    @ApiModelProperty(value = "近一周作品发布频次", required = true)
    @NotNull(message = "近一周作品发布频次-不能为空")
    private Integer videoNumPerweek;

    @ApiModelProperty(value = "近一周带货作品发布频次", required = true)
    @NotNull(message = "近一周带货作品发布频次-不能为空")
    private Integer ecvideoNumPerweek;

    /**
     * The documented codes are 0 for no preference, 1 for male and 2 for female, but only non-null
     * is checked.
     */
    @ApiModelProperty(value = "粉丝性别倾向 0-不要求，1-男，2-女", required = true)
    @NotNull(message = "粉丝性别倾向-不能为空")
    private Integer gender;

    @ApiModelProperty(value = "官网-提审率", required = true)
    @NotNull(message = "官网-提审率-不能为空")
    private Double submitReviewRate;

    @ApiModelProperty(value = "官网-内部审核通过率", required = true)
    @NotNull(message = "官网-内部审核通过率-不能为空")
    private Double reviewPassedRate;

    @ApiModelProperty(value = "官网-商家审核通过率", required = true)
    @NotNull(message = "官网-商家审核通过率-不能为空")
    private Double merchantPassedRate;

    @ApiModelProperty(value = "官网-发布履约率", required = true)
    @NotNull(message = "官网-发布履约率-不能为空")
    private Double fulfillmentRate;

    @ApiModelProperty(value = "官网-Adcode率", required = true)
    @NotNull(message = "官网-Adcode率-不能为空")
    private Double adcodeRate;

    /**
     * From here on, each official-site rate above is repeated with a shop prefix.
     */
    @ApiModelProperty(value = "小店-回复率", required = true)
    @NotNull(message = "小店-回复率-不能为空")
    private Double shopReplyRate;

    @ApiModelProperty(value = "小店-提审率", required = true)
    @NotNull(message = "小店-提审率-不能为空")
    private Double shopSubmitReviewRate;

    @ApiModelProperty(value = "小店-内部审核通过率", required = true)
    @NotNull(message = "小店-内部审核通过率-不能为空")
    private Double shopReviewPassedRate;

    @ApiModelProperty(value = "小店-商家审核通过率", required = true)
    @NotNull(message = "小店-商家审核通过率-不能为空")
    private Double shopMerchantPassedRate;

    @ApiModelProperty(value = "小店-发布履约率", required = true)
    @NotNull(message = "小店-发布履约率-不能为空")
    private Double shopFulfillmentRate;

    @ApiModelProperty(value = "小店-Adcode率", required = true)
    @NotNull(message = "小店-Adcode率-不能为空")
    private Double shopAdcodeRate;
}
