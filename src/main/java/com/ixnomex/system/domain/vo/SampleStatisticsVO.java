package com.ixnomex.system.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
* 寄样数据统计响应实体
**/
@ApiModel(description = "寄样数据统计响应实体")
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class SampleStatisticsVO {

    /**
     * 被统计日期（昨天）
     */
    @ApiModelProperty(value = "被统计日期（昨天）",example = "2024-06-02")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date yesterdayDate;

    /**
     * 昨天的寄样数量
     */
    @ApiModelProperty(value = "昨天的寄样数量",example = "123")
    private Integer yesterdaySampleCount;

    /**
     * 近7天统计的起始日期
     */
    @ApiModelProperty(value = "近7天统计起始日期",example = "2024-05-27")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date startDateOfLast7Days;

    /**
     * 近7天统计的结束日期
     */
    @ApiModelProperty(value = "近7天统计结束日期",example = "2024-06-02")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date endDateOfLast7Days;

    /**
     * 近7天的寄样数量
     */
    @ApiModelProperty(value = "近7天的寄样数量",example = "567")
    private Integer last7DaysSampleCount;

    /**
     * 近30天统计的起始日期
     */
    @ApiModelProperty(value = "近30天统计起始日期",example = "2024-05-11")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date startDateOfLast30Days;

    /**
     * 近30天统计的结束日期
     */
    @ApiModelProperty(value = "近30天统计结束日期",example = "2024-06-02")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date endDateOfLast30Days;

    /**
     * 近30天的寄样数量
     */
    @ApiModelProperty(value = "近30天的寄样数量",example = "890")
    private Integer last30DaysSampleCount;

}
