/*
 * Holds one statistics row of reach-record status counts for a date and creation type, as a plain
 * data object with no logic of its own; Lombok generates accessors, equals, both constructors and
 * a builder.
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
*
*/
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ApiModel(value = "StatisticsTtsRecordStatusByUpload", description = "按产品统计触达记录的状态信息")
public class StatisticsTtsRecordStatusByUpload {

    /**
     * With ASSIGN_ID, MyBatis-Plus fills a generated numeric id on insert when this field is null.
     */
    @TableId(type = IdType.ASSIGN_ID)
    @ApiModelProperty(value = "主键编号")
    private Long id;

    @ApiModelProperty(value = "统计日期")
    private Date statisticalDate;

    /**
     * Only 1 (online) and 2 (offline, manual) are described, and the class does not enforce either
     * value.
     */
    @ApiModelProperty(value = "创建类型 1-线上，2-线下(手动)")
    private Integer createType;

    /**
     * The counts are boxed Integer fields, so an unset count stays null rather than 0, and code
     * that sums them must handle null.
     */
    @ApiModelProperty(value = "机器成功触达-总计")
    private Integer successReachCount;

    @ApiModelProperty(value = "已回复-总计")
    private Integer repliedCount;

    @ApiModelProperty(value = "内部审核处理-总计")
    private Integer internalAuditProcessedCount;

    @ApiModelProperty(value = "内部审核通过-总计")
    private Integer internalAuditPassedCount;

    @ApiModelProperty(value = "商家审核处理-总计")
    private Integer merchantAuditProcessedCount;

    @ApiModelProperty(value = "商家审核通过-总计")
    private Integer merchantAuditApprovedCount;

    @ApiModelProperty(value = "待完善地址-总计")
    private Integer addressImprovementNeededCount;

    @ApiModelProperty(value = "待寄样-总计")
    private Integer sampleDeliveryPendingCount;

    @ApiModelProperty(value = "待签收-总计")
    private Integer signaturePendingCount;

    @ApiModelProperty(value = "待给Adcode-总计")
    private Integer adcodeAssignmentPendingCount;

    @ApiModelProperty(value = "已完成-总计")
    private Integer completedCount;

}
