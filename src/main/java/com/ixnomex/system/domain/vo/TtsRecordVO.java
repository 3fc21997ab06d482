/*
 * Holds one cooperation record for a paged response. Lombok's @Data supplies the plain accessors,
 * while the hand-written getters below replace some of them so that the serialized values are
 * derived from other fields. Hidden fields such as recordId, reachAccount, internalReviewReason
 * and sellerReviewReason are raw inputs that getId, getAccount and getReason read in place of id,
 * account and reason. The derived getters read status, wayBillNbr, creatorAccount, wsSendStatus
 * and owner, so those fields must be filled in before the object is serialized.
 */
package com.ixnomex.system.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.ixnomex.common.enums.CooperationStateEnum;
import com.ixnomex.common.utils.StringUtils;
import com.ixnomex.common.vo.FileUploadInfoVO;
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

/**
 * Lombok generates no getter where a method of the same name is written by hand, so only the
 * setters of id, account, reason and the other overridden fields still touch their own fields.
 */
@Data
@ApiModel(value = "TtsRecordVO", description = "合作记录-分页-响应体")
public class TtsRecordVO {

    /**
     * The getId method below never reads this field, so callers that want a different exposed id
     * must set recordId instead.
     */
    @ApiModelProperty(value = "触达记录ID")
    private Long id;

    /**
     * This is the source of the exposed id and is hidden from the API model.
     */
    @ApiModelProperty(hidden = true)
    private Long recordId;

    @ApiModelProperty(value = "会话编号")
    private String dialogueId;

    @ApiModelProperty(value = "消息ID")
    private Long msgId;

    /**
     * 达人handle
     */
    @ApiModelProperty(value = "达人Handle",example = "10000")
    private String creatorHandle;

    /**
     * 达人uid
     */
    @ApiModelProperty(value = "达人uid",example = "10000")
    private String creatorUid;

    /**
     * 渠道账号自增编号
     */
    @ApiModelProperty(value = "渠道账号自增编号",example = "10000")
    private Long accountId;

    /**
     * 达人ID
     */
    @ApiModelProperty(value = "达人ID",example = "10000")
    private Long ttsCreatorId;

    /**
     * 渠道:0-Tiktok账号,1-Tiktok小店,2-whatsapp,3-Ycloud,4-邮件
     */
    @ApiModelProperty(value = "渠道 0-Tiktok账号，1-Tiktok小店，2-whatsapp，3-Ycloud，4-邮件",example = "Tiktok账号")
    private Integer channel;

    /**
     * 渠道账号
     */
    @ApiModelProperty(value = "渠道账号",example = "15156156")
    private String account;

    /**
     * 触达账号
     */
    @ApiModelProperty(hidden = true)
    private String reachAccount;

    /**
     * 推广计划ID
     */
    @ApiModelProperty(value = "推广计划ID",example = "15156156")
    private Long promotionPlanId;

    /**
     * 推广计划名称
     */
    @ApiModelProperty("推广计划名称")
    private String promotionPlanName;

    /**
     * 产品编号
     */
    @ApiModelProperty(value = "产品编号",example = "44584")
    private Long productId;

    /**
     * 产品名称
     */
    @ApiModelProperty(value = "产品名称",example = "热风梳")
    private String productName;

    /**
     * 状态,1待回复,2已回复,3待内部审核,4内部审核不通过,5待商家审核,6商家审核不通过,7待完善地址,8待寄样,9待签收，10待发布(待催促发布)，
     * 11待给Adcode(待填写Adcode)，12已完成，13停止跟进
     */
    @ApiModelProperty(value = "状态 1-待回复，2-已回复，3-待内部审核，4-内部审核不通过，5-待商家审核，6-商家审核不通过，7-待完善地址，8-待寄样，9-待签收，10-待发布(待催促发布)，11-待给Adcode(待填写Adcode)，12-已完成，13-停止跟进",example = "1")
    private Integer status;

    /**
     * 跟进人
     */
    @ApiModelProperty(value = "跟进人",example = "张三")
    private String owner;

    /**
     * 停止跟进原因
     */
    @ApiModelProperty(value = "停止跟进原因 1-达人未读消息，2-达人已读未回复，3-达人个人理由拒绝发布，4-达人Adcode要付费，5-认为产品不好用",example = "1")
    private Integer stopFollowUpReason;

    /**
     * SKU编号
     */
    @ApiModelProperty("SKU编号")
    private Long skuId;

    /**
     * 一级sku
     */
    @ApiModelProperty("一级sku")
    private String sku;

    /**
     * 二级sku
     */
    @ApiModelProperty("二级sku")
    private String sku2;

    /**
     * sku数量
     */
    @ApiModelProperty("SKU数量")
    private Integer skuNbr;

    /**
     * 收件人名称
     */
    @ApiModelProperty("收件人名称")
    private String creatorAddressName;

    /**
     * 收件人电话
     */
    @ApiModelProperty("收件人电话")
    private String creatorAddressTel;

    /**
     * 收件人-州
     */
    @ApiModelProperty("收件人-州")
    private String creatorAddressProvince;

    /**
     * 收件人-城市
     */
    @ApiModelProperty("收件人-城市")
    private String creatorAddressCity;

    /**
     * 收件人-详细地址
     */
    @ApiModelProperty("收件人-详细地址")
    private String creatorAddress;

    /**
     * 原始地址
     */
    @ApiModelProperty("原始地址")
    private String creatorAddressOriginal;

    /**
     * 邮编
     */
    @ApiModelProperty("邮编")
    private String creatorAddressZipcode;

    /**
     * 物流状态 1-待寄样，2-暂无轨迹，3-运送中，4-已签收，5-异常，6-未查询到单号
     */
    @ApiModelProperty("物流状态 1-待寄样，2-暂无轨迹，3-运送中，4-已签收，5-异常，6-未查询到单号")
    private Integer wayBillStatus;

    /**
     * 物流服务商
     */
    @ApiModelProperty("物流服务商")
    private String wayBillServiceProvider;

    /**
     * 物流单号
     */
    @ApiModelProperty("物流单号")
    private String wayBillNbr;

    /**
     * 商品发货时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty("商品发货时间")
    private Date wayBillDispatchTime;

    /**
     * 物流单更新时间
     */
    @ApiModelProperty("物流单更新时间")
    private Date wayBillUpdateTime;

    /**
     * 提交商家寄样时间
     */
    @ApiModelProperty("提交商家寄样时间")
    private Date sampleSubmissionTime;

    /**
     * 创建类型 1-自动，2-手动
     */
    @ApiModelProperty("创建类型 1-自动，2-手动")
    private Integer createType;

    /**
     * 视频链接
     */
    @ApiModelProperty("视频链接")
    private String videoLink;

    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    private Date createTime;

    /**
     * 服务商跟进人
     */
    @ApiModelProperty("服务商跟进人")
    private String sellersName;
    /**
     * 催促日期
     */
    @JsonFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty("催促日期")
    private Date reminderDate;

    /**
     * 是否显示催促提醒 true：是，false or null：否
     */
    @ApiModelProperty(value ="是否显示催促提醒 true：是，false or null：否")
    private boolean isShowReminder;

    /**
     * 转人工原因
     */
    @ApiModelProperty("转人工原因")
    private String transferReason;

    /**
     * 达人WhatsApp账号
     */
    @ApiModelProperty("达人WhatsApp账号")
    private String creatorAccount;

    /**
     * 发送WhatsApp账号
     */
    @ApiModelProperty("发送WhatsApp账号")
    private String sendAccount;

    /**
     * 是否接入whatsapp：0 or null-否，1-接入成功，2-接入失败
     */
    @ApiModelProperty(value = "是否接入whatsapp：0 or null-否，1-接入成功，2-接入失败")
    private Integer isWhatsAppConnected;

    /**
     * WhatsApp消息发送状态
     */
    @ApiModelProperty(value = "WhatsApp消息发送状态")
    private String wsSendStatus;

    /**
     * 发布记录
     */
    @ApiModelProperty(value = "发布记录")
    private List<ReleaseRecords> releaseRecords;

    /**
     * 达人合作金额
     */
    @ApiModelProperty(value = "达人合作金额")
    private BigDecimal cooperationMoney;

    /**
     * 审核不通过原因
     */
    @ApiModelProperty(value = "审核不通过原因")
    private String reason;

    /**
     * 发布数量
     */
    @ApiModelProperty(value = "发布数量")
    private Integer releaseNum;

    /**
     * 内部审核不通过原因
     */
    @ApiModelProperty(hidden = true)
    private String internalReviewReason;

    /**
     * 商家审核不通过原因
     */
    @ApiModelProperty(hidden = true)
    private String sellerReviewReason;

    /**
     * 寄样方式：1-线上审样，2-线下寄样
     */
    @ApiModelProperty(value = "寄样方式：1-线上审样，2-线下寄样")
    private Integer sampleSendMethod;

    /**
     * 寄样方式：1-线上审样，2-线下寄样
     */
    @ApiModelProperty(value = "寄样方式：1-线上审样，2-线下寄样")
    private List<Integer> sampleSendMethods;

    /**
     * 推广计划来源：1-团队创建，2-外部授权
     */
    @ApiModelProperty(value = "推广计划来源：1-团队创建，2-外部授权")
    private Integer promotionPlanSource;

    /**
     * sku信息
     */
    @ApiModelProperty(value = "sku信息")
    private SkuInfoVO skuInfo;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注")
    private String remark;

    /**
     * 提报原因（达人推荐原因）
     */
    @ApiModelProperty(value = "提报原因（达人推荐原因）")
    private String submitRecordReason;

    /**
     * 审核记录ID（合同）
     */
    @ApiModelProperty(value = "审核记录ID（合同）")
    private Long reviewLogIdFromContract;

    /**
     * 附件信息
     */
    @ApiModelProperty(value = "附件信息")
    private FileUploadInfoVO attachmentInfo;

    /**
     * 涨价类型
     */
    @ApiModelProperty(hidden = true)
    private Integer priceIncreaseType;

    /**
     * 涨价内容
     */
    @ApiModelProperty(hidden = true)
    private String priceIncreaseContent;


    /**
     * 对外暴露的ID为触达记录ID
     */
    public Long getId(){
        // Returns null whenever recordId is unset, even if id was set.
        return this.recordId;
    }

    /**
     * 对外暴露的渠道账号为触达账号
     */
    public String getAccount(){
        return this.reachAccount;
    }

    /**
     * Falls back to 1 (waiting to ship the sample) only when no status has been stored and there
     * is no waybill number yet. For example, a null status with wayBillNbr "" gives 1, but a null
     * status with wayBillNbr "YT123" stays null.
     */
    public Integer getWayBillStatus(){
        if(Objects.isNull(wayBillStatus) && StringUtils.isEmpty(wayBillNbr)){
            return 1;
        }else{
            return wayBillStatus;
        }
    }

    /**
     * Computed from status alone, so the stored isShowReminder value never reaches this getter.
     * The status is compared with equals against the waiting-to-publish and waiting-for-Adcode
     * codes, and any other value, including null, gives false.
     */
    public boolean getIsShowReminder(){
        boolean isShow = Arrays.asList(
                CooperationStateEnum.WAIT_PUBLISH.getCode(),
                CooperationStateEnum.WAIT_ADCODE_ASSIGNMENT.getCode()
        ).contains(status);
        return isShow;
    }

    /**
     * 催促日期早于今天时返回明天
     */
    public Date getReminderDate(){
        // Both dates are cut to midnight so that only the calendar day is compared and the time of
        // day cannot make a same-day reminder look overdue.
        Date today = new DateTime().withTimeAtStartOfDay().toDate();
        // Joda treats a null instant as the current time, so a null reminderDate becomes today,
        // the comparison below is false, and null is returned.
        Date reminderDay = new DateTime(this.reminderDate).withTimeAtStartOfDay().toDate();
        // Suppose today is the 10th. A reminder on the 8th is overdue and becomes midnight of the
        // 11th, while a reminder on the 10th or later is returned unchanged, with its original
        // time of day.
        return today.after(reminderDay)?new DateTime().plusDays(1).withTimeAtStartOfDay().toDate():reminderDate;
    }

    public Integer getIsWhatsAppConnected(){
        // A non-blank creator WhatsApp account always wins and gives 1. Otherwise a send status of
        // exactly "failed" or "delete" gives 2, and anything else, null included, gives 0. The
        // stored isWhatsAppConnected field is ignored.
        return StringUtils.isNotBlank(creatorAccount)
                ?1
                :Arrays.asList("failed","delete").contains(wsSendStatus)?2:0;
    }

    /**
     * 去掉 +1 区号前缀
     */
    public String getCreatorAddressTel(){
        // Both a null number and an empty one come back as null, so callers only ever see null or
        // a non-empty string.
        if(creatorAddressTel != null && !creatorAddressTel.isEmpty()){
            // Any number beginning with "+1" loses those two characters, for example
            // "+15551234567" becomes "5551234567". Other country prefixes and numbers without a
            // plus sign are returned unchanged.
            if(creatorAddressTel.startsWith("+1")){return creatorAddressTel.substring(2);}
            else{return creatorAddressTel;}
        }else{return null;}
    }

    public String getReason(){
        // Status 4 (internal review failed) exposes the internal reason, status 6 (merchant review
        // failed) exposes the merchant reason, and every other status gives null, so a value set
        // on the reason field itself is never returned.
        if(Objects.equals(this.status,CooperationStateEnum.INTERNAL_REVIEW_FAILED.getCode())){
            return internalReviewReason;
        }else if(Objects.equals(this.status,CooperationStateEnum.MERCHANT_REVIEW_FAILED.getCode())){
            return sellerReviewReason;
        }
        return null;
    }

    public String getSellersName(){
        // Prefers the service-provider follower, falls back to owner when that is blank, and when
        // both are blank returns sellersName as stored, which may be null, empty or whitespace.
        if(StringUtils.isNotBlank(sellersName)){
            return sellersName;
        }else if(StringUtils.isNotBlank(owner)){
            return owner;
        }else{return sellersName;}
    }
}
