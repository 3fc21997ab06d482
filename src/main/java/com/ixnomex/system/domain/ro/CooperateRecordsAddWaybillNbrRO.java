/*
 * Request to attach a waybill to a cooperation record. The record ID, logistics provider and
 * waybill number must all be present, and the provider and number need non-whitespace text. Lombok
 * generates the accessors and equality.
 */
package com.ixnomex.system.domain.ro;

import com.ixnomex.common.annotation.Trimmed;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 新增物流单号参数实体
 *
 */
@Data
public class CooperateRecordsAddWaybillNbrRO {

    @ApiModelProperty(value = "合作记录-主键id",example = "1",required = true)
    @NotNull(message = "合作记录主键id-不能为空")
    private Long id;

    @ApiModelProperty(value ="物流服务商",required = true)
    @NotBlank(message = "物流服务商-不能为空")
    private String wayBillServiceProvider;

    @ApiModelProperty(value = "物流单号",required = true)
    @NotBlank(message = "物流单号-不能为空")
    @Trimmed
    private String wayBillNbr;
}
