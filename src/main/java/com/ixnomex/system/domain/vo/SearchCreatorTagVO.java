/*
 * Creator review request scoped to a seller profile and promotion plan; Lombok generates its
 * accessors.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class SearchCreatorTagVO {

    private Long sellerProfileId;

    private String createBy;

    @ApiModelProperty("推广计划id")
    private Long promotionPlanId;

    /**
     * A creator id, not a flag; noPass works the same way.
     */
    @ApiModelProperty("审核通过(传ttsCreatorId)")
    private Long pass;

    @ApiModelProperty("审核不通过(传ttsCreatorId)")
    private Long noPass;

}
