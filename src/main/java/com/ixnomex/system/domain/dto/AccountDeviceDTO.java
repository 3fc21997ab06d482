/*
 * A Lombok data holder for device and account search and status values; @Data generates the
 * accessors, equals, hashCode and toString, and the Swagger annotations document each field's
 * meaning and codes.
 */
package com.ixnomex.system.domain.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class AccountDeviceDTO {

    @ApiModelProperty(value = "设备名称 或 设备编号")
    private String searchCont;

    /**
     * Boxed Integer rather than int, so an unset status stays null and can be told apart from the
     * code 0.
     */
    @ApiModelProperty(value = "设备状态(0:未连接 1:已连接 2：代理过期)", example = "0")
    private Integer deviceStatus;

    @ApiModelProperty(value = "账号名称")
    private String name;

    @ApiModelProperty(value = "连接ip")
    private String connectIp;

    @ApiModelProperty(value = "设备执行状态(0-待执行，1-执行中，3-执行失败，4-执行完毕)", example = "0")
    private Integer deviceTaskStatus;

    @ApiModelProperty(value = "账号执行状态(0-待执行，1-执行中，3-执行失败，4-执行完毕)", example = "0")
    private Integer accountTaskStatus;

    @ApiModelProperty(value = "账号状态(0-未检测到，1-正常，2-账号停用，3-账号封禁)", example = "0")
    private Integer accountStatus;
}
