/*
 * Carries a partner's review of a creator's uploaded cooperation material: the review result,
 * rejection details, a bargained amount and a remark. check() does not throw; it writes a
 * validation message into errorReason and then calls cleanData(), which wipes the rejection fields
 * when the review passed. The hidden amount, notes and sellerReviewReason fields are served by
 * hand-written getters that derive them from bargainAmount, remark and the rejection fields.
 * Calling check() before those getters makes a passed review report a null amount and reason.
 */
package com.ixnomex.system.domain.ro;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.ixnomex.common.utils.ConfigUtils;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.Objects;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;

@Data
public class CreatorReviewConfirmUploadInfoFromPartner {

    @NotNull(message = "合作记录编号-不能为空")
    @ApiModelProperty(value = "合作记录编号")
    private Long recordId;

    @ApiModelProperty(value = "达人Handle")
    private String creatorHandle;

    @ApiModelProperty(value = "寄样产品")
    private String productName;

    @ApiModelProperty(value = "推广计划")
    private String promotionPlanName;

    @ApiModelProperty(value = "达人粉丝")
    private Integer creatorFans;

    @ApiModelProperty(value = "付款金额")
    private BigDecimal cooperationMoney;

    @ApiModelProperty(value = "审核记录ID")
    private Long reviewLogId;

    @ApiModelProperty(value = "附件数量")
    private Long attachmentSize;

    /**
     * Defaults to the text of an empty JSON array rather than null.
     */
    @ApiModelProperty(hidden = true)
    private String attachment="[]";

    @ApiModelProperty(value = "提报时间")
    @JsonFormat(pattern="yyyy-MM-dd")
    private Date sellerReviewTime;

    @NotNull(message = "审核结果-不能为空")
    @ApiModelProperty(value = "审核结果：0-待审核，1-通过，2-不通过")
    private Integer reviewResult;

    @ApiModelProperty(value = "不通过类型：0-达人原因，1-金额原因")
    private Integer rejectionType;

    @ApiModelProperty(value = "不通过原因")
    private String rejectionReason;

    @ApiModelProperty(value = "其他原因")
    private String rejectionOtherReason;

    /**
     * Bean validation rejects values with more than 13 integer digits or more than 2 decimal
     * places.
     */
    @ApiModelProperty(value = "议价金额")
    @Digits(integer = 13, fraction = 2, message = "议价金额-整数位数不能超过13位，小数位数不能超过2位")
    private BigDecimal bargainAmount;

    @ApiModelProperty(value = "备注")
    private String remark;

    @ApiModelProperty(hidden = true)
    private Integer status;

    @ApiModelProperty(hidden = true)
    private BigDecimal amount;

    @ApiModelProperty(hidden = true)
    private String sellerReviewReason;

    @ApiModelProperty(hidden = true)
    private String notes;

    @ApiModelProperty(hidden = true)
    private Integer isInternalReview = 0;

    @ApiModelProperty(hidden = true)
    private Integer userType = 2;

    @ApiModelProperty(hidden = true)
    private Integer reviewType = 1;

    @ApiModelProperty(value = "错误原因")
    private String errorReason;

    /**
     * Each failing rule overwrites errorReason, so the last one that fails wins. For example,
     * result 2 with type 1 and no bargainAmount ends with the bargain-amount message. errorReason
     * is never reset here, so a value set earlier survives when no rule fails.
     */
    public void check(){
        if(Objects.equals(reviewResult,2) && Objects.isNull(rejectionType)){
            errorReason="审核结果为不通过时，不通过类型-不能为空";
        }

        if(Objects.equals(reviewResult,2) && Objects.isNull(rejectionType)){
            errorReason="审核结果为不通过时，不通过类型-不能为空";
        }
        if(Objects.equals(rejectionType,0)
                && Objects.equals(reviewResult,2)
                && StringUtils.isBlank(rejectionReason)){
            errorReason="审核结果为不通过时，且不通过类型为达人原因时，不通过原因-不能为空";
        }
        if(Objects.equals(rejectionType,1) && Objects.isNull(bargainAmount)){
            errorReason="不通过类型为金额原因时，议价金额-不能为空";
        }
        if(Objects.equals(rejectionType,0)
                && Objects.equals(rejectionReason,"其他")
                && StringUtils.isBlank(rejectionOtherReason)){
            errorReason="不通过原因为其他时，且不通过类型为达人原因时，其他原因-不能为空";
        }
        // Runs even when a message was recorded.
        cleanData();
    }

    /**
     * Only result 1 clears the fields; results 0 and 2 keep what was sent.
     */
    public void cleanData(){
        if(Objects.equals(reviewResult,1)){
            rejectionType = null;
            rejectionReason = null;
            rejectionOtherReason = null;
            bargainAmount = null;
        }
    }

    /**
     * Replaces the Lombok getter, so the amount field itself is never read and callers see
     * bargainAmount.
     */
    public BigDecimal getAmount() {
        return this.bargainAmount;
    }

    /**
     * Likewise exposes remark as notes.
     */
    public String getNotes() {
        return this.remark;
    }

    /**
     * Type 0 returns the chosen reason, prefixing the free-text reason when the choice is "其他".
     * Type 1 with an amount builds a text giving the grossed-up amount and its fee.
     */
    public String getSellerReviewReason() {
        if(Objects.nonNull(rejectionType)){
            if(Objects.equals(rejectionType,0)){
                if(StringUtils.equals(rejectionReason,"其他")){
                    return "其他-"+rejectionOtherReason;
                }
                return rejectionReason;
            }

            if(Objects.equals(rejectionType,1) && Objects.nonNull(bargainAmount)){
                // configured channel fee is a percentage; the bargained amount is grossed up by it
                BigDecimal partnerPaymentChannel=new BigDecimal(ConfigUtils.getConfigValue("partner.payment.channel"));
                // Division by 100 always terminates, so the unscaled divide cannot hit a
                // non-terminating expansion; a non-numeric config value fails earlier in the
                // BigDecimal constructor.
                BigDecimal partnerPaymentChannelRate = partnerPaymentChannel.divide(new BigDecimal(100));
                // CEILING rounds up to the cent. At 3 percent, 100.00 gives a fee of 3.00 and
                // 10.01 gives 0.3003, which becomes 0.31.
                BigDecimal fee = bargainAmount.multiply(partnerPaymentChannelRate).setScale(2, RoundingMode.CEILING);
                // Total is the amount times one plus the rate, rounded up to the cent. At 3
                // percent, 100.00 gives 103.00 and 10.01 gives 10.3103, which becomes 10.32.
                BigDecimal cooperationMoney = bargainAmount.multiply(partnerPaymentChannelRate.add(new BigDecimal(1))).setScale(2, RoundingMode.CEILING);
                // A blank remark is left off so the text does not end in a dangling separator.
                if(StringUtils.isBlank(remark)){
                    return "其他-议价金额："+cooperationMoney+"$,包含手续费："+fee+"$";
                }
                return "其他-议价金额："+cooperationMoney+"$,包含手续费："+fee+"$-"+remark;
            }
        }
        // With no rejection type, a type other than 0 or 1, or type 1 without a bargain amount,
        // the raw reason is returned unchanged.
        return rejectionReason;
    }
}
