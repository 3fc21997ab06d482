/*
 * Result counts for one creator upload, identified by uploadId.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class CreatorUploadVO {
    @ApiModelProperty(value = "上传编号")
    private Long uploadId;

    /**
     * These primitive counts default to 0 when unset.
     */
    @ApiModelProperty(value = "成功数")
    private int successCount;

    @ApiModelProperty(value = "失败数")
    private int failedCount;
}
