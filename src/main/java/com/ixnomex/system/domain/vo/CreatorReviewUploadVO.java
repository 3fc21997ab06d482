/*
 * Upload result for creator reviews. It adds the successfully uploaded rows to the inherited
 * counts.
 */
package com.ixnomex.system.domain.vo;

import com.ixnomex.common.vo.ExcelUploadVO;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 达人审核上传结果：成功数、失败数（继承自 ExcelUploadVO）和上传成功的审核信息，后者逐批追加。
 */
@Data
public class CreatorReviewUploadVO extends ExcelUploadVO {

    /**
     * Initialized empty, so results can be appended batch by batch without a null check.
     */
    @ApiModelProperty("上传成功的审核信息")
    private List<CreatorReviewInfo> creatorReviewInfo = new ArrayList<>();
}
