/*
 * Carries the data the promotion plan launch page needs, with platform and target defaulting to 1.
 * The toggle list is filled from the hidden JSON string processToggles: each call to
 * getProcessToggleList reparses that string when it is non-empty, replacing any list set directly,
 * and falls back to an empty list if parsing throws. When the string is null or empty, whatever
 * list was last set is returned unchanged, possibly null.
 */
package com.ixnomex.system.domain.vo;

import com.alibaba.fastjson2.JSON;
import com.ixnomex.common.utils.StringUtils;
import com.ixnomex.system.domain.ProcessToggle;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @description:推广计划发起页需要的信息
 **/
@Data
public class PromotionPlanInfoVO {
    @ApiModelProperty(value = "推广计划编号")
    private Long id;

    @ApiModelProperty(value = "推广计划名")
    private String promotionPlanName;

    @ApiModelProperty(value = "描述")
    private String desc;

    @ApiModelProperty(value = "推广平台：1-Tiktok - 美区")
    private Integer promotionPlatform = 1;

    @ApiModelProperty(value = "推广目标：1-视频发布数量")
    private Integer promotionTarget = 1;

    @ApiModelProperty(value = "推广链接")
    private String promotionLink;

    @ApiModelProperty(value = "交付数量")
    private Integer deliveryQuantity;

    @ApiModelProperty(value = "开始推广时间")
    private Date startPromotionDate;

    @ApiModelProperty(value = "结束推广时间")
    private Date endPromotionDate;

    @ApiModelProperty(value = "接受付费：0-否，1-是")
    private Integer acceptPayment;

    @ApiModelProperty(value = "合作金额上限")
    private BigDecimal cooperationMoneyMax;

    @ApiModelProperty(value = "合作brief")
    private String brief;

    @ApiModelProperty(value = "推广计划状态：0-已暂停，1-草稿，2-待推广，3-推广中，4-已完成")
    private Integer promotionStatus;

    @ApiModelProperty(value = "流程切换(达人合作流程设置)")
    private List<ProcessToggle> processToggleList;

    public List<ProcessToggle> getProcessToggleList() {
        if (StringUtils.isNotEmpty(this.processToggles )) {
            try {
                // Reparsing overwrites the field, so a list stored through the setter is lost
                // whenever processToggles holds text.
                this.processToggleList = JSON.parseArray(this.processToggles , ProcessToggle.class);
            }catch (Exception e) {
                // Malformed JSON gives an empty list instead of an exception, so callers cannot
                // see the parse error.
                this.processToggleList = new ArrayList<>();
            }

        }
        return this.processToggleList;
    }

    @ApiModelProperty(value = "来源：1-团队创建，2-外部授权")
    private Integer source;

    /**
     * Raw JSON array of toggles, kept out of the API docs; it is the source that
     * getProcessToggleList parses.
     */
    @ApiModelProperty(hidden = true)
    private String processToggles;
}
