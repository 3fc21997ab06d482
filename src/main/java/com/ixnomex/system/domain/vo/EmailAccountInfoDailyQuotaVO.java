/*
 * Maps to the email_account_info_daily_quota table through @TableName. It declares no id field,
 * only an address and its limit.
 */
package com.ixnomex.system.domain.vo;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 邮件每日配额表的一行：每个邮箱地址的每日最大发送量。
 */
@Data
@TableName("email_account_info_daily_quota")
public class EmailAccountInfoDailyQuotaVO {

    /**
     * Identifies the mailbox that the quota belongs to.
     */
    @ApiModelProperty("邮箱地址")
    private String emailAddress;

    @ApiModelProperty("每日最大发送量")
    private Integer dailyMaxSendVolume;
}
