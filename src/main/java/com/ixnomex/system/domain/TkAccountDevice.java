/*
 * Mapped row of a phone device used to run TikTok accounts, with its proxy, connection and
 * task-execution state; TkAccountInfo rows reach it through the shared deviceNbr.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.ixnomex.common.core.domain.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.time.LocalDate;
import java.util.Date;

/**
 * TK账户设备；账号通过 deviceNbr 关联设备
 */
@Data
public class TkAccountDevice extends BaseEntity {

    /**
     * Fixed version id for Java serialization.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("设备ID")
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * Business key matched by TkAccountInfo.deviceNbr, separate from the auto-increment id.
     */
    @ApiModelProperty("设备编号")
    private String deviceNbr;

    @ApiModelProperty("设备名称")
    private String deviceName;

    @ApiModelProperty("手机型号")
    private String phoneModel;

    @ApiModelProperty("tk版本")
    private String tiktokVersion;

    /**
     * The credentials come before the '@' and host:port after it, e.g. user:pass@host:50101.
     */
    @ApiModelProperty("代理IP，格式 login:password@ip:port")
    private String proxyIp;

    @ApiModelProperty("IP过期日期")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private LocalDate ipExpiredTime;

    /**
     * Code 2 marks an expired proxy at device level, matching code 2 of proxyStatus.
     */
    @ApiModelProperty("设备状态(0:未连接 1:已连接 2：代理过期)")
    private Integer deviceStatus;

    @ApiModelProperty("代理IP状态(0：未检测 1：代理正常 2：代理过期 3：代理失败)")
    private Integer proxyStatus;

    @ApiModelProperty("连接ip")
    private String connectIp;

    /**
     * The code set has no 2; a finished run is 4.
     */
    @ApiModelProperty("设备执行状态 0-待执行，1-执行中，3-执行失败，4-执行完毕")
    private Integer taskStatus;

    @ApiModelProperty("设备执行失败原因")
    private String taskFailReason;

    /**
     * Jackson formats it as yyyy-MM-dd HH:mm:ss in JSON.
     */
    @ApiModelProperty("设备执行时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date taskTime;

    @ApiModelProperty("备注（消息列表中作为发送失败原因展示）")
    private String remark;
}
