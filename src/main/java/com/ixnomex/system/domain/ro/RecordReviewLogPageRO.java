/*
 * Request object for a paged query of review log entries, taking page settings from PageDomain;
 * only recordId is checked as required, and the three filters that follow are optional.
 */
package com.ixnomex.system.domain.ro;

import com.ixnomex.common.core.page.PageDomain;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 记录审核日志分页查询-RO
 **/
@EqualsAndHashCode(callSuper = false)
@Data
public class RecordReviewLogPageRO extends PageDomain {
    @ApiModelProperty("合作记录ID")
    @NotNull(message = "合作记录ID-不能为空")
    private Long recordId;

    @ApiModelProperty("审核类型：1-达人审核，2-视频审核，3-合同审核")
    private Integer reviewType = 1;

    @ApiModelProperty("是否内部审核记录 0-否, 1-是")
    private Integer isInternalReview;

    @ApiModelProperty("加价策略状态：0-关闭，1-开启")
    private Integer priceIncreaseStrategyStatus;
}
