/*
 * Response body for the performance details list, wrapping one list of performance statistics on
 * samples sent and approvals.
 */
package com.ixnomex.system.domain.vo;

import com.ixnomex.system.domain.PerformanceStatistic;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.List;

/**
 * 绩效详情列表-响应体
 *
 */
@Data
public class PerformanceDetailsListVO {

    @ApiModelProperty(value = "商品寄样数、审核通过数相关列表")
    private List<PerformanceStatistic> performanceStatisticList;
}
