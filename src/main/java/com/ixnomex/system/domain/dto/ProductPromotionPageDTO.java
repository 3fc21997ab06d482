/*
 * Lombok-generated DTO for one row of a paged product-promotion listing, holding plan and product
 * data, creator requirements and two parallel sets of rate metrics. The Excel annotations label
 * the export columns. getStatus and isPromotionStrategyExistFlag are written by hand, so Lombok
 * does not generate those getters. Both compute their values from other fields rather than
 * returning what was stored.
 */
package com.ixnomex.system.domain.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.ixnomex.common.annotation.Excel;
import com.ixnomex.common.core.domain.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.Objects;

import lombok.Data;

import org.apache.commons.lang3.ObjectUtils;

@Data
public class ProductPromotionPageDTO extends BaseEntity {

    private Long id;

    @Excel(name = "推广计划名")
    private String promotionPlanName;

    @Excel(name = "推广链接")
    private String promotionPlanLink;

    @Excel(name = "商品id")
    private Long productId;

    @Excel(name = "商品：商品名称")
    private String productName;

    private String brand;

    @Excel(name = "粉丝性别 0-不要求，1-男，2-女")
    private Integer gender;

    @Excel(name = "商家是否需要审核 (0-否，1-是)")
    private Integer merchantIsPassed;
    @Excel(name = "商家是否需要Adcode (0-否，1-是)")
    private Integer merchantIsAdcode;
    @Excel(name = "粉丝量")
    private Integer creatorFans;
    @Excel(name = "平均播放量要求")
    private Double videoView;
    @Excel(name = "最低播放量要求")
    private Double  videoTenMinVv;
    @Excel(name = "近一周视频发布数量")
    private Integer videoNumPerweek;
    @Excel(name = "近一周带货视频发布数量")
    private Integer ecvideoNumPerweek;

    private Integer pricePerItem;

    /**
     * Reads go through getStatus, which returns a derived String and never this stored Integer.
     * The Lombok setter still writes this field.
     */
    @Excel(name = "状态 0-禁用，1-启用")
    private Integer status;
    /**
     * Drives getStatus: 3 maps to "1", 4 to "2" and 0 to "4". Any other value, including null,
     * falls through to the field-completeness check.
     */
    private Integer promotionStatus;

    @Excel(name = "链接统一标识(无团长链接，和产品链接一致) 0-不一致，1-一致")
    private Integer linkUnifyFlag;
    @Excel(name = "交付条数")
    private Integer totalRequestNumber;
    /**
     * The pattern gives JSON a date-only form, and the Excel export uses the same format in a
     * 30-wide column.
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "交付日期", width = 30, dateFormat = "yyyy-MM-dd")
    private Date deliveryDate;

    @Excel(name = "官网-回复率")
    private Double replyRate;

    @Excel(name = "官网-提审率")
    private Double submitReviewRate;

    @Excel(name = "官网-内部审核通过率")
    private Double reviewPassedRate;

    @Excel(name = "官网-商家审核通过率")
    private Double merchantPassedRate;

    @Excel(name = "官网-发布履约率")
    private Double fulfillmentRate;

    @Excel(name = "官网-adcode率")
    private Double adcodeRate;

    @Excel(name = "官网-单审核价值")
    private Double singleReviewValue;

    @Excel(name = "官网-推送的总量")
    private Integer totalPushes;

    @Excel(name = "官网-当前推广阶段(0：冷启动 1： 推广中)")
    private Integer promotionPhase;

    @Excel(name = "小店-回复率")
    private Double shopReplyRate;

    @Excel(name = "小店-提审率")
    private Double shopSubmitReviewRate;

    @Excel(name = "小店-预估内部审核通过率")
    private Double shopReviewPassedRate;

    @Excel(name = "小店-商家审核通过率")
    private Double shopMerchantPassedRate;

    @Excel(name = "小店-发布履约率")
    private Double shopFulfillmentRate;

    @Excel(name = "小店-adcode率")
    private Double shopAdcodeRate;

    @Excel(name = "小店-单审核价值")
    private Double shopSingleReviewValue;

    @Excel(name = "小店-今日预估推送量")
    private Integer shopEstimatedPushesToday;

    @Excel(name = "小店今日实际推送量")
    private Integer shopActualPushesToday;

    @Excel(name = "小店-推送的总量")
    private Integer shopTotalPushes;

    @Excel(name = "小店-当前推广阶段(0：冷启动 1： 推广中)")
    private Integer shopPromotionPhase;


    /**
     * Whatever a setter stores here is never read back, because isPromotionStrategyExistFlag
     * recomputes the flag from the strategy fields.
     */
    private boolean promotionStrategyExistFlag;



    private Date createTime;

    private String creatorHandle;

    @ApiModelProperty("推广顺序")
    private Integer promotionOrder;

    /**
     * 根据推广状态及推广策略字段是否填写完整，计算展示状态
     */
    public String getStatus() {
        // The promotionStatus checks come before the completeness check, so they win. For example,
        // promotionStatus 3 with every strategy field filled still yields "1", not "3".
        if (Objects.equals(this.promotionStatus,3)){
            return String.valueOf(1);
        }
        if (Objects.equals(this.promotionStatus,4)){
            return String.valueOf(2);
        }
        if (Objects.equals(this.promotionStatus,0)){
            return String.valueOf(4);
        }
        // Returns "3" only when all fifteen fields are non-null. The single-review-value and
        // push-count fields are not part of this test.
        if (ObjectUtils.allNotNull(this.replyRate,this.videoNumPerweek,this.ecvideoNumPerweek,this.gender
                ,this.submitReviewRate,this.reviewPassedRate,this.merchantPassedRate,this.fulfillmentRate,this.adcodeRate,
                this.shopReplyRate,this.shopSubmitReviewRate,this.shopReviewPassedRate,
                this.shopMerchantPassedRate,this.shopFulfillmentRate,this.shopAdcodeRate)){
            return String.valueOf(3);
        }
        return String.valueOf(0);
    }

    public boolean isPromotionStrategyExistFlag() {
        // Checks the same fifteen fields as getStatus, in a different order, and ignores
        // promotionStatus. So a row with promotionStatus 4 can report true here while its status
        // is "2".
        if (ObjectUtils.allNotNull(this.videoNumPerweek,this.ecvideoNumPerweek,this.gender
                ,this.replyRate,this.submitReviewRate,this.reviewPassedRate,this.merchantPassedRate,this.fulfillmentRate,this.adcodeRate,
                this.shopReplyRate,this.shopSubmitReviewRate,this.shopReviewPassedRate,
                this.shopMerchantPassedRate,this.shopFulfillmentRate,this.shopAdcodeRate)){
            return true;
        }
        return false;
    }

    /**
     * This field sits after the methods, but Lombok still generates its getter and setter.
     */
    @ApiModelProperty("寄样方式：1-线上审样，2-线下寄样")
    private String sampleSendMethod;
}
