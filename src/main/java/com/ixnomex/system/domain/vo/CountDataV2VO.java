/*
 * One point of a daily rate series, using the same month/day date output as the count series.
 */
package com.ixnomex.system.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 按天统计的比率（漏斗各环节的日比率）。按周见 CountDataV3VO，按月见 CountDataV4VO。
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CountDataV2VO {

    /** 只输出月/日 */
    @JsonFormat(pattern = "MM/dd")
    @ApiModelProperty("日期")
    private Date date;

    /**
     * A BigDecimal, so rates keep exact decimal places. Its scale is whatever the builder of the
     * value gives it.
     */
    @ApiModelProperty("率")
    private BigDecimal rate;
}
