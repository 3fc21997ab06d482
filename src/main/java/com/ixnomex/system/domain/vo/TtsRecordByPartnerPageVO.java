/*
 * Response body for one row of a paged list of cooperation records, where Lombok generates plain
 * accessors but several getters are overridden to derive what callers see. The release count comes
 * from the release list, the owner falls back from seller name to owner, and the id mirrors
 * recordId. The waybill status defaults when nothing is shipped, a leading +1 is stripped from the
 * phone, and the reason is picked by status. The fee and total are computed from cooperationMoney
 * and a configured percentage on every call.
 */
package com.ixnomex.system.domain.vo;

import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.ixnomex.common.core.domain.BaseEntity;
import com.ixnomex.common.enums.CooperationStateEnum;
import com.ixnomex.common.utils.ConfigUtils;
import com.ixnomex.common.utils.StringUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;
import java.util.Objects;

@Data
@ApiModel(value = "TtsRecordByPartnerPageVO", description = "供应商合作记录-分页-响应体")
public class TtsRecordByPartnerPageVO extends BaseEntity {

    /**
     * 主键id（触达记录Id）
     * 此字段统一用getId
     */
    @ApiModelProperty(hidden = true)
    private Long id;

    @ApiModelProperty("触达记录ID")
    private Long recordId;

    @ApiModelProperty(value = "达人Handle",example = "10000")
    private String creatorHandle;

    @ApiModelProperty(value = "合作状态",example = "1")
    private Integer status;

    @ApiModelProperty(value = "达人ID",example = "10000")
    private Long ttsCreatorId;

    @ApiModelProperty(value = "合作商品",example = "热风梳")
    private String productName;

    @ApiModelProperty(value = "推广计划",example = "新品推广")
    private String promotionPlanName;

    @ApiModelProperty(value = "合作金额",example = "500.00")
    private BigDecimal cooperationMoney;

    @ApiModelProperty("手续费")
    private BigDecimal commission;

    @ApiModelProperty("收件人名称")
    private String creatorAddressName;

    @ApiModelProperty("收件人详细地址")
    private String creatorAddress;

    @ApiModelProperty("收件人-州")
    private String creatorAddressProvince;

    @ApiModelProperty("收件人-城市")
    private String creatorAddressCity;

    @ApiModelProperty("收件人邮编")
    private String creatorAddressZipcode;

    @ApiModelProperty("收件人电话")
    private String creatorAddressTel;

    @ApiModelProperty(value = "物流状态",example = "1")
    private Integer wayBillStatus;

    @ApiModelProperty("物流单号")
    private String wayBillNbr;

    @ApiModelProperty(value = "物流服务商",example = "DHL")
    private String wayBillServiceProvider;

    @ApiModelProperty("商品发货时间")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date wayBillDispatchTime;

    @ApiModelProperty("物流状态更新时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date wayBillUpdateTime;

    @ApiModelProperty("提交商家寄样时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date sampleSubmissionTime;

    @ApiModelProperty("内部审核不通过原因")
    private String internalReviewReason;

    @ApiModelProperty("商家审核不通过原因")
    private String sellerReviewReason;

    /**
     * Never returned as stored, because getReason derives the value from status and the two review
     * reasons.
     */
    @ApiModelProperty("审核不通过原因")
    private String reason;

    /**
     * Ignored by its getter, which counts releaseRecords instead.
     */
    @ApiModelProperty(value = "发布记录数量",example = "3")
    private Integer releaseNum;

    @ApiModelProperty(value = "跟进人",example = "Sam李明")
    private String owner;

    @ApiModelProperty(hidden = true)
    private String sellersName;

    @ApiModelProperty("发布视频Json")
    private String releaseRecordsJson;

    @ApiModelProperty("当前合作记录发布视频集合")
    private List<PartnerReleaseRecordVO> releaseRecords;

    @ApiModelProperty("视频审核状态：null or 0-待提交，1-审核中，2-已审核")
    private Integer reviewStatus;

    @ApiModelProperty("会话编号")
    private String dialogueId;

    /**
     * 发布记录数量
     */
    public Integer getReleaseNum() {
        // Returns 0 for a null or empty list, so the count is never null, and a set releaseNum
        // value has no effect.
        if(CollectionUtils.isNotEmpty(this.releaseRecords)){
            return this.releaseRecords.size();
        }
        return 0;
    }

    /**
     * Prefers a non-blank sellersName, then a non-blank owner, and otherwise returns sellersName
     * as is, which may be null or blank.
     */
    public String getOwner(){
        if(StringUtils.isNotBlank(sellersName)){
            return sellersName;
        }
        if(StringUtils.isNotBlank(owner)){
            return owner;
        }
        return sellersName;
    }

    /**
     * Returns recordId, so the value held in id is never exposed through this getter.
     */
    public Long getId(){
        return recordId;
    }

    public Integer getWayBillStatus(){
        // Status 1 is reported only when both the status and the tracking number are absent; with
        // a tracking number but no status, null is returned.
        if (Objects.isNull(wayBillStatus) && org.apache.commons.lang3.StringUtils.isEmpty(this.wayBillNbr)){
            return 1;
        }
        return wayBillStatus;
    }

    public String getCreatorAddressTel() {
        if (creatorAddressTel != null && !creatorAddressTel.isEmpty()) {
            // For example, "+15551234567" becomes "5551234567", while other prefixes are left as
            // they are and an empty string yields null.
            if (creatorAddressTel.startsWith("+1")) {
                return creatorAddressTel.substring(2);
            } else {
                return creatorAddressTel;
            }
        } else {
            return null;
        }
    }

    public String getReason(){
        // Any status other than the two review-failed codes yields null.
        if(Objects.equals(status,CooperationStateEnum.INTERNAL_REVIEW_FAILED.getCode())){
            return this.internalReviewReason;
        }
        if(Objects.equals(status,CooperationStateEnum.MERCHANT_REVIEW_FAILED.getCode())){
            return this.sellerReviewReason;
        }
        return null;
    }

    public BigDecimal getCommission(){
        if(Objects.nonNull(cooperationMoney)){
            // The configured value is read as a percentage and must parse as a decimal. With 500
            // and "3", the fee is 500 × 0.03 = 15.00; CEILING rounds any fraction up to the next
            // cent. When cooperationMoney is null, the stored commission is returned instead.
            return cooperationMoney.multiply(new BigDecimal(ConfigUtils.getConfigValue("partner.payment.channel")).divide(new BigDecimal(100))).setScale(2, RoundingMode.CEILING);
        }
        return this.commission;
    }

    public BigDecimal getCooperationMoney(){
        if(Objects.nonNull(cooperationMoney)){
            // Returns the amount plus the fee: 500 with "3" gives 500 × 1.03 = 515.00. The stored
            // value is kept raw, so getCommission still bases its fee on the original amount.
            return cooperationMoney.multiply(new BigDecimal(ConfigUtils.getConfigValue("partner.payment.channel"))
                    .divide(new BigDecimal(100)).add(new BigDecimal(1))).setScale(2, RoundingMode.CEILING);
        }
        return null;
    }
}
