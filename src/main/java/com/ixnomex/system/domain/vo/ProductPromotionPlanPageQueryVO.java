/*
 * Holds one row of a paged promotion-plan query result. Lombok's @Data supplies getters, setters,
 * equals, hashCode and toString. There is no builder, so rows are filled through setters.
 */
package com.ixnomex.system.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.Date;

/**
 * 推广计划分页查询结果VO
 */
@Data
public class ProductPromotionPlanPageQueryVO {
    @ApiModelProperty("推广计划ID")
    private Long id;

    @ApiModelProperty("推广计划名")
    private String promotionPlanName;

    @ApiModelProperty("推广商品名")
    private String productName;

    /**
     * Jackson formats this as a date-only string, so the time of day is dropped in JSON; a value
     * late on some day is written as just its year-month-day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty("结束推广时间")
    private Date deliveryDate;

    @ApiModelProperty("交付单价")
    private Integer pricePerItem;

    @ApiModelProperty("要求数量")
    private Integer totalRequestNumber;

    @ApiModelProperty("已发布视频数")
    private Integer releaseVideoTotal;

    @ApiModelProperty("待验收视频数")
    private Integer pendingVideoCount;
}
