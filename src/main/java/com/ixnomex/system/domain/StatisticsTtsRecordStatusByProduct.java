/*
 * Holds one row of outreach-record status counts for a single product, keyed by statistical date,
 * creation type and influencer source, from successful machine reach through audits, sampling and
 * completion. Lombok generates accessors, a builder and both constructors, and MyBatis-Plus maps
 * the fields to a table.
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

@ApiModel(value = "StatisticsTtsRecordStatusByProduct", description = "按产品统计触达记录的状态信息")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class StatisticsTtsRecordStatusByProduct {

    /**
     * With ASSIGN_ID, MyBatis-Plus fills a null id with a generated numeric id on insert, so
     * callers using the builder can leave it unset.
     */
    @TableId(type = IdType.ASSIGN_ID)
    @ApiModelProperty(value = "主键编号")
    private Long id;

    @ApiModelProperty(value = "产品编号")
    private Long productId;

    @ApiModelProperty(value = "产品名称")
    private String productName;

    @ApiModelProperty(value = "统计日期")
    private Date statisticalDate;

    @ApiModelProperty(value = "创建类型 1-线上，2-线下(手动)")
    private Integer createType;

    @ApiModelProperty(value = "推广达人筛选来源类型：0-系统，1-运营上传，2-fastmoss类目筛选")
    private Integer source;

    /**
     * Each count is a boxed Integer, so a builder call that skips a field leaves it null rather
     * than zero, and code summing these counts has to handle null.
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
