/*
 * Carries an email-based creator recommendation into a cooperation record, checked by
 * bean-validation annotations on the client-supplied fields. Hidden fields start with fixed
 * defaults, while the seller profile id and login id are read from the current context by field
 * initializers, so an instance must be created while a user is logged in. getCreateBy exposes the
 * creator only when no record id is set.
 */
package com.ixnomex.system.domain.ro;

import cn.dev33.satoken.stp.StpUtil;

import com.ixnomex.common.enums.PlatformSourceEnum;
import com.ixnomex.common.utils.SellerProfileUtil;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Objects;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

import org.hibernate.validator.constraints.Length;

/**
 * 邮件推荐达人RO
 * @Title: TtsRecordAddByEmailRO
 */
@Slf4j
@Data
public class TtsRecordAddByEmailRO {


    @ApiModelProperty("合作记录编号")
    private Long recordId;

    @ApiModelProperty("会话编号")
    private String dialogueId;

    @ApiModelProperty("达人ID")
    private Long ttsCreatorId = -1L;

    @ApiModelProperty(value = "达人Handle", required = true)
    @NotBlank(message = "达人Handle-不能为空")
    private String creatorHandle;

    @ApiModelProperty(value = "推广计划ID", required = true)
    @NotNull(message = "产品id-不能为空")
    private Long promotionPlanId;

    @ApiModelProperty("产品id")
    private Long productId;

    @ApiModelProperty("合作金额")
    @Digits(integer = 13, fraction = 2, message = "合作金额-整数位数不能超过13位，小数位数不能超过2位")
    private BigDecimal cooperationMoney = BigDecimal.ZERO;

    @ApiModelProperty("提报原因（达人推荐原因）")
    @Length(max = 200, message = "提报原因-长度不能超过200个字符")
    private String submitRecordReason;

    @ApiModelProperty("备注")
    @Length(max = 200, message = "备注-长度不能超过200个字符")
    private String remark;

    @ApiModelProperty(hidden = true)
    private Integer status = 3;

    @ApiModelProperty(hidden = true)
    private Integer channel = 4;

    @ApiModelProperty(hidden = true)
    private Integer createType = 2;

    @ApiModelProperty(hidden = true)
    private Integer dataSource = PlatformSourceEnum.PROVIDER.getCode();

    @ApiModelProperty(hidden = true)
    @JsonIgnore
    private Long sellerProfileId = SellerProfileUtil.getId();

    @ApiModelProperty(hidden = true)
    @JsonIgnore
    private String createBy = StpUtil.getLoginIdAsString();

    @ApiModelProperty(hidden = true)
    @JsonIgnore
    private String updateBy = StpUtil.getLoginIdAsString();

    public String getCreateBy() {
        // A null recordId marks a new record, so the stored creator is returned; with a recordId
        // set the getter returns null instead.
        return Objects.isNull(this.recordId) ? this.createBy : null;
    }

}
