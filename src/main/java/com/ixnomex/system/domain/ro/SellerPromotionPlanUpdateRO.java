/*
 * Request body for changing a product's promotion plan. It carries the status, delivery date, paid
 * brief and the creator category preference.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

/**
 * 修改商品推广计划-请求体。PromotionPlanUpdateValidationStrategy checks it before an update: the
 * product's templates, the paid brief, the preferred category and, when enabling, the delivery date.
 */
@Data
@ApiModel(value = "SellerPromotionPlanUpdateRO", description = "修改商品推广计划-请求体")
public class SellerPromotionPlanUpdateRO {

    @ApiModelProperty(value = "推广计划编号")
    private Long id;

    @ApiModelProperty(value = "商品id")
    private Long productId;

    /**
     * 0 pauses promotion and 1 enables it.
     */
    @ApiModelProperty(value = "推广状态：0-暂停推广,  1-开启推广(推广中)")
    private Integer promotionStatus;

    @ApiModelProperty(value = "交付日期")
    private Date deliveryDate;

    @ApiModelProperty("付费brief")
    private String paidBrief;

    /**
     * An integer frequency that goes with preferredCategory.
     */
    @ApiModelProperty("达人带货类目倾向频率")
    private Integer categoryTrendFrequency;

    /**
     * JSON text, not a list, so the caller sends the serialized value as a string.
     */
    @ApiModelProperty("达人带货倾向类目（JSON）")
    private String preferredCategory;
}
