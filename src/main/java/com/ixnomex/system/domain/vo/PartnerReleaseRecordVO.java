/*
 * Holds one partner video release record for a paged response. Lombok generates the accessors
 * except for the agreement flag, whose getter ignores its stored field and derives the value from
 * the problem description and release status.
 */
package com.ixnomex.system.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.ixnomex.common.enums.ReleaseStatusEnum;
import com.ixnomex.common.utils.StringUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

@Data
@ApiModel(value = "PartnerReleaseRecordVO", description = "供应商合作记录视频发布-分页-响应体")
public class PartnerReleaseRecordVO {

    @ApiModelProperty(value = "发布记录编号")
    private Long id;

    @ApiModelProperty(value = "发布状态: 1-待验收, 2-待处理问题, 3-验收不通过, 4-待给AdCode, 5-已完成")
    private Integer releaseStatus;

    @ApiModelProperty(value = "视频链接")
    private String videoLink;

    @ApiModelProperty(value = "商家反馈问题描述")
    private String problemDescription;

    @ApiModelProperty(value = "发布时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date releaseTime;

    @ApiModelProperty(value = "是否同意商家反馈问题: null-未选择，0-驳回，1-是")
    private Integer isAgreeProblemFeedback;

    /**
     * 根据商家反馈问题描述和发布状态推导是否同意商家反馈问题
     */
    public Integer getIsAgreeProblemFeedback() {
        // Without a non-blank problem description no feedback was raised, so the flag stays null
        // whatever the status.
        if (StringUtils.isNotBlank(this.problemDescription)) {
            // A raised problem followed by the pending-AdCode or completed status counts as
            // rejected, giving 0.
            if (Arrays.asList(ReleaseStatusEnum.PENDING_AD_CODE.getCode(), ReleaseStatusEnum.COMPLETED.getCode()).contains(this.releaseStatus)) {
                return 0;
            } else if (Objects.equals(ReleaseStatusEnum.APPROVAL_FAILED.getCode(), this.releaseStatus)) {
                return 1;
            }
        }
        return null;
    }
}
