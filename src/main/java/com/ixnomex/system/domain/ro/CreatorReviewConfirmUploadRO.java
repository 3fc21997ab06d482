/*
 * Request body for confirming creator review uploads in bulk; validation rejects a null or empty
 * list, and updateBy is hidden from the API docs.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

@Data
public class CreatorReviewConfirmUploadRO {

    @NotEmpty(message = "达人审核确认上传信息-不能为空")
    @ApiModelProperty("达人审核确认上传信息")
    private List<CreatorReviewConfirmUploadInfo> creatorReviewConfirmUploadInfos;

    @ApiModelProperty(hidden = true)
    private Long updateBy;
}
