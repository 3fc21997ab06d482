/*
 * Request payload that carries a list of CreatorReviewConfirmUploadInfoFromPartner entries. When
 * bean validation runs, @NotEmpty rejects a null or empty list, and Lombok's @Data supplies
 * equals, hashCode and toString beside the hand-written accessor pair.
 */
package com.ixnomex.system.domain.vo;

import com.ixnomex.system.domain.ro.CreatorReviewConfirmUploadInfoFromPartner;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

//达人审核确认上传信息
@Data
public class CreatorReviewConfirmUploadFromPartnerVO {

    //达人审核确认上传信息
    @NotEmpty(message = "达人审核确认上传信息-不能为空")
    @ApiModelProperty("达人审核确认上传信息")
    private List<CreatorReviewConfirmUploadInfoFromPartner> creatorReviewConfirmUploadInfos;

    /**
     * Returns the stored list reference itself, so callers share it with this object.
     */
    public List<CreatorReviewConfirmUploadInfoFromPartner> getCreatorReviewConfirmUploadInfos() {
        return creatorReviewConfirmUploadInfos;
    }

    public void setCreatorReviewConfirmUploadInfos(List<CreatorReviewConfirmUploadInfoFromPartner> creatorReviewConfirmUploadInfos) {
        this.creatorReviewConfirmUploadInfos = creatorReviewConfirmUploadInfos;
    }
}
