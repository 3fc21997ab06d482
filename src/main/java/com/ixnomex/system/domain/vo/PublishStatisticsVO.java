/*
 * Response body for publish counts over three windows: yesterday, the last 7 days and the last 30
 * days. Each window pairs its count with its date bounds. Jackson writes every Date as yyyy-MM-dd,
 * dropping the time of day, and formats it in Jackson's default time zone (UTC unless the mapper
 * sets another), so a local date near midnight can show as the neighbouring day.
 */
package com.ixnomex.system.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

@NoArgsConstructor
@AllArgsConstructor
@Data
@Builder
@ApiModel(description = "发布数据统计响应实体")
public class PublishStatisticsVO {

    // 被统计的日期（昨天）
    @JsonFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "被统计日期（昨天）", example = "2024-06-02")
    private Date yesterdayDate;

    // 昨天的发布数量
    @ApiModelProperty(value = "昨天的发布数量", example = "123")
    private Integer yesterdayPublishCount;

    // 近7天统计起始日期
    @JsonFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "近7天统计起始日期", example = "2024-05-27")
    private Date startDateOfLast7Days;

    // 近7天统计结束日期
    @JsonFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "近7天统计结束日期", example = "2024-06-02")
    private Date endDateOfLast7Days;

    // 近7天的发布数量
    @ApiModelProperty(value = "近7天的发布数量", example = "567")
    private Integer last7DaysPublishCount;

    // 近30天统计起始日期
    @JsonFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "近30天统计起始日期", example = "2024-05-11")
    private Date startDateOfLast30Days;

    // 近30天统计结束日期
    @JsonFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "近30天统计结束日期", example = "2024-06-02")
    private Date endDateOfLast30Days;

    // 近30天的发布数量
    @ApiModelProperty(value = "近30天的发布数量", example = "890")
    private Integer last30DaysPublishCount;

}
