/*
 * Carries one release record for a paged listing, with Lombok generating the accessors. The pass
 * flag returned by getOperationPassed is worked out from releaseStatus, not read from the
 * isOperationPassed field.
 */
package com.ixnomex.system.domain.vo;

import com.ixnomex.common.enums.ReleaseStatusEnum;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

@Data
public class ReleaseRecordsPageVO {

    @ApiModelProperty("发布记录id")
    private Long id;

    @ApiModelProperty("触达记录ID")
    private String recordId;

    @ApiModelProperty("视频链接")
    private String videoLink;

    @ApiModelProperty("视频Adcode")
    private String videoAdcode;

    /**
     * 发布时间
     */
    @ApiModelProperty("发布时间")
    private Date releaseTime;

    /**
     * 发布状态: 1-待验收, 2-待处理问题, 3-验收不通过, 4-待给AdCode, 5-已完成
     */
    @ApiModelProperty("发布状态: 1-待验收, 2-待处理问题, 3-验收不通过, 4-待给AdCode, 5-已完成")
    private Integer releaseStatus;

    /**
     * 是否通过: true-通过, false-不通过,问题反馈
     */
    @ApiModelProperty("是否通过: true-通过, false-不通过,问题反馈")
    private Boolean isOperationPassed;

    public Boolean getOperationPassed() {
        // A null releaseStatus matches no code here or in the next test, so it falls through to
        // null.
        if (Arrays.asList(ReleaseStatusEnum.PENDING_AD_CODE.getCode(), ReleaseStatusEnum.COMPLETED.getCode()).contains(releaseStatus)) {
            return true;
        } else if (Objects.equals(ReleaseStatusEnum.PENDING_ISSUE.getCode(), releaseStatus)) {
            return false;
        } else {
            // Any other status, such as awaiting acceptance or rejected, yields null, meaning no
            // pass decision yet.
            return null;
        }
    }
}
