/*
 * Carries one cooperation record in a paged list response, described to Swagger through its
 * annotations, with Lombok's @Data generating plain accessors. Several getters are written by hand
 * and compute their results from other fields at read time. getId and getAccount return the hidden
 * recordId and reachAccount fields. The waybill status, reminder flag, reminder date, WhatsApp
 * connection state, phone number and review reason all depend on status, waybill, account and
 * send-status values set beforehand.
 */
package com.ixnomex.system.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.ixnomex.common.enums.CooperationStateEnum;
import com.ixnomex.common.utils.StringUtils;
import com.ixnomex.system.domain.ReleaseRecords;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import lombok.Data;

import org.joda.time.DateTime;

@ApiModel(value = "TtsRecordVO", description = "合作记录-分页-响应体")
@Data
public class TtsRecordByEmailVO {

    @ApiModelProperty(value = "触达记录ID")
    private Long id;

    /**
     * Source of the value returned by getId; setting id alone does not change what getId returns.
     */
    @ApiModelProperty(hidden = true)
    private Long recordId;

    @ApiModelProperty(value = "消息ID")
    private Long msgId;

    @ApiModelProperty(value = "达人Handle", example = "10000")
    private String creatorHandle;

    @ApiModelProperty(value = "达人uid", example = "10000")
    private String creatorUid;

    @ApiModelProperty(value = "渠道账号自增编号", example = "10000")
    private Long accountId;

    @ApiModelProperty(value = "达人ID", example = "10000")
    private Long ttsCreatorId;

    @ApiModelProperty(value = "渠道 0-Tiktok账号，1-Tiktok小店，2-whatsapp，3-Ycloud，4-邮件", example = "Tiktok账号")
    private Integer channel;

    @ApiModelProperty(value = "渠道账号", example = "15156156")
    private String account;

    /**
     * Source of the value returned by getAccount; the account field itself is never read back
     * through its getter.
     */
    @ApiModelProperty(hidden = true)
    private String reachAccount;

    @ApiModelProperty(value = "推广计划ID", example = "15156156")
    private Long promotionPlanId;

    @ApiModelProperty(value = "推广计划名称")
    private String promotionPlanName;

    @ApiModelProperty(value = "产品编号", example = "44584")
    private Long productId;

    @ApiModelProperty(value = "产品名称", example = "热风梳")
    private String productName;

    @ApiModelProperty(value = "状态 1-待回复，2-已回复，3-待内部审核，4-内部审核不通过，5-待商家审核，6-商家审核不通过，7-待完善地址，8-待寄样，9-待签收，10-待发布(待催促发布)，11-待给Adcode(待填写Adcode)，12-已完成，13-停止跟进", example = "1")
    private Integer status;

    @ApiModelProperty(value = "跟进人", example = "Alex李明")
    private String owner;

    @ApiModelProperty(value = "停止跟进原因 1-达人未读消息，2-达人已读未回复，3-达人个人理由拒绝发布，4-达人Adcode要付费，5-认为产品不好用", example = "1")
    private Integer stopFollowUpReason;

    @ApiModelProperty(value = "SKU编号")
    private Long skuId;

    @ApiModelProperty(value = "sku")
    private String sku;

    @ApiModelProperty(value = "SKU数量")
    private Integer skuNbr;

    @ApiModelProperty(value = "收件人名称")
    private String creatorAddressName;

    @ApiModelProperty(value = "收件人电话")
    private String creatorAddressTel;

    @ApiModelProperty(value = "收件人-州")
    private String creatorAddressProvince;

    @ApiModelProperty(value = "收件人-城市")
    private String creatorAddressCity;

    @ApiModelProperty(value = "收件人-详细地址")
    private String creatorAddress;

    @ApiModelProperty(value = "原始地址")
    private String creatorAddressOriginal;

    @ApiModelProperty(value = "邮编")
    private String creatorAddressZipcode;

    @ApiModelProperty(value = "物流状态 1-待寄样，2-暂无轨迹，3-运送中，4-已签收，5-异常，6-未查询到单号")
    private Integer wayBillStatus;

    @ApiModelProperty(value = "物流服务商")
    private String wayBillServiceProvider;

    @ApiModelProperty(value = "物流单号")
    private String wayBillNbr;

    @ApiModelProperty(value = "商品发货时间")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date wayBillDispatchTime;

    @ApiModelProperty(value = "物流单更新时间")
    private Date wayBillUpdateTime;

    @ApiModelProperty(value = "提交商家寄样时间")
    private Date sampleSubmissionTime;

    @ApiModelProperty(value = "创建类型 1-自动，2-手动")
    private Integer createType;

    @ApiModelProperty(value = "视频链接")
    private String videoLink;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "服务商跟进人")
    private String sellersName;


    @JsonFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "催促日期")
    private Date reminderDate;

    /**
     * The stored value is not read by getIsShowReminder, which recomputes the flag from status.
     */
    @ApiModelProperty(value = "是否显示催促提醒 true：是，false or null：否")
    private boolean isShowReminder;

    @ApiModelProperty(value = "转人工原因")
    private String transferReason;

    @ApiModelProperty(value = "达人WhatsApp账号")
    private String creatorAccount;

    @ApiModelProperty(value = "发送WhatsApp账号")
    private String sendAccount;

    @ApiModelProperty(value = "是否接入whatsapp：0 or null-否，1-接入成功，2-接入失败")
    private Integer isWhatsAppConnected;

    @ApiModelProperty(value = "WhatsApp消息发送状态")
    private String wsSendStatus;

    @ApiModelProperty(value = "发布记录")
    private List<ReleaseRecords> releaseRecords;

    @ApiModelProperty(value = "达人合作金额")
    private BigDecimal cooperationMoney;

    @ApiModelProperty(value = "审核不通过原因")
    private String reason;

    @ApiModelProperty(value = "发布数量")
    private Integer releaseNum;

    /**
     * Returned by getReason only when status is the internal-review-failed code.
     */
    @ApiModelProperty(hidden = true)
    private String internalReviewReason;

    /**
     * Returned by getReason only when status is the merchant-review-failed code.
     */
    @ApiModelProperty(hidden = true)
    private String sellerReviewReason;

    @ApiModelProperty(value = "寄样方式：1-线上审样，2-线下寄样")
    private Integer sampleSendMethod;

    @ApiModelProperty(value = "寄样方式：1-线上审样，2-线下寄样")
    private List<Integer> sampleSendMethods;

    @ApiModelProperty(value = "sku信息")
    private SkuInfoVO skuInfo;

    public Long getId() {
        return this.recordId;
    }

    public String getAccount() {
        return this.reachAccount;
    }

    public Integer getWayBillStatus() {
        // A record with neither a waybill status nor a waybill number reports 1, pending sample
        // dispatch. A record with a number but no status still returns null.
        if (Objects.isNull(this.wayBillStatus) && StringUtils.isEmpty(this.wayBillNbr)) {
            return 1;
        }
        return this.wayBillStatus;
    }

    public boolean getIsShowReminder() {
        // The result is true only for the two codes listed. A null status matches neither code, so
        // the result is false.
        return Arrays.asList(CooperationStateEnum.WAIT_PUBLISH.getCode(), CooperationStateEnum.WAIT_ADCODE_ASSIGNMENT.getCode()).contains(this.status);
    }

    public Date getReminderDate() {
        // Both sides are cut to midnight, so the comparison is by calendar day. A reminder dated
        // yesterday is replaced with midnight tomorrow, while one dated today or later is returned
        // unchanged. In Joda, a null instant means now, so a null reminderDate compares as today
        // and is returned as null.
        return DateTime.now().withTimeAtStartOfDay().toDate().after(new DateTime(this.reminderDate).withTimeAtStartOfDay().toDate())
                ? DateTime.now().plusDays(1).withTimeAtStartOfDay().toDate() : this.reminderDate;
    }

    public Integer getIsWhatsAppConnected() {
        // A non-blank creator account wins and gives 1, whatever the send status. Otherwise a
        // "failed" or "delete" send status gives 2, and anything else, including null, gives 0.
        return StringUtils.isNotBlank(this.creatorAccount) ? 1
                : (Arrays.asList("failed", "delete").contains(this.wsSendStatus) ? 2 : 0);
    }

    /**
     * 取出电话前面的+1
     */
    public String getCreatorAddressTel() {
        // Empty input is turned into null, but a string of spaces passes through.
        if (this.creatorAddressTel == null || this.creatorAddressTel.isEmpty()) {
            return null;
        }
        // Only one leading "+1" is removed. For example, "+1234" becomes "234", and "+1" alone
        // becomes an empty string.
        if (this.creatorAddressTel.startsWith("+1")) {
            return this.creatorAddressTel.substring(2);
        }
        return this.creatorAddressTel;
    }

    public String getReason(){
        // The stored reason field is ignored. The result depends only on status: the internal
        // reason for an internal rejection, the seller reason for a merchant rejection, and null
        // for every other status.
        if(Objects.equals(this.status,CooperationStateEnum.INTERNAL_REVIEW_FAILED.getCode())){
            return this.internalReviewReason;
        }
        if(Objects.equals(this.status,CooperationStateEnum.MERCHANT_REVIEW_FAILED.getCode())){
            return this.sellerReviewReason;
        }
        return null;
    }

}
