/*
 * Carries funnel statistics as one API response object. Each funnel stage (reply, submission,
 * internal approval, merchant approval, address completion, fulfillment) gets a rate series per
 * period: daily lists use CountDataV2VO, weekly lists CountDataV3VO and monthly lists
 * CountDataV4VO. Lombok generates accessors, a builder and both constructors, so callers can fill
 * it through either the builder or setters.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel(description = "漏斗统计视图对象")
public class FunnelStatisticsVO {


    @ApiModelProperty(value = "回复率-日")
    private List<CountDataV2VO> replyRateByDays;
    @ApiModelProperty(value = "回复率-周")
    private List<CountDataV3VO> replyRateByWeeks;

    @ApiModelProperty(value = "提审率-日")
    private List<CountDataV2VO> submissionRateByDays;
    @ApiModelProperty(value = "提审率-周")
    private List<CountDataV3VO> submissionRateByWeeks;

    @ApiModelProperty(value = "内部审核通过率-日")
    private List<CountDataV2VO> internalApprovalRateByDays;
    @ApiModelProperty(value = "内部审核通过率-周")
    private List<CountDataV3VO> internalApprovalRateByWeeks;

    @ApiModelProperty(value = "商家审核通过率-日")
    private List<CountDataV2VO> merchantApprovalRateByDays;
    @ApiModelProperty(value = "商家审核通过率-周")
    private List<CountDataV3VO> merchantApprovalRateByWeeks;

    @ApiModelProperty(value = "地址填写率-日")
    private List<CountDataV2VO> addressCompletionRateByDays;
    @ApiModelProperty(value = "地址填写率-周")
    private List<CountDataV3VO> addressCompletionRateByWeeks;

    /**
     * Fulfillment is the only stage reported weekly and monthly instead of daily and weekly.
     */
    @ApiModelProperty(value = "履约率-周")
    private List<CountDataV3VO> fulfillmentRateByWeeks;
    @ApiModelProperty(value = "履约率-月")
    private List<CountDataV4VO> fulfillmentRateByMonths;


}
