/*
 * Review decision for one cooperation record: which record, pass or fail, and an optional reason.
 * The @NotNull checks only take effect when the body is validated, for example with @Valid on the
 * controller parameter.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 合作记录内部审核-请求体。TtsRecordServiceImpl.internalReview loads the record by id and copies this
 * object by property name into a TtsRecord; getRecordId returns id so that copy carries the key.
 */
@Data
@ApiModel(value = "TtsRecordInternalReviewRO", description = "合作记录内部审核-请求体")
public class TtsRecordInternalReviewRO {

    /**
     * Required. A missing id fails validation with the message given.
     */
    @ApiModelProperty(value = "合作记录-主键id", example = "1", required = true)
    @NotNull(message = "合作记录主键id-不能为空")
    private Long id;

    @ApiModelProperty(value = "状态 0-不通过，1-通过", example = "1", required = true)
    @NotNull(message = "状态-不能为空")
    private Integer status;

    /**
     * Optional. Nothing requires a reason even when status is 0.
     */
    @ApiModelProperty("内部审核理由")
    private String internalReviewReason;

    /**
     * Hidden from the API docs; getRecordId reads id.
     */
    @ApiModelProperty(hidden = true)
    private Long recordId;

    // The record id is always the primary key id
    public Long getRecordId() {
        // Returns id and never the recordId field, so setRecordId does not change what is read.
        // For example, id 5 with recordId 9 reads back as 5.
        return id;
    }
}
