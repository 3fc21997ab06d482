/*
 * Request body for adding or editing a promotion plan. Its fields mirror a plan, and
 * getProcessToggles turns the structured toggle list into the string form that a by-name property
 * copy reads. processToggleList and processToggles therefore feed the same value, and the getter
 * prefers the list. The seller profile is taken from SellerProfileUtil at construction and is kept
 * out of the JSON.
 */
package com.ixnomex.system.domain.ro;

import com.alibaba.fastjson2.JSON;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.ixnomex.common.utils.SellerProfileUtil;
import com.ixnomex.system.domain.ProcessToggle;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 推广计划-新增/修改-请求体, the request side of PromotionPlanInfoVO. PromotionPlanServiceImpl copies
 * it by property name into a PromotionPlan and saves it: a null id inserts, otherwise the row with
 * that id is updated.
 */
@Data
@ApiModel(value = "PromotionPlanPageRO", description = "推广计划-新增/修改-请求体")
public class PromotionPlanPageRO {

    /**
     * Null means a new plan. A value means the plan with that id is changed.
     */
    @ApiModelProperty(value = "推广计划编号，修改时必传")
    private Long id;

    @ApiModelProperty(hidden = true)
    @JsonIgnore
    private Long sellerProfileId = SellerProfileUtil.getId();

    @ApiModelProperty(value = "推广计划名")
    private String promotionPlanName;

    @ApiModelProperty(value = "描述")
    private String desc;

    @ApiModelProperty(value = "推广平台：1-Tiktok - 美区")
    private Integer promotionPlatform;

    @ApiModelProperty(value = "推广目标：1-视频发布数量")
    private Integer promotionTarget;

    @ApiModelProperty(value = "推广链接")
    private String promotionLink;

    @ApiModelProperty(value = "交付数量")
    private Integer deliveryQuantity;

    /**
     * Only the day is exchanged, in the form year-month-day. On input, the resulting Date is
     * midnight of that day in the mapper's time zone.
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "开始推广时间")
    private Date startPromotionDate;

    @JsonFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "结束推广时间")
    private Date endPromotionDate;

    /**
     * 0 means no and 1 means yes.
     */
    @ApiModelProperty(value = "接受付费：0-否，1-是")
    private Integer acceptPayment;

    /**
     * A BigDecimal, so the amount stays exact, unlike a double.
     */
    @ApiModelProperty(value = "合作金额上限")
    private BigDecimal cooperationMoneyMax;

    @ApiModelProperty(value = "合作brief")
    private String brief;

    /**
     * Five states, from 0 paused to 4 completed.
     */
    @ApiModelProperty(value = "推广计划状态：0-已暂停，1-草稿，2-待推广，3-推广中，4-已完成")
    private Integer promotionStatus;

    @ApiModelProperty(value = "来源：1-团队创建，2-外部授权")
    private Integer source;

    /**
     * Structured toggle list sent by the client. It is not stored as it is but serialized through
     * getProcessToggles.
     */
    @ApiModelProperty(value = "流程切换(达人合作流程设置)")
    private List<ProcessToggle> processToggleList;

    /**
     * Stored form of processToggleList; see getProcessToggles.
     */
    @ApiModelProperty(hidden = true)
    private String processToggles;

    /**
     * The JSON array of processToggleList when a list was given, so the copy into PromotionPlan
     * stores it; without a list, whatever was set on processToggles (possibly null).
     */
    public String getProcessToggles() {
        // The list wins whenever it is non-null, even when empty. An empty list yields the string
        // [] and replaces any toggles set on processToggles.
        if (this.processToggleList != null) {
            return JSON.toJSONString(this.processToggleList);
        }
        // With no list, the raw field is returned, and if neither was set the result is null.
        return this.processToggles;
    }
}
