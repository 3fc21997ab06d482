/*
 * Request object for a partner's update to a cooperation record. It carries bean-validation limits
 * on the record id, amount and text fields. Hidden server-side fields are filled when the object
 * is constructed, from SellerProfileUtil and the current Sa-Token login. Hand-written getters
 * derive the values that callers read: they normalise the phone number, stamp the phone-fill time
 * and infer the contact channel.
 */
package com.ixnomex.system.domain.ro;

import cn.dev33.satoken.stp.StpUtil;

import com.ixnomex.common.enums.ContactChannelEnum;
import com.ixnomex.common.enums.PlatformSourceEnum;
import com.ixnomex.common.utils.SellerProfileUtil;
import com.ixnomex.common.utils.StringUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

import org.hibernate.validator.constraints.Length;

/**
 * Lombok generates accessors only for fields without a hand-written one, so the phone, fill-time
 * and channel getters below replace the plain generated versions.
 */
@Data
@Slf4j
public class TtsRecordUpdateFromPartnerRO {

    /**
     * 合作记录编号
     */
    @ApiModelProperty(value = "合作记录编号", required = true)
    @NotNull(message = "合作记录编号-不能为空")
    private Long recordId;

    /**
     * 达人ID
     */
    @ApiModelProperty(value = "达人ID")
    private Long ttsCreatorId = -1L;

    /**
     * 达人Handle
     */
    @ApiModelProperty(value = "达人Handle")
    private String creatorHandle;

    /**
     * 推广计划ID
     */
    @ApiModelProperty(value = "推广计划ID")
    private Long promotionPlanId;

    /**
     * 推广计划来源
     */
    @ApiModelProperty(value = "推广计划来源：1-团队创建，2-外部授权")
    private Integer promotionPlanSource;

    /**
     * 产品id
     */
    @ApiModelProperty(value = "产品id")
    private Long productId;
    /**
     * 一级sku
     */
    @ApiModelProperty(value = "一级sku")
    private String sku;

    /**
     * 二级sku
     */
    @ApiModelProperty(value = "二级sku")
    private String sku2;

    /**
     * sku数量
     */
    @ApiModelProperty(value = "SKU数量")
    private Integer skuNbr;

    /**
     * 合作金额
     */
    @ApiModelProperty(value = "合作金额")
    @Digits(integer = 13, fraction = 2, message = "合作金额-整数位数不能超过13位，小数位数不能超过2位")
    private BigDecimal cooperationMoney = BigDecimal.ZERO;
    /**
     * 收件人名称
     */
    @ApiModelProperty(value = "收件人名称")
    private String creatorAddressName;
    /**
     * 联系电话
     */
    @ApiModelProperty(value = "联系电话")
    private String creatorAddressTel;
    /**
     * 州
     */
    @ApiModelProperty(value = "州")
    private String creatorAddressProvince;
    /**
     * 城市
     */
    @ApiModelProperty(value = "城市")
    private String creatorAddressCity;
    /**
     * 详细地址
     */
    @ApiModelProperty(value = "详细地址")
    private String creatorAddress;
    /**
     * 原始地址
     */
    @ApiModelProperty(value = "原始地址")
    private String creatorAddressOriginal;
    /**
     * 邮编
     */
    @ApiModelProperty(value = "邮编")
    private String creatorAddressZipcode;
    /**
     * 提报原因（达人推荐原因）
     */
    @ApiModelProperty(value = "提报原因（达人推荐原因）")
    @Length(max = 200, message = "提报原因-长度不能超过200个字符")
    private String submitRecordReason;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注")
    @Length(max = 200, message = "备注-长度不能超过200个字符")
    private String remark;
    /**
     * 会话编号
     */
    @ApiModelProperty(value = "会话编号")
    private String dialogueId;
    /**
     * 新增审核记录实体
     */
    @ApiModelProperty(value = "新增审核记录实体")
    private RecordReviewPartnerLogRO recordReviewLog;

    /**
     * 填写电话时间
     */
    @ApiModelProperty(hidden = true)
    private Date fillPhoneTime;


    /**
     * 行为渠道，未显式设置时按会话编号推断
     */
    @ApiModelProperty(hidden = true)
    private Integer channel;
    /**
     * 创建类型
     */
    @ApiModelProperty(hidden = true)
    private Integer createType = 2;
    /**
     * 数据来源
     */
    @ApiModelProperty(hidden = true)
    private Integer dataSource = PlatformSourceEnum.PROVIDER.getCode();
    /**
     * 卖方id
     */
    @ApiModelProperty(hidden = true)
    @JsonIgnore
    private Long sellerProfileId = SellerProfileUtil.getId();
    /**
     * Read once when the object is constructed, so the instance must be built while a Sa-Token
     * login is present for the request.
     */
    @ApiModelProperty(hidden = true)
    @JsonIgnore
    private String updateBy = StpUtil.getLoginIdAsString();

    // 未带 +1 区号时补全
    public String getCreatorAddressTel(){
        // Both null and the empty string come back as null, so callers never see an empty phone
        // value.
        if (creatorAddressTel == null || creatorAddressTel.isEmpty()) {
            return null;
        }
        // For example, "5551234567" becomes "+15551234567", while "+15551234567" is returned
        // unchanged.
        if (!creatorAddressTel.startsWith("+1")) {
            return "+1" + creatorAddressTel;
        }
        return creatorAddressTel;
    }

    // 填写了电话时以当前时间作为填写时间
    public Date getFillPhoneTime(){
        // This tests the raw field, not the getter, so any non-blank phone gives a new timestamp
        // on every call and the stored fillPhoneTime is ignored. A blank or whitespace-only phone
        // falls back to the stored value.
        return StringUtils.isNotBlank(creatorAddressTel) ? new Date() : fillPhoneTime;
    }

    /**
     * A value set explicitly always wins over the inferred one.
     */
    public Integer getChannel(){
        if (channel != null) {
            return channel;
        }
        // For example, with a dialogueId of "abc" the channel is the EMAIL code. With a null or
        // blank dialogueId it is the TIKTOK code.
        return StringUtils.isNotBlank(dialogueId) ? ContactChannelEnum.EMAIL.getCode() : ContactChannelEnum.TIKTOK.getCode();
    }
}
