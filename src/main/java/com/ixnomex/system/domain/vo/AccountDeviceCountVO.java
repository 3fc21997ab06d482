/*
 * Holds four dashboard counts for devices and accounts; Lombok @Data generates the accessors, and
 * each boxed Integer stays null until set.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class AccountDeviceCountVO {
    @ApiModelProperty("当前接入设备")
    private Integer deviceNum;
    @ApiModelProperty("当前可用账号")
    private Integer availableAccountNum;
    @ApiModelProperty("即将过期IP")
    private Integer expiredIpNum;
    @ApiModelProperty("剩余待注册账号")
    private Integer regiAccountNum;
}
