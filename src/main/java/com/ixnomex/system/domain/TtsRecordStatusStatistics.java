/*
 * Holds one report row of status statistics for content collaboration records: one statistical
 * date and creation type, with record counts for each workflow stage and BigDecimal rates
 * alongside them. Lombok generates the getters, setters, equals/hashCode, a builder and both
 * constructors, so callers can build a row fluently while mappers and Jackson use the no-argument
 * constructor. MyBatis-Plus maps each instance field to a column. When the id is left null on
 * insert, a snowflake-style id is assigned through ASSIGN_ID. publishedCount is marked exist =
 * false, so it is never read from or written to the table and must be set in code before use. Only
 * fields carrying @Excel are labelled for spreadsheet export; the reach, replied, added-record,
 * published, completed and stopped-tracking counts have none. statisticalDate is formatted by
 * Jackson as a day with no time part, so 2024-03-05 14:20 would be sent as "2024-03-05". The rates
 * are stored as given, and nothing here ties them to the counts.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.ixnomex.common.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 内容合作记录状态统计报表对象
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TtsRecordStatusStatistics {

    /**
     * Being static, this field is skipped by MyBatis-Plus column mapping, by Jackson and by
     * Lombok's accessor and builder generation.
     */
    private static final long serialVersionUID = 1L;

    /** 统计编号 */
    @TableId(type = IdType.ASSIGN_ID)
    @ApiModelProperty("统计编号")
    private Long id;

    /**统计日期*/
    @JsonFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty("统计日期")
    private Date statisticalDate;

    /** 创建类型 1-线上，2-线下(手动) */
    @Excel(name = "创建类型 1-线上，2-线下(手动)")
    @ApiModelProperty("创建类型 1-线上，2-线下(手动)")
    private Integer createType;

    /**
     * 机器成功触达-总计
     */
    @ApiModelProperty(value = "机器成功触达-总计")
    private Integer successReachCount;

    /**
     *已回复-总计
     */
    @ApiModelProperty(value = "已回复-总计")
    private Integer repliedCount;

    /**
     *新增合作记录-总计
     */
    @ApiModelProperty(value = "新增合作记录-总计")
    private Integer addRecordCount;

    /** 待内部审核 - 总计 */
    @Excel(name = "待内部审核-总计")
    @ApiModelProperty(value = "待内部审核-总计")
    private Integer pendingInternalReviewCount;

    /** 内部审核不通过 - 总计 */
    @Excel(name = "内部审核不通过-总计")
    @ApiModelProperty(value = "内部审核不通过-总计")
    private Integer internalReviewFailedCount;


    /** 内部审核不通过(商业账号) - 总计*/
    @Excel(name = "内部审核不通过(商业账号)-总计")
    @ApiModelProperty(value = "内部审核不通过(商业账号)-总计")
    private Integer internalReviewFailedBusinessAccountCount;

    /** 待商家审核 - 总计 */
    @Excel(name = "待商家审核-总计")
    @ApiModelProperty(value = "待商家审核-总计")
    private Integer pendingMerchantReviewCount;

    /** 商家审核不通过 - 总计 */
    @Excel(name = "商家审核不通过-总计")
    @ApiModelProperty(value = "商家审核不通过-总计")
    private Integer merchantReviewFailedCount;


    /** 待完善地址 - 总计 */
    @Excel(name = "待完善地址-总计")
    @ApiModelProperty(value = "待完善地址-总计")
    private Integer addressImprovementNeededCount;


    /** 待寄样 - 总计 */
    @Excel(name = "待寄样-总计")
    @ApiModelProperty(value = "待寄样-总计")
    private Integer sampleDeliveryPendingCount;

    /** 待签收 - 总计 */
    @Excel(name = "待签收-总计")
    @ApiModelProperty(value = "待签收-总计")
    private Integer signaturePendingCount;


    /** 待发布 - 总计 */
    @Excel(name = "待发布-总计")
    @ApiModelProperty(value = "待发布-总计")
    private Integer publishPendingCount;

    /**
     *已发布视频-总计
     */
    @ApiModelProperty(value = "已发布视频-总计")
    @TableField(exist = false)
    private Integer publishedCount;

    /** 待分配Adcode - 总计 */
    @Excel(name = "待分配Adcode-总计")
    @ApiModelProperty(value = "待分配Adcode-总计")
    private Integer adcodeAssignmentPendingCount;


    /**
     *已完成-总计
     */
    @ApiModelProperty(value = "已完成-总计")
    private Integer completedCount;

    /** 停止跟进 - 总计 */
    @ApiModelProperty(value = "停止跟进-总计")
    private Integer stoppedTrackingCount;


    /**
     *整体回复率
     */
    @Excel(name = "整体回复率")
    @ApiModelProperty(value = "整体回复率")
    private BigDecimal replyRate;

    /**
     *有效回复率
     */
    @Excel(name = "有效回复率")
    @ApiModelProperty(value = "有效回复率")
    private BigDecimal effectiveReplyRate;

    /**
     *提交内部审核率
     */
    @Excel(name = "提交内部审核率")
    @ApiModelProperty(value = "提交内部审核率")
    private BigDecimal internalAuditSubmissionRate;

    /**
     *内部审核通过率
     */
    @Excel(name = "内部审核通过率")
    @ApiModelProperty(value = "内部审核通过率")
    private BigDecimal internalAuditApprovalRate;

    /**
     *商家审核通过率
     */
    @Excel(name = "商家审核通过率")
    @ApiModelProperty(value = "商家审核通过率")
    private BigDecimal merchantAuditApprovalRate;


}
