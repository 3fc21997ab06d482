/*
 * Holds one row of per-date outreach-record status totals, with Lombok generating accessors,
 * equality, a builder and both constructors, and Swagger annotations describing each field for API
 * docs. Nothing here computes or validates the counts.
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
 * <p>
 * 按产品统计触达记录的状态信息
 * </p>
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel(value = "StatisticsTtsRecordStatusByFastmoss", description = "按产品统计触达记录的状态信息")
public class StatisticsTtsRecordStatusByFastmoss {

    /**
     * When id is null at insert, MyBatis-Plus fills it with a generated numeric key, so builders
     * need not set it.
     */
    @TableId(type = IdType.ASSIGN_ID)
    @ApiModelProperty("主键编号")
    private Long id;

    @ApiModelProperty("统计日期")
    private Date statisticalDate;

    /**
     * Kept as a raw Integer; no check here limits it to the two documented codes.
     */
    @ApiModelProperty("创建类型 1-线上，2-线下(手动)")
    private Integer createType;

    /**
     * Every counter is a boxed Integer, so an unset total stays null rather than zero, and code
     * summing them must handle null.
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
