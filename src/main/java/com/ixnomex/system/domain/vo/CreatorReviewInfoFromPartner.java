package com.ixnomex.system.domain.vo;

import com.alibaba.fastjson2.JSON;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.ixnomex.common.utils.ConfigUtils;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.Objects;

import lombok.Data;

/**
 * 服务商达人审核上传成功的一行，字段和换算与 CreatorReviewInfo 相同，只是没有达人近期平均播放。
 * 付款金额、手续费、附件数量和议价金额由 getter 换算得出。
 */
@Data
public class CreatorReviewInfoFromPartner {
    @ApiModelProperty("合作记录编号")
    private Long recordId;
    @ApiModelProperty("达人Handle")
    private String creatorHandle;
    @ApiModelProperty("寄样产品")
    private String productName;
    @ApiModelProperty("推广计划")
    private String promotionPlanName;
    @ApiModelProperty("达人粉丝")
    private Integer creatorFans;
    @ApiModelProperty("付款金额")
    private BigDecimal cooperationMoney;
    @ApiModelProperty("手续费")
    private BigDecimal commission;
    @ApiModelProperty("审核记录ID")
    private Long reviewLogId;
    @ApiModelProperty("附件数量")
    private Long attachmentSize;
    @ApiModelProperty(hidden = true)
    private String attachment = "[]";
    @ApiModelProperty("提报时间")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date sellerReviewTime;
    @ApiModelProperty("审核结果：0-待审核，1-通过，2-不通过")
    private Integer reviewResult;
    @ApiModelProperty("不通过类型：0-达人原因，1-金额原因")
    private Integer rejectionType;
    @ApiModelProperty("不通过原因")
    private String rejectionReason;
    @ApiModelProperty("其他原因")
    private String rejectionOtherReason;
    @ApiModelProperty("议价金额")
    private BigDecimal bargainAmount;
    @ApiModelProperty("备注")
    private String remark;

    /**
     * 附件数量取自附件 JSON 数组的长度；没有附件（null、空串或 "[]"）或解析失败时为 null。
     */
    public Long getAttachmentSize() {
        if (this.attachment == null || this.attachment.isEmpty() || this.attachment.equals("[]")) {
            return null;
        }
        try {
            return (long) JSON.parseArray(this.attachment, String.class).size();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 议价金额为 0（标度为 0）时视同未填，返回 null。
     */
    public BigDecimal getBargainAmount() {
        if (this.bargainAmount == null || this.bargainAmount.equals(BigDecimal.ZERO)) {
            return null;
        }
        return bargainAmount;
    }

    /**
     * 付款金额 = 合作金额 × (1 + 支付渠道费率/100)，向上取整到分；费率取配置 partner.payment.channel。
     */
    public BigDecimal getCooperationMoney() {
        if (Objects.nonNull(this.cooperationMoney)) {
            return this.cooperationMoney
                    .multiply(new BigDecimal(ConfigUtils.getConfigValue("partner.payment.channel")).divide(new BigDecimal(100)).add(new BigDecimal(1)))
                    .setScale(2, RoundingMode.CEILING);
        }
        return null;
    }

    /**
     * 手续费 = 合作金额 × 支付渠道费率/100，向上取整到分；没有合作金额时返回设置的值。
     */
    public BigDecimal getCommission() {
        if (Objects.nonNull(this.cooperationMoney)) {
            return this.cooperationMoney.multiply(new BigDecimal(ConfigUtils.getConfigValue("partner.payment.channel")).divide(new BigDecimal(100))).setScale(2, RoundingMode.CEILING);
        }
        return commission;
    }
}
