/*
 * Holds one detail row of record status statistics by product: creation type, selection source,
 * product and statistics date. Lombok generates the accessors, equality, both constructors and a
 * builder.
 */
package com.ixnomex.system.domain.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 达人记录状态按产品统计明细显示实体
 *
 */
@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class TtsRecordStatusByProductStatisticsDTO {

    @ApiModelProperty("创建类型 1-线上，2-线下(手动)")
    private Integer createType;

    @ApiModelProperty("推广达人筛选来源类型：0-系统，1-运营上传，2-fastmoss类目筛选")
    private Integer source;

    @ApiModelProperty("产品编号")
    private Long productId;

    @ApiModelProperty("统计日期")
    private Date statisticalDate;
}
