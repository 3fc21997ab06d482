/*
 * Holds one cooperation record's overview card for API output, with getters that derive display
 * values from the raw fields instead of returning them as stored. The hidden status code drives
 * the release status fallback, the mapped cooperation status and which rejection reason is shown.
 * The money getters and the merchant rejection message all scale cooperationMoney by the
 * percentage read from the partner.payment.channel config value on every call.
 */
package com.ixnomex.system.domain.vo;

import com.ixnomex.common.enums.CooperationStateEnum;
import com.ixnomex.common.enums.Status;
import com.ixnomex.common.utils.ConfigUtils;
import com.ixnomex.common.utils.StringUtils;
import com.ixnomex.system.domain.ReleaseRecords;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

@Data
public class TtsRecordOverviewCardVO {

    @ApiModelProperty("合作记录编号")
    private Long recordId;

    @ApiModelProperty("产品编号")
    private Long productId;

    @ApiModelProperty("产品名称")
    private String productName;

    @ApiModelProperty("产品来源：1-TikTok，2-亚马逊，3-独立站，4-虚拟产品")
    private Integer productSource;

    /**
     * Raw cooperation status code; it is hidden from the API docs but read by getReleaseStatus,
     * getCooperateStatus and getReason.
     */
    @ApiModelProperty(hidden = true)
    private Integer status;

    @ApiModelProperty("tap状态 0-待达人确认 1-达人已确认 2-tap已下单")
    private Integer tapStatus;

    @ApiModelProperty("合作状态，数据字典：tts_record_status_email")
    private Integer cooperateStatus;

    @ApiModelProperty(value = "不通过类型", example = "商家审核不通过类型 0-达人原因, 1-金额原因")
    private Integer rejectionType;

    @ApiModelProperty("审核不通过原因")
    private String reason;

    @ApiModelProperty("备注")
    private String notes;

    @ApiModelProperty("寄样方式：1-线上审样，2-线下寄样")
    private Integer sampleSendMethod;

    @ApiModelProperty("物流状态 1-待寄样，2-暂无轨迹，3-运送中，4-已签收，5-异常，6-未查询到单号")
    private Integer wayBillStatus;

    @ApiModelProperty("发布状态 0-暂无，1-待发布，2-待给Adcode，3-已完成")
    private Integer releaseStatus;

    @ApiModelProperty("视频审核状态：0-待提交，1-审核中，2-已审核")
    private Integer reviewStatus;

    /**
     * The two hidden reason fields are only exposed through getReason, which picks one of them by
     * status.
     */
    @ApiModelProperty(hidden = true)
    private String internalReviewReason;

    @ApiModelProperty(hidden = true)
    private String sellerReviewReason;

    @ApiModelProperty("合作金额")
    private BigDecimal cooperationMoney;

    @ApiModelProperty("手续费")
    private BigDecimal commission;

    @ApiModelProperty("当前合作记录发布视频集合")
    private List<ReleaseRecords> releaseRecords;

    @ApiModelProperty("新brief标识：0 or null- 否，1-是")
    private Integer newBriefLinkFlag;

    /**
     * Computes a value on each call without writing it back, so releaseStatus stays null until it
     * is set explicitly.
     */
    public Integer getReleaseStatus() {
        // When not set, derive it from the cooperation status and tap status
        if (Objects.isNull(releaseStatus)) {
            // Yields 0 for statuses 3 to 6, or for 7 and 8 while tapStatus is null or 1. For
            // example, status 7 with tapStatus 2 falls through and yields 1.
            if ((Arrays.asList(CooperationStateEnum.Email.STATUS_3.getCode(),
                    CooperationStateEnum.Email.STATUS_4.getCode(),
                    CooperationStateEnum.Email.STATUS_5.getCode(),
                    CooperationStateEnum.Email.STATUS_6.getCode()
                    ).contains(status)) ||
                    (Arrays.asList(CooperationStateEnum.Email.STATUS_7.getCode(),
                            CooperationStateEnum.Email.STATUS_8.getCode()
                    ).contains(status)
                            && (Objects.isNull(tapStatus)
                            || Objects.equals(tapStatus, 1))
                    )) {
                return 0;
            } else {
                return 1;
            }
        } else {
            return releaseStatus;
        }
    }

    /**
     * Ignores any stored cooperateStatus and always maps the raw status through the Email enum's
     * VO code.
     */
    public Integer getCooperateStatus() {
        return CooperationStateEnum.Email.getEnum(status).getVoCode();
    }

    public String getReason() {
        // When rejectionType equals the enabled code, a merchant rejection gets a generated
        // negotiation message instead of sellerReviewReason. Other statuses fall through to the
        // checks below.
        if (Objects.equals(rejectionType, Status.ENABLED.getCode())) {
            if (Objects.equals(status, CooperationStateEnum.INTERNAL_REVIEW_FAILED.getCode())) {
                return this.internalReviewReason;
            } else if (Objects.equals(status, CooperationStateEnum.MERCHANT_REVIEW_FAILED.getCode())) {
                // Reads the raw field rather than the getter, so the fee is applied only once.
                // With a config value of 3 and money 100, amount is 103.00 and fee is 3.00.
                BigDecimal amount = cooperationMoney
                        .multiply(new BigDecimal(ConfigUtils.getConfigValue("partner.payment.channel"))
                                .divide(new BigDecimal(100))
                                .add(new BigDecimal(1)))
                        .setScale(2, RoundingMode.CEILING);
                BigDecimal fee = cooperationMoney
                        .multiply(new BigDecimal(ConfigUtils.getConfigValue("partner.payment.channel"))
                                .divide(new BigDecimal(100)))
                        .setScale(2, RoundingMode.CEILING);
                // Notes are appended after a dash only when they are not blank.
                return "其他-议价金额：" + amount + "$,包含手续费：" + fee + "$"
                        + (StringUtils.isNotBlank(this.notes) ? "-" + this.notes : "");
            }
        }
        // Any other status gets no reason, and returns null.
        if (Objects.equals(status, CooperationStateEnum.INTERNAL_REVIEW_FAILED.getCode())) {
            return this.internalReviewReason;
        } else if (Objects.equals(status, CooperationStateEnum.MERCHANT_REVIEW_FAILED.getCode())) {
            return this.sellerReviewReason;
        } else {
            return null;
        }
    }

    /**
     * Commission is never read from the stored field. It is cooperationMoney times the config
     * percentage, rounded up to cents, so with a rate of 3, 33.333 gives 1.00.
     */
    public BigDecimal getCommission() {
        if (Objects.nonNull(cooperationMoney)) {

            return cooperationMoney
                    .multiply(new BigDecimal(ConfigUtils.getConfigValue("partner.payment.channel"))
                            .divide(new BigDecimal(100)))
                    .setScale(2, RoundingMode.CEILING);
        } else {
            return null;
        }
    }

    /**
     * Returns the gross amount, money times one plus the rate, rounded up to two decimals. A null
     * amount stays null instead of failing.
     */
    public BigDecimal getCooperationMoney() {
        if (Objects.nonNull(cooperationMoney)) {

            return cooperationMoney
                    .multiply(new BigDecimal(ConfigUtils.getConfigValue("partner.payment.channel"))
                            .divide(new BigDecimal(100))
                            .add(new BigDecimal(1)))
                    .setScale(2, RoundingMode.CEILING);
        } else {
            return null;
        }
    }

}
