/*
 * Request body for one published video record: a required record ID, an optional merchant problem
 * description and a hidden auto-accept flag.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class ReleaseVideoRecordOperateRO {

    @ApiModelProperty("发布视频ID")
    @NotNull(message = "发布视频ID-不能为空")
    private Long id;

    @ApiModelProperty("商家反馈问题描述")
    private String problemDescription;

    /**
     * Hidden from the API docs; it stays 0 unless something sets it.
     */
    @ApiModelProperty(hidden = true)
    private Integer isAutoAccept = 0;
}
