/*
 * Response body for the performance bar chart, holding two per-owner count lists: samples pending
 * merchant review and merchant approvals.
 */
package com.ixnomex.system.domain.vo;

import com.ixnomex.system.domain.OwnerCount;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.List;

/**
 * 绩效柱状图-响应体
 *
 */
@Data
public class PerformanceBarChartVO {

    @ApiModelProperty(value = "运营人员-寄样", notes = "待商家审核-总计")
    private List<OwnerCount> pendingMerchantReviewCounts;

    @ApiModelProperty(value = "运营人员-商家审核通过数")
    private List<OwnerCount> merchantApprovalPassCounts;
}
