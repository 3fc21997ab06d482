/*
 * Holds one row of status counts for reach records on a statistical date, split by create type.
 * Lombok generates the accessors, builder and constructors, MyBatis-Plus maps it as a table
 * entity, and the Swagger annotations describe each field in the API docs.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * The all-args constructor backs the builder, while the no-args constructor lets frameworks create
 * empty instances and fill them through setters.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel(value = "StatisticsTtsRecordStatusBySystem", description = "按产品统计触达记录的状态信息")
public class StatisticsTtsRecordStatusBySystem {

    /**
     * With ASSIGN_ID, MyBatis-Plus generates the id on insert when it is left null.
     */
    @TableId(type = IdType.ASSIGN_ID)
    @ApiModelProperty("主键编号")
    private Long id;

    @ApiModelProperty("统计日期")
    private Date statisticalDate;

    @ApiModelProperty("创建类型 1-线上，2-线下(手动)")
    private Integer createType;

    /**
     * The counters are boxed Integer, so an unset count stays null rather than zero.
     */
    @ApiModelProperty("机器成功触达-总计")
    private Integer successReachCount;

    @ApiModelProperty("已回复-总计")
    private Integer repliedCount;

    @ApiModelProperty("内部审核处理-总计")
    private Integer internalAuditProcessedCount;

    @ApiModelProperty("内部审核通过-总计")
    private Integer internalAuditPassedCount;

    @ApiModelProperty("商家审核处理-总计")
    private Integer merchantAuditProcessedCount;

    @ApiModelProperty("商家审核通过-总计")
    private Integer merchantAuditApprovedCount;

    @ApiModelProperty("待完善地址-总计")
    private Integer addressImprovementNeededCount;

    @ApiModelProperty("待寄样-总计")
    private Integer sampleDeliveryPendingCount;

    @ApiModelProperty("待签收-总计")
    private Integer signaturePendingCount;

    @ApiModelProperty("待给Adcode-总计")
    private Integer adcodeAssignmentPendingCount;

    @ApiModelProperty("已完成-总计")
    private Integer completedCount;
}
