/*
 * Carries one page of promotion plan rows plus eight per-status totals, so a single response can
 * fill a table and its status counters. It extends TableDataInfo<T>, inheriting whatever list and
 * paging fields that class holds, and only adds the Integer totals; each total stays null until
 * set, not 0.
 */
package com.ixnomex.system.domain.vo;

import com.ixnomex.common.core.page.TableDataInfo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PromotionPlanTotalVO<T> extends TableDataInfo<T> {

    // 待内部审核-总计
    @ApiModelProperty(value = "待内部审核-总计", example = "16")
    private Integer pendingInternalReviewTotal;

    // 待商家审核-总计
    @ApiModelProperty(value = "待商家审核-总计", example = "16")
    private Integer merchantReviewPendingTotal;

    // 待寄样-总计
    @ApiModelProperty(value = "待寄样-总计", example = "16")
    private Integer sampleDeliveryPendingTotal;

    // 待签收-总计
    @ApiModelProperty(value = "待签收-总计", example = "16")
    private Integer signaturePendingTotal;

    // 待发布-总计
    @ApiModelProperty(value = "待发布-总计", example = "16")
    private Integer publishPendingTotal;

    // 待给Adcode-总计
    @ApiModelProperty(value = "待给Adcode-总计", example = "16")
    private Integer adcodeAssignmentPendingTotal;

    // 已发布视频数
    @ApiModelProperty(value = "已发布视频数", example = "16")
    private Integer releaseVideoTotal;

    // 已完成-总计
    @ApiModelProperty(value = "已完成-总计", example = "16")
    private Integer successTotal;

}
