/*
 * Holds one creator outreach record under review for JSON output. Lombok @Data supplies the plain
 * accessors, but the explicit getters below override several of them and derive their values. The
 * home page link comes from the handle, and the attachment count comes from the link. The fee
 * amounts use a percentage read from configuration on every call. The seller review reason is
 * replaced by amount text when rejectionType is 1 and bargainAmount is set.
 */
package com.ixnomex.system.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.ixnomex.common.utils.ConfigUtils;
import com.ixnomex.common.utils.StringUtils;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.Objects;

@Data
public class CreatorExaminePageVO {

    @ApiModelProperty("触达记录编号")
    private Long id;

    @ApiModelProperty(hidden = true)
    private Long recordId;

    @ApiModelProperty("达人Handle")
    private String creatorHandle;

    @ApiModelProperty("寄样产品")
    private String productName;

    @ApiModelProperty("推广计划名")
    private String promotionPlanName;

    @ApiModelProperty("一级sku")
    private String sku;

    @ApiModelProperty("二级sku")
    private String sku2;

    @ApiModelProperty("SKU数量")
    private Integer skuNbr;

    @ApiModelProperty("达人粉丝")
    private Integer creatorFans;

    @ApiModelProperty("达人近期平均播放")
    private Integer videoTenAvgVv;

    @ApiModelProperty("TikTok主页")
    private String homePageLink;

    @ApiModelProperty("状态 1-待回复，2-已回复，3-待内部审核，4-内部审核不通过，5-待商家审核，6-商家审核不通过，7-待完善地址，8-待寄样，9-待签收，10-待发布，11-待给Adcode，12-已完成，13-停止跟进")
    private Integer status;

    @ApiModelProperty(value = "商家审核理由", example = "1")
    private String sellerReviewReason;

    /**
     * Serialized as a date only; the time of day is dropped.
     */
    @ApiModelProperty("提交商家审核时间(运营提报时间)")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date sellerReviewTime;

    @ApiModelProperty("达人合作金额")
    private BigDecimal cooperationMoney;

    @ApiModelProperty("手续费")
    private BigDecimal commission;

    @ApiModelProperty("议价金额")
    private BigDecimal bargainAmount;

    @ApiModelProperty("审核记录ID")
    private Long reviewLogId;

    @ApiModelProperty("视频预审ID")
    private Long reviewId;

    @ApiModelProperty("附件数量")
    private Long attachmentSize;

    /**
     * Defaults to an empty string, so getAttachmentSize falls back to the stored attachmentSize
     * until a link is set.
     */
    @ApiModelProperty("链接")
    private String link = "";

    @ApiModelProperty("审核状态：0-待审核，1-审核通过，2-审核不通过")
    private Integer reviewStatus;

    @ApiModelProperty("不通过原因")
    private String rejectionReason;

    @ApiModelProperty("备注")
    private String notes;

    @ApiModelProperty("提报原因（达人推荐原因）")
    private String submitRecordReason;

    @ApiModelProperty("不通过类型：0-达人原因，1-金额原因")
    private Integer rejectionType;

    @ApiModelProperty("付费brief")
    private String paidBrief;

    /**
     * Ignores the stored homePageLink and builds the URL from creatorHandle. Returns null when the
     * handle is empty.
     */
    public String getHomePageLink() {
        if (StringUtils.isNotEmpty(creatorHandle)) {
            return StringUtils.plus(new String[]{"https://www.tiktok.com/@",creatorHandle});
        }
        return null;
    }

    public Integer getVideoTenAvgVv() {
        if (Objects.nonNull(videoTenAvgVv)) {
            return (int) Math.ceil(videoTenAvgVv.intValue());
        }
        return null;
    }

    /**
     * A non-blank link counts as exactly one attachment and overrides any stored count.
     */
    public Long getAttachmentSize() {
        if (StringUtils.isNotBlank(link)){
            return Long.valueOf(1);
        }else {
            return attachmentSize;
        }
    }
    // The record id is always the same as id
    public Long getRecordId() {
        return id;
    }

    /**
     * Ignores the stored commission and computes cooperationMoney × rate / 100, rounded up to 2
     * decimals. For example, 100 at a configured rate of 5 gives 5.00.
     */
    public BigDecimal getCommission() {
        if (Objects.nonNull(cooperationMoney)){
            return cooperationMoney.multiply(new BigDecimal(ConfigUtils.getConfigValue("partner.payment.channel")).divide(new BigDecimal(100))).setScale(2, RoundingMode.CEILING);
        }
        return null;
    }

    /**
     * Returns the stored amount grossed up by the fee rather than the raw value. For example, 200
     * at rate 5 gives 200 × 1.05 = 210.00.
     */
    public BigDecimal getBargainAmount() {
        if (Objects.nonNull(bargainAmount)){
            return bargainAmount.multiply(
                    new BigDecimal(ConfigUtils.getConfigValue("partner.payment.channel")).divide(new BigDecimal(100)).add(new BigDecimal(1))
            ).setScale(2, RoundingMode.CEILING);
        }
        return null;
    }

    /**
     * Has no backing field, yet Jackson still exposes it as bargainCommission. It returns only the
     * fee part, so 200 at rate 5 gives 10.00.
     */
    public BigDecimal getBargainCommission() {
        if (Objects.nonNull(bargainAmount)){
            return bargainAmount.multiply(new BigDecimal(ConfigUtils.getConfigValue("partner.payment.channel")).divide(new BigDecimal(100))).setScale(2, RoundingMode.CEILING);
        }
        return null;
    }

    /**
     * Reads the raw bargainAmount field rather than its getter, so the fee is applied once.
     */
    public String getSellerReviewReason() {

        if (Objects.equals(rejectionType, 0)){
            return sellerReviewReason;
        }

        if (Objects.equals(rejectionType, 1)){
            if (Objects.nonNull(bargainAmount)){
                BigDecimal amount = bargainAmount.multiply(
                        new BigDecimal(ConfigUtils.getConfigValue("partner.payment.channel")).divide(new BigDecimal(100)).add(new BigDecimal(1))
                ).setScale(2, RoundingMode.CEILING);

                BigDecimal fee = bargainAmount.multiply(new BigDecimal(ConfigUtils.getConfigValue("partner.payment.channel")).divide(new BigDecimal(100))).setScale(2, RoundingMode.CEILING);

                // With the figures above, this yields "议价金额：210.00$,包含手续费：10.00$".
                return "议价金额：" + amount + "$,"+ "包含手续费：" + fee + "$";
            }
        }

        // Reached for a null or other rejectionType, or for type 1 without a bargain amount.
        return sellerReviewReason;
    }

}
