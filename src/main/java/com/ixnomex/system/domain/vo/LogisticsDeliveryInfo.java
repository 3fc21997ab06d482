/*
 * Lombok-generated getters and setters carry one delivery row: the record it belongs to, the
 * creator handle, and the waybill number and provider.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class LogisticsDeliveryInfo {

    /**
     * Hidden from the Swagger model, so API docs never show this string id beside recordId.
     */
    @ApiModelProperty(hidden = true)
    private String id;

    @ApiModelProperty("ID")
    private Long recordId;

    @ApiModelProperty("达人Handle")
    private String creatorHandle;

    @ApiModelProperty("运单号")
    private String wayBillNbr;

    @ApiModelProperty("物流渠道")
    private String wayBillServiceProvider;
}
