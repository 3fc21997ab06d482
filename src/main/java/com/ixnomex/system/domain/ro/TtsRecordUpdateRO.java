/*
 * Request body that updates one outreach record with creator, product, channel, shipping-address,
 * cooperation and review data in a single call. Lombok @Data generates accessors, and four getters
 * override them to derive their values. The validation annotations sit on fields, so they check
 * the raw values before any getter reshapes them.
 */
package com.ixnomex.system.domain.ro;

import com.ixnomex.common.utils.StringUtils;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.Digits;
import javax.validation.constraints.Pattern;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

/**
 * 聚合更新达人请求
 */
@Data
public class TtsRecordUpdateRO {

    @ApiModelProperty("触达记录ID")
    private Long id;
    /**
     * Hidden from the API docs; its getter ignores this field and returns id, so a value set here
     * is never read back.
     */
    @ApiModelProperty(hidden = true)
    private Long recordId;
    @ApiModelProperty("达人ID")
    private Long ttsCreatorId;
    @ApiModelProperty("达人Handle")
    private String creatorHandle;
    @ApiModelProperty("推广计划ID")
    private Long promotionPlanId;
    @ApiModelProperty("产品id")
    private Long productId;
    @ApiModelProperty("产品名称")
    private String productName;
    @ApiModelProperty(value = "渠道 0-Tiktok账号，1-Tiktok小店，2-whatsapp，3-Ycloud，4-邮件", example = "Tiktok账号")
    private Integer channel;
    @ApiModelProperty("渠道账号id")
    private Long accountId;
    @ApiModelProperty("渠道账号")
    private String account;
    /**
     * Read only as a fallback when account is blank.
     */
    @ApiModelProperty(hidden = true)
    private String reachAccount;
    @ApiModelProperty("SKU编号")
    private Long skuId;
    @ApiModelProperty("一级sku")
    private String sku;
    @ApiModelProperty("二级sku")
    private String sku2;
    /**
     * Defaults to one unit when the request omits the quantity.
     */
    @ApiModelProperty("SKU数量")
    private Integer skuNbr = 1;
    @ApiModelProperty("收件人名称")
    @Length(max = 50, message = "收件人名称-长度不能超过50个字符")
    private String creatorAddressName;
    /**
     * Length and Pattern check the stored digits, up to 10 of them, before the getter adds a
     * prefix; an empty string or null passes both checks.
     */
    @ApiModelProperty("电话")
    @Length(max = 10, message = "电话-长度不能超过10个字符")
    @Pattern(regexp = "^[0-9]*$", message = "电话格式不正确，必须是纯数字")
    private String creatorAddressTel;
    @ApiModelProperty("州")
    @Length(max = 50, message = "州-长度不能超过50个字符")
    private String creatorAddressProvince;
    @ApiModelProperty("城市")
    @Length(max = 50, message = "城市-长度不能超过50个字符")
    private String creatorAddressCity;
    @ApiModelProperty("详细地址")
    @Length(max = 1000, message = "详细地址-长度不能超过1000个字符")
    private String creatorAddress;
    @ApiModelProperty("原始地址（完整地址）")
    @Length(max = 1000, message = "原始地址-长度不能超过1000个字符")
    private String creatorAddressOriginal;
    /**
     * The pattern accepts an empty string, so a blank zipcode is still valid.
     */
    @ApiModelProperty("邮编")
    @Pattern(regexp = "^[0-9]*$", message = "邮编错误，请重新填写")
    @Length(max = 50, message = "邮编-长度不能超过50个字符")
    private String creatorAddressZipcode;
    @ApiModelProperty("创建类型 1-线上，2-线下(手动)")
    private Integer createType;
    @ApiModelProperty(value = "停止跟进原因 1-达人未读消息，2-达人已读未回复，3-达人个人理由拒绝发布，4-达人Adcode要付费，5-认为产品不好用", example = "1")
    private Integer stopFollowUpReason;
    @ApiModelProperty(value = "催促日期", example = "2020-01-01")
    private Date reminderDate;
    @ApiModelProperty("合作意愿的阶段 0-已回复, 1-确认合作意愿, 2-询问addr信息, 3-询问phone信息, 4-人工处理, 5-不愿合作, 6-内部审核")
    private Integer cooperationInquiryStatus;
    @ApiModelProperty("转人工原因")
    @Length(max = 50, message = "转人工原因-长度不能超过50个字符")
    private String transferReason;
    @ApiModelProperty("达人WhatsApp账号")
    private String creatorAccount;
    @ApiModelProperty("发送WhatsApp账号")
    private String sendAccount;
    @ApiModelProperty("商品发布信息")
    private List<ReleaseRecordsAddOrUpdateRO> releaseRecords;
    @ApiModelProperty("合作金额")
    @Digits(integer = 13, fraction = 2, message = "合作金额-整数位数不能超过13位，小数位数不能超过2位")
    private BigDecimal cooperationMoney;
    /**
     * The getter never reads this stored value; it derives the time from the phone field instead.
     */
    @ApiModelProperty(hidden = true)
    private Date fillPhoneTime;
    @ApiModelProperty("寄样方式：1-线上审样，2-线下寄样")
    private Integer sampleSendMethod;
    @ApiModelProperty("提报原因（达人推荐原因）")
    @Length(max = 200, message = "提报原因-长度不能超过200个字符")
    private String submitRecordReason;
    @ApiModelProperty("新增审核记录实体")
    private RecordReviewPartnerLogRO recordReviewLog;

    /**
     * 获取达人触达记录ID
     *
     * <p>
     * 获取记录ID
     *
     * @return 达人触达记录ID
     */
    public Long getRecordId() {
        // Mirrors id, so the record ID and the touch-record ID always read the same.
        return this.id;
    }

    /**
     * 渠道账号不为空时优先返回渠道账号
     */
    public String getReachAccount() {
        // isNotBlank treats a whitespace-only account such as "  " as absent and falls back to
        // reachAccount.
        if (StringUtils.isNotBlank(account)) {
            return account;
        }
        return reachAccount;
    }

    /**
     * 获取接收人地址电话
     *
     * <p>
     * 如果地址电话不为空，且不以+1开头，则添加+1前缀
     * 如果地址电话为空，则返回null
     *
     * @return 接收人地址电话
     */
    public String getCreatorAddressTel() {
        // For example, "5551234567" becomes "+15551234567"; an empty string yields null rather
        // than "".
        if (creatorAddressTel != null && !creatorAddressTel.isEmpty()) {
            if (!creatorAddressTel.startsWith("+1")) {
                return "+1" + creatorAddressTel;
            }
            // A value that already starts with +1 is returned unchanged.
            return creatorAddressTel;
        }
        return null;
    }

    /**
     * 获取填写电话时间
     *
     * <p>
     * 如果接收人地址电话不为空字符串，则返回当前时间
     * 否则返回null
     *
     * @return 填写电话时间，如果接收人地址电话为空字符串则返回null
     */
    public Date getFillPhoneTime() {
        // Checks the raw field, not the prefixed getter; each call creates a new Date, so two
        // reads give different timestamps.
        if (StringUtils.isNotEmpty(this.creatorAddressTel)) {
            return new Date();
        }
        return null;
    }
}
