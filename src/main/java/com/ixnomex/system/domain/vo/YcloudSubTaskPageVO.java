/*
 * Page row for a sub-task: it names the parent task and the creator being contacted, gives the
 * creator's and the sending phone numbers, lists the product-to-promotion-plan bindings and
 * carries the numeric task status.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class YcloudSubTaskPageVO {
    @ApiModelProperty("主任务id")
    private Long taskId;

    @ApiModelProperty("达人ID")
    private Long ttsCreatorId;

    @ApiModelProperty("达人Handle")
    private String creatorHandle;

    @ApiModelProperty("达人手机号")
    private String creatorPhone;

    @ApiModelProperty("发信手机号")
    private String sendPhone;

    @ApiModelProperty("商品绑定推广计划列表")
    private List<ProductBindPromotionPlanVO> productBindPromotionPlans;

    @ApiModelProperty("任务状态：0-待审核，1-待执行，2-执行成功，3-执行失败")
    private Integer taskStatus;
}
