/*
 * Pairs an execution date with a send multiplier; neither field is validated, so both may be null.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@Data
public class ExtraSendMultiplierRO {
    @ApiModelProperty(value = "执行日期", example = "2024-07-31")
    private Date executionDate;
    @ApiModelProperty(value = "倍率")
    private Integer multiplier;
}
