/*
 * Bundles a search-creator submission, with owner ids, the nested task detail and integer-coded
 * time, team, promotion and status filters; Lombok generates the accessors.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.Valid;

import lombok.Data;

/**
* AI寻人-提交VO
**/
@Data
public class SearchCreatorSubmitVO {

    private Long sellerProfileId;
    private String createBy;

    @ApiModelProperty("推广计划id")
    private Long promotionPlanId;

    @ApiModelProperty("任务明细")
    @Valid
    private AiSearchCreatorVO.EmailAdminTaskDTO taskDTO;

    @ApiModelProperty("时间范围 1.近7天 2.近14天 3.近30天")
    private Integer filterTime;

    @ApiModelProperty("团队范围 1.团队 2.个人")
    private Integer filterTeam;

    @ApiModelProperty("商品范围 是否过滤当前推广计划的达人 1-是 0-否")
    private Integer filterPromotion;

    @ApiModelProperty("邀约状态过滤 1-待邀约、已邀约、已回复 2-已邀约 3-已回复")
    private Integer filterTaskStatus;

}
