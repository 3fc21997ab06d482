/*
 * Dashboard summary payload: send quota usage, account expiry, reply rate, collaboration and
 * pending-task counters, and a daily invitation series. Lombok generates the accessors.
 */
package com.ixnomex.system.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class DashboardVO {
    @ApiModelProperty(value = "已消耗额度")
    private Integer usedQuota;

    @ApiModelProperty(value = "每日额度上限")
    private Integer dailySendLimit;

    /**
     * Serialized as a date-only yyyy-MM-dd string, so any time-of-day part is dropped from the
     * JSON output.
     */
    @ApiModelProperty(value = "账号有效期", example = "2022-01-01")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date accountValidityPeriod;

    /**
     * The reply rate is sent as preformatted text, not as a number.
     */
    @ApiModelProperty(value = "回复率")
    private String replyRate;

    @ApiModelProperty(value = "合作中")
    private Integer collaborationsOngoing;

    @ApiModelProperty(value = "合作完成")
    private Integer collaborationsCompleted;

    @ApiModelProperty(value = "待处理消息")
    private Integer pendingMessages;

    @ApiModelProperty(value = "待处理寄样")
    private Integer pendingSamples;

    @ApiModelProperty(value = "待签收包裹")
    private Integer pendingPackages;

    @ApiModelProperty(value = "邀约数据")
    private List<CountDataV1VO> dailyInvitationStatistics;
}
