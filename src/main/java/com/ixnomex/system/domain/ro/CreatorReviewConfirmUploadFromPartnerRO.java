/*
 * Holds a batch of partner upload confirmations for creator reviews. Validation rejects a null or
 * empty list, and updateBy is hidden from API docs.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotEmpty;

/**
 * 达人审核
 *
 */
@Data
public class CreatorReviewConfirmUploadFromPartnerRO {

    @NotEmpty(message = "达人审核确认上传信息-不能为空")
    @ApiModelProperty(value = "达人审核确认上传信息")
    private List<CreatorReviewConfirmUploadInfoFromPartner> creatorReviewConfirmUploadInfos;

    /**
     * 修改人编号
     */
    @ApiModelProperty(hidden = true)
    private Long updateBy;
}
