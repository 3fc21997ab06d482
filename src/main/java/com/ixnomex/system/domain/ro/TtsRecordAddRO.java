/*
 * Holds the request data for adding an outreach record, with bean-validation rules on the handle,
 * channel, cooperation amount and submit reason, and with Lombok generating the remaining
 * accessors. Three getters are written by hand, so Lombok does not generate those: the reach
 * account falls back to a stored value, the fill-phone time follows whether a phone is present,
 * and the phone number gets a "+1" prefix.
 */
package com.ixnomex.system.domain.ro;

import com.ixnomex.common.utils.StringUtils;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

@Data
public class TtsRecordAddRO {

    @ApiModelProperty("触达记录ID")
    private Long recordId;

    @ApiModelProperty("达人ID")
    private Long ttsCreatorId;

    @NotBlank(message = "达人Handle-不能为空")
    @ApiModelProperty(value = "达人Handle", required = true)
    private String creatorHandle;

    @ApiModelProperty("推广计划ID")
    private Long promotionPlanId;

    @ApiModelProperty("产品id")
    private Long productId;

    @ApiModelProperty("产品名称")
    private String productName;

    @NotNull(message = "渠道-不能为空")
    @ApiModelProperty(value = "渠道 0-Tiktok账号，1-Tiktok小店，2-whatsapp，3-Ycloud，4-邮件", example = "Tiktok账号", required = true)
    private Integer channel;

    @ApiModelProperty("渠道账号id")
    private Long accountId;

    @ApiModelProperty("渠道账号")
    private String account;

    @ApiModelProperty(hidden = true)
    private String reachAccount;

    /**
     * Prefers account whenever StringUtils reports it as not blank; otherwise returns the stored
     * reachAccount, which may be null.
     */
    public String getReachAccount(){
        if(StringUtils.isNotBlank(this.account)){
            return this.account;
        }
        return this.reachAccount;
    }

    @ApiModelProperty("SKU编号")
    private Long skuId;

    @ApiModelProperty("一级sku")
    private String sku;

    @ApiModelProperty("二级sku")
    private String sku2;

    @ApiModelProperty("SKU数量")
    private Integer skuNbr;

    @ApiModelProperty("收件人名称")
    private String creatorAddressName;

    @ApiModelProperty("联系电话")
    private String creatorAddressTel;

    @ApiModelProperty("州")
    private String creatorAddressProvince;

    @ApiModelProperty("城市")
    private String creatorAddressCity;

    @ApiModelProperty("详细地址")
    private String creatorAddress;

    @ApiModelProperty("原始地址")
    private String creatorAddressOriginal;

    @ApiModelProperty("邮编")
    private String creatorAddressZipcode;

    /**
     * Defaults to 2 unless a caller sets another value.
     */
    @ApiModelProperty(hidden = true)
    private Integer createType = 2;

    @ApiModelProperty("达人WhatsApp账号")
    private String creatorAccount;

    @ApiModelProperty("发送WhatsApp账号")
    private String sendAccount;

    @ApiModelProperty(hidden = true)
    private Date fillPhoneTime;

    /**
     * Checks the raw field rather than the prefixed getter, so each call with a phone returns a
     * fresh current time and ignores the stored value; two calls can differ.
     */
    public Date getFillPhoneTime() {
        if(StringUtils.isNotBlank(this.creatorAddressTel)){
            return new Date();
        }

        return this.fillPhoneTime;
    }

    @ApiModelProperty("无地址提审：true-是，false or null-否")
    private Boolean noAddress;

    @ApiModelProperty("寄样方式：1-线上审样，2-线下寄样")
    private Integer sampleSendMethod;

    @ApiModelProperty("合作金额")
    @Digits(integer = 13, fraction = 2, message = "合作金额-整数位数不能超过13位，小数位数不能超过2位")
    private BigDecimal cooperationMoney;

    @ApiModelProperty("备注")
    private String remark;

    /**
     * Null passes; only text longer than 200 characters is rejected.
     */
    @Length(max = 200, message = "提报原因-长度不能超过200个字符")
    @ApiModelProperty("提报原因（达人推荐原因）")
    private String submitRecordReason;

    /**
     * Returns the phone number with a "+1" prefix added when missing.
     */
    public String getCreatorAddressTel() {
        // An empty string becomes null, so callers never see "".
        if (creatorAddressTel == null || creatorAddressTel.isEmpty()) {
            return null;
        }
        // For example, "5551234" is returned as "+15551234", while "+15551234" is returned
        // unchanged.
        if (!creatorAddressTel.startsWith("+1")) {
            return "+1" + creatorAddressTel;
        }
        return creatorAddressTel;
    }


}
