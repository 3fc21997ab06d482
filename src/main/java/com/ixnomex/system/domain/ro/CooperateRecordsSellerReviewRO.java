/*
 * Request body for a seller's review of a cooperation record. Bean validation requires id and
 * status, while the review reason and paid brief are optional text. Lombok supplies accessors, a
 * builder and both constructors.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import javax.validation.constraints.NotNull;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class CooperateRecordsSellerReviewRO {
    @ApiModelProperty(value = "合作记录-主键id", example = "1", required = true)
    @NotNull(message = "合作记录主键id-不能为空")
    private Long id;
    @ApiModelProperty(value = "状态 0-不通过，1-通过", example = "1", required = true)
    @NotNull(message = "状态-不能为空")
    private Integer status;
    @ApiModelProperty(value = "商家审核理由", example = "1",notes = "【传值逻辑】：下拉选项不通过原因的文本。当选项为【其他】，则拼接原因补充，例如 其他：该达人太帅了")
    private String sellerReviewReason;
    @ApiModelProperty(value = "付费brief")
    private String paidBrief;

    /**
     * Hidden from the API docs; the explicit getter below returns id, so whatever the Lombok
     * setter stores here is not what getRecordId reports.
     */
    @ApiModelProperty(hidden = true)
    private Long recordId;

    // The record id is always the primary key id
    public Long getRecordId() {
        return id;
    }
}
