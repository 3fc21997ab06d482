/*
 * Combines a device's own fields with its linked account, proxy IP and task-execution details in
 * one response object. Lombok @Data supplies getters, setters, equals, hashCode and toString, and
 * the Swagger annotations describe each field for the API docs. Jackson writes every Date here as
 * a "yyyy-MM-dd HH:mm:ss" string, and since no timezone is given, the mapper's configured zone
 * decides which clock time appears.
 */
package com.ixnomex.system.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.Date;

@Data
public class AccountDeviceVO {
    @ApiModelProperty("设备ID")
    private Long id;
    @ApiModelProperty("账号ID")
    private Long accountId;
    @ApiModelProperty("账号名称")
    private String name;
    @ApiModelProperty("状态 （0-未检测到，1-正常，2-账号停用，3-账号封禁）")
    private Integer accountStatus;

    @ApiModelProperty("设备编号")
    private String deviceNbr;
    @ApiModelProperty("设备名称")
    private String deviceName;
    @ApiModelProperty("手机型号")
    private String phoneModel;
    @ApiModelProperty("tk版本")
    private String tiktokVersion;
    @ApiModelProperty("代理IP")
    private String proxyIp;
    @ApiModelProperty("IP过期时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date ipExpiredTime;
    /**
     * Value 2 (proxy expired) means the same as proxyStatus 2, but they are separate fields, so
     * nothing in this class keeps them consistent.
     */
    @ApiModelProperty("设备状态(0:未连接 1:已连接 2：代理过期)")
    private Integer deviceStatus;
    @ApiModelProperty("代理IP状态(0：未检测 1：代理正常 2：代理过期 3：代理失败)")
    private Integer proxyStatus;
    @ApiModelProperty("备注")
    private String remark;
    @ApiModelProperty("状创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;
    @ApiModelProperty("最后一次更新时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateTime;
    @ApiModelProperty("账号注册日期")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date accountRegisterTime;
    @ApiModelProperty("连接ip")
    private String connectIp;
    @ApiModelProperty("设备执行状态 0-待执行，1-执行中，3-执行失败，4-执行完毕")
    private Integer deviceTaskStatus;
    @ApiModelProperty("设备执行失败原因")
    private String deviceTaskFailReason;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("设备执行时间")
    private Date deviceTaskTime;
    /**
     * Uses the same code set as deviceTaskStatus, but for the account's task rather than the
     * device's.
     */
    @ApiModelProperty("账号执行状态 0-待执行，1-执行中，3-执行失败，4-执行完毕")
    private Integer accountTaskStatus;
    @ApiModelProperty("账号执行失败原因")
    private String accountTaskFailReason;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("账号执行时间")
    private Date accountTaskTime;
}
