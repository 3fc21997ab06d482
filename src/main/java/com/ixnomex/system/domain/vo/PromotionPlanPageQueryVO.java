/*
 * Holds one row of the promotion plan list page. isActive is derived rather than stored: its
 * getter compares promotionStatus with the Status.DISABLED code and returns the ENABLED code for
 * any other value.
 */
package com.ixnomex.system.domain.vo;

import com.ixnomex.common.enums.Status;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.Objects;

/**
 * @description: 推广计划列表页需要的属性
 **/
@Data
public class PromotionPlanPageQueryVO {
    @ApiModelProperty(value = "推广计划编号")
    private Long id;

    @ApiModelProperty(value = "推广计划名称")
    private String promotionPlanName;

    @ApiModelProperty(value = "推广计划状态，数据字典：promotion_plan_status")
    private Integer promotionStatus;

    @ApiModelProperty(value = "交付进度(单位：%)")
    private Integer deliveryProgress;

    @ApiModelProperty(value = "交付数量")
    private Integer deliveryQuantity;

    @ApiModelProperty(value = "开始推广时间")
    private Date startPromotionDate;

    @ApiModelProperty(value = "结束推广时间")
    private Date endPromotionDate;

    public Integer getIsActive() {
        // For example, a status of 3 or a null status does not equal the DISABLED code, so it
        // reports ENABLED.
        if (!Objects.equals(this.promotionStatus, Status.DISABLED.getCode())) {
            return Status.ENABLED.getCode();
        }else {
            return Status.DISABLED.getCode();
        }
    }

    /**
     * The setter can still write this field, but the explicit getter never reads it.
     */
    @ApiModelProperty(value = "推广计划是否处于活动状态：0-关闭，1-开启")
    private Integer isActive;

    @ApiModelProperty(value = "来源：1-团队创建，2-外部授权")
    private Integer source;
}
