package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 漏斗统计视图对象
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ApiModel(description = "漏斗统计视图对象")
public class FunnelStatisticsBySourceVO {

    /**
     * 系统
     */
    @ApiModelProperty("系统")
    private FunnelStatisticsVO system;


    /**
     * 运营上传
     */
    @ApiModelProperty("运营上传")
    private FunnelStatisticsVO operationUpload;


    /**
     * fastmoss类目筛选
     */
    @ApiModelProperty("fastmoss类目筛选")
    private FunnelStatisticsVO fastMossCategory;

}
