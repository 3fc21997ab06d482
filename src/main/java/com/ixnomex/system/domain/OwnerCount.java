/*
 * One bar of the performance chart: an operator name paired with its count.
 */
package com.ixnomex.system.domain;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 绩效柱状图中某个运营人员的计数
 */
@Data
public class OwnerCount {

    @ApiModelProperty("运营人员")
    private String owner;

    @ApiModelProperty("数量")
    private Integer count;
}
