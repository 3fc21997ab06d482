/*
 * Carries a partner's request to create a project work order for a creator, with bean-validation
 * rules on the incoming fields. Explicit getters replace the Lombok-generated ones for phone,
 * phone time, channel and sample method, so any code that reads the object sees derived values
 * rather than the raw stored ones. The seller profile and creator id are taken from the current
 * context when the object is constructed.
 */
package com.ixnomex.system.domain.ro;

import cn.dev33.satoken.stp.StpUtil;

import com.ixnomex.common.enums.ContactChannelEnum;
import com.ixnomex.common.enums.PlatformSourceEnum;
import com.ixnomex.common.enums.Status;
import com.ixnomex.common.utils.SellerProfileUtil;
import com.ixnomex.common.utils.StringUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

import org.hibernate.validator.constraints.Length;

/**
 * <p>合作伙伴- 提交新建立项工单RO</p>
 */
@Data
@Slf4j
public class TtsRecordAddFromPartnerRO {
    /**
     * Defaults to -1 when the request does not supply a creator id.
     */
    @ApiModelProperty("达人ID")
    private Long ttsCreatorId = -1L;
    @NotBlank(message = "达人Handle-不能为空")
    @ApiModelProperty(value = "达人Handle", required = true)
    private String creatorHandle;
    @NotNull(message = "推广计划ID-不能为空")
    @ApiModelProperty(value = "推广计划ID", required = true)
    private Long promotionPlanId;
    @NotNull(message = "推广计划来源-不能为空")
    @ApiModelProperty(value = "推广计划来源：1-团队创建，2-外部授权", required = true)
    private Integer promotionPlanSource;
    @ApiModelProperty("产品id")
    private Long productId;
    @ApiModelProperty("一级sku")
    private String sku;
    @ApiModelProperty("二级sku")
    private String sku2;
    @ApiModelProperty("SKU数量")
    private Integer skuNbr;
    /**
     * Allows at most 13 integer digits and 2 fraction digits, so 12345.67 passes but 12345.678 is
     * rejected.
     */
    @Digits(integer = 13, fraction = 2, message = "合作金额-整数位数不能超过13位，小数位数不能超过2位")
    @ApiModelProperty("合作金额")
    private BigDecimal cooperationMoney = BigDecimal.ZERO;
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
    @ApiModelProperty("提报原因（达人推荐原因）")
    @Length(max = 200, message = "提报原因-长度不能超过200个字符")
    private String submitRecordReason;
    @ApiModelProperty("备注")
    @Length(max = 200, message = "备注-长度不能超过200个字符")
    private String remark;
    @ApiModelProperty("会话编号")
    private String dialogueId;
    @ApiModelProperty(hidden = true)
    private Date fillPhoneTime;
    /**
     * Serves only as the fallback value; getChannel replaces it whenever a dialogue id is present.
     */
    @ApiModelProperty(hidden = true)
    private Integer channel = ContactChannelEnum.TIKTOK.getCode();
    @ApiModelProperty(hidden = true)
    private Integer createType = 2;
    @ApiModelProperty(hidden = true)
    private Integer sampleSendMethod;
    @ApiModelProperty(hidden = true)
    private Integer dataSource = PlatformSourceEnum.PROVIDER.getCode();
    /**
     * Set when the object is constructed and ignored by JSON binding, so a request body cannot set
     * it.
     */
    @ApiModelProperty(hidden = true)
    @JsonIgnore
    private Long sellerProfileId = SellerProfileUtil.getId();
    /**
     * Holds the logged-in id as a string, taken at construction like the seller profile id.
     */
    @ApiModelProperty(hidden = true)
    @JsonIgnore
    private String createBy = StpUtil.getLoginIdAsString();

    /**
     * <p>获取达人收货联系电话</p>
     */
    public String getCreatorAddressTel() {
        // Null or empty input yields null, but a whitespace-only value is not empty and still gets
        // the prefix.
        if (creatorAddressTel == null || creatorAddressTel.isEmpty()) {
            return null;
        }
        // 检查是否以 +1 开头, 如果不是则添加 +1 前缀
        if (!creatorAddressTel.startsWith("+1")) {
            return "+1" + creatorAddressTel;
        }
        return creatorAddressTel;
    }

    /**
     * <p>获取填写联系电话的时间</p>
     */
    public Date getFillPhoneTime() {
        // A non-blank phone gives a fresh timestamp on every call, so two reads can differ;
        // otherwise the stored value is returned.
        return StringUtils.isNotBlank(creatorAddressTel) ? new Date() : fillPhoneTime;
    }

    /**
     * <p>获取联系渠道</p>
     */
    public Integer getChannel() {
        // A non-blank dialogue id forces the EMAIL channel code regardless of the stored channel.
        return StringUtils.isNotBlank(dialogueId) ? ContactChannelEnum.EMAIL.getCode() : channel;
    }

    /**
     * <p>获取寄样方式</p>
     */
    public Integer getSampleSendMethod() {
        // Objects.equals keeps a null plan source from throwing; a source equal to the ENABLED
        // code forces method 2.
        return Objects.equals(promotionPlanSource, Status.ENABLED.getCode()) ? Integer.valueOf(2) : sampleSendMethod;
    }
}
