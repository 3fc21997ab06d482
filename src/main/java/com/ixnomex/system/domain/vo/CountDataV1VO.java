/*
 * One point of a daily count series: a date and a whole-number count. @Builder, along with both
 * constructors, lets the series be built point by point.
 */
package com.ixnomex.system.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 按天统计的数量（每日邀约统计的一个点）。与按天的比率 CountDataV2VO、按周的 CountDataV3VO、按月的 CountDataV4VO 同属一组。
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CountDataV1VO {

    /** 只输出月/日 */
    @JsonFormat(pattern = "MM/dd")
    @ApiModelProperty("日期")
    private Date date;

    /**
     * An Integer, so it cannot hold a fraction. CountDataV2VO uses a BigDecimal rate for that.
     */
    @ApiModelProperty("数量")
    private Integer count;
}
