/*
 * Holds one creator cooperation application, combining creator, product, promotion plan, seller
 * review and billing document details; Lombok @Data generates accessors, equals, hashCode and
 * toString, and no field is validated here.
 */
package com.ixnomex.system.domain.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Description: 达人合作申请表
 */
@Data
public class CreatorExamineDTO {

    private Long id;

    /**
     * 达人昵称
     */
    private String creatorHandle;

    /**
     * 商品名称
     */
    private String productName;

    /**
     * 推广计划名称
     */
    private String promotionPlanName;

    private String sku;

    /**
     * A boxed Integer kept separate from the string sku, so it stays null until set, like every
     * field in this class.
     */
    private Integer skuNbr;

    /**
     * 达人粉丝数
     */
    private String creatorFans;

    /**
     * 10个视频平均vv
     */
    private Double videoTenAvgVv;

    /**
     * 合作情况
     */
    private Integer status;

    /**
     * 商家审核理由
     */
    private String sellerReviewReason;

    /**
     * 商家审核时间
     */
    private Date sellerReviewTime;

    /**
     * 合作费用
     */
    private BigDecimal cooperationMoney;

    /**
     * 审核记录id
     */
    private Long reviewLogId;

    /**
     * 开单单据附件个数
     */
    private Long attachmentSize;

    /**
     * 开单单据审核状态
     */
    private Integer reviewStatus;

    /**
     * 备注
     */
    private String notes;

}
