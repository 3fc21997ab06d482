/*
 * Promotion plan row for one product, built with the Lombok builder and also mapped by
 * MyBatis-Plus; the no-args constructor serves the mapper and the all-args one the builder. It
 * carries the delivery terms (count, date, unit price, review and sample rules) and the creator
 * requirements for the plan.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.ixnomex.common.core.domain.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 商品推广计划（计划信息和产品关联表），合作记录的 promotionPlanId 指向它
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ProductPromotionPlan extends BaseEntity {

    /**
     * Fixed version id for Java serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Database auto-increment, known only after insert, which is why the name's "-id" suffix can
     * only be added in a later update.
     */
    @ApiModelProperty("推广计划id")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("商品id")
    private Long productId;

    @ApiModelProperty("推广计划名称，新建后追加 \"-id\"")
    private String promotionPlanName;

    @ApiModelProperty("推广顺序")
    private Integer promotionOrder;

    @ApiModelProperty("状态 1-有效")
    private Integer status;

    /**
     * Separate from status: a valid plan (status 1) can still be paused here.
     */
    @ApiModelProperty("推广状态：0-暂停推广，1-开启推广(推广中)")
    private Integer promotionStatus;

    @ApiModelProperty("要求数量（发布数量达到后停止推广）")
    private Integer totalRequestNumber;

    @ApiModelProperty("交付日期")
    private Date deliveryDate;

    @ApiModelProperty("交付单价")
    private Integer pricePerItem;

    @ApiModelProperty("是否需要商家审核 1-是")
    private Integer merchantIsPassed;

    @ApiModelProperty("是否要求Adcode 1-是")
    private Integer merchantIsAdcode;

    @ApiModelProperty("是否需要内部审核 1-是，0-否")
    private Integer internalReviewRequired;

    /**
     * Comma-separated so one plan can allow both methods, e.g. "1,2"; split on commas before
     * comparing codes.
     */
    @ApiModelProperty("寄样方式，逗号分隔的编码：1-线上审样，2-线下寄样")
    private String sampleSendMethod;

    /**
     * Integer code for the audience gender, distinct from the free-text creatorGender below.
     */
    @ApiModelProperty("粉丝性别倾向 0-不要求，1-男，2-女")
    private Integer gender;

    @ApiModelProperty("粉丝量要求")
    private Integer creatorFans;

    @ApiModelProperty("达人性别要求")
    private String creatorGender;

    @ApiModelProperty("语种要求")
    private String language;

    @ApiModelProperty("年龄段要求")
    private String age;

    @ApiModelProperty("肤色要求")
    private String skinColor;

    @ApiModelProperty("其他要求")
    private String otherRequire;

    @ApiModelProperty("带货机会")
    private String paidBrief;

    @ApiModelProperty("近一周作品发布频次要求")
    private Integer videoNumPerweek;

    @ApiModelProperty("近一周带货作品发布频次要求")
    private Integer ecvideoNumPerweek;

    /**
     * Double, so fractional average views are kept.
     */
    @ApiModelProperty("视频10均播要求")
    private Double videoView;

    @ApiModelProperty("视频10最低播放要求")
    private Double videoTenMinVv;

    @ApiModelProperty("商品可发布种类")
    private String preferredCategory;
}
