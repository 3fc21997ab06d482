/*
 * Holds the counts and rates shown on one promotion plan's data board, alongside the plan's info;
 * Lombok's @Data supplies the accessors and a no-argument constructor.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class PromotionPlanDataBoardVO {

    @ApiModelProperty(value = "推广计划信息")
    private PromotionPlanInfoVO promotionPlanInfo;

    /**
     * Count fields are primitive int, so an unset count is 0 rather than null in the response.
     */
    @ApiModelProperty(value = "待审核达人-数量", example = "10")
    private int pendingTalentReviewCount;

    @ApiModelProperty(value = "待发货-数量", example = "10")
    private int pendingShipmentCount;

    @ApiModelProperty(value = "待审核草稿-数量", example = "10")
    private int pendingDraftReviewCount;

    @ApiModelProperty(value = "合作记录-数量", example = "10")
    private int cooperationRecordCount;

    @ApiModelProperty(value = "样品邮寄-数量", example = "10")
    private int sampleShipmentCount;

    @ApiModelProperty(value = "视频发布-数量", example = "10")
    private int videoReleaseCount;

    /**
     * Rates start at BigDecimal.ZERO so a board built without a rate still reports zero, though a
     * setter can still put null here.
     */
    @ApiModelProperty(value = "达人审核通过率", example = "4.25")
    private BigDecimal talentApprovalRate = BigDecimal.ZERO;

    @ApiModelProperty(value = "履约率", example = "4.25")
    private BigDecimal fulfillmentRate = BigDecimal.ZERO;

    @ApiModelProperty(value = "合作成功率", example = "4.25")
    private BigDecimal collaborationSuccessRate = BigDecimal.ZERO;

    @ApiModelProperty(value = "群发任务-数量", example = "10")
    private int taskCount;

    @ApiModelProperty(value = "邀约达人-数量", example = "5")
    private int invitedTalentCount;

    @ApiModelProperty(value = "已回复-数量", example = "3")
    private int repliedCount;

    /**
     * Like the other rates, this defaults to zero until it is set.
     */
    @ApiModelProperty(value = "回复率", example = "4.25")
    private BigDecimal replyRate = BigDecimal.ZERO;
}
