/*
 * TikTok reach account row, built with the Lombok builder, holding its channel type, linked
 * device, daily message quota, health status and last task run.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.ixnomex.common.core.domain.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * TikTok账号信息（触达账号）
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TkAccountInfo extends BaseEntity {

    /**
     * Fixed version id for Java serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Auto-increment key, referenced as accountId by TkAccountCookie and TkPushRecord.
     */
    @ApiModelProperty("账号ID")
    @TableId(type = IdType.AUTO)
    private Long accountId;

    @ApiModelProperty("账号（名称）")
    private String name;

    @ApiModelProperty("用户名")
    private String username;

    @ApiModelProperty("账号类型，ContactChannelEnum 编码")
    private Integer accountType;

    @ApiModelProperty("业务类型")
    private Integer businessType;

    /**
     * Joins to TkAccountDevice.deviceNbr, not to the device's id.
     */
    @ApiModelProperty("设备编号")
    private String deviceNbr;

    @ApiModelProperty("每日允许发送消息数")
    private Integer dailyAllowedMsgNumber;

    @ApiModelProperty("状态 （0-未检测到，1-正常，2-账号停用，3-账号封禁）")
    private Integer accountStatus;

    @ApiModelProperty("账号注册日期")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date accountRegisterTime;

    /**
     * Same code set as TkAccountDevice.taskStatus, with no value 2.
     */
    @ApiModelProperty("账号执行状态 0-待执行，1-执行中，3-执行失败，4-执行完毕")
    private Integer taskStatus;

    @ApiModelProperty("账号执行失败原因")
    private String taskFailReason;

    @ApiModelProperty("账号执行时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date taskTime;

    /**
     * Compared with AccountStatus codes rather than treated as a 0/1 flag, so use those constants
     * when filtering deleted rows.
     */
    @ApiModelProperty("删除标记，与 AccountStatus 编码比较")
    private Integer delMark;
}
