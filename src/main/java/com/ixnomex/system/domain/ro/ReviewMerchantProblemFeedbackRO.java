/*
 * Request to accept or reject a merchant's problem feedback on one release record; both fields are
 * required.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class ReviewMerchantProblemFeedbackRO {

    @ApiModelProperty("发布记录编号")
    @NotNull(message = "发布记录编号-不能为空")
    private Long releaseId;

    /**
     * Per the description, 1 means agree and 0 means reject.
     */
    @ApiModelProperty("是否同意商家反馈问题: null or 0-驳回，1-是")
    @NotNull(message = "是否同意商家反馈问题-不能为空")
    private Integer isAgreeProblemFeedback;
}
