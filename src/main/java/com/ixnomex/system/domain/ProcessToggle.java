/*
 * Element of the JSON array kept in processToggles, pairing a process code with its on/off Status
 * value.
 */
package com.ixnomex.system.domain;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 推广计划的流程开关（达人合作流程设置），以 JSON 数组存于 processToggles
 */
@Data
public class ProcessToggle {

    /**
     * Identifies which step of the creator cooperation flow this switch controls.
     */
    @ApiModelProperty("流程编码")
    private String code;

    @ApiModelProperty("开关状态，Status 编码")
    private Integer status;
}
