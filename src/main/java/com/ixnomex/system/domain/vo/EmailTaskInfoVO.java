/*
 * Summarises one outreach task for display: its name, linked plan and product, creator counts,
 * goal type, script template, send time and sender mailboxes, with Lombok @Data generating
 * accessors, equals, hashCode and toString.
 */
package com.ixnomex.system.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

public @Data class EmailTaskInfoVO {
    @ApiModelProperty(value = "触达任务名称")
    private String taskName;

    @ApiModelProperty(value = "关联推广计划")
    private String promotionPlanName;

    @ApiModelProperty(value = "邀约商品名称")
    private String productName;

    /**
     * Primitive int counts default to 0 when never set, unlike the boxed targetType, which stays
     * null.
     */
    @ApiModelProperty(value = "上传达人数")
    private int taskCount;

    @ApiModelProperty(value = "已邀约达人数量")
    private int invitedCount;

    @ApiModelProperty(value = "待邀约达人数量")
    private int remainingInvites;

    @ApiModelProperty(value = "去重达人数量")
    private int uniqueCreatorCount;

    /**
     * Only 1 (more messages sent) and 2 (more samples shipped) are described as values.
     */
    @ApiModelProperty(value = "目标类型：1-更多的信息发送，2-更多的样品寄出")
    private Integer targetType;

    @ApiModelProperty(value = "目标达人数量")
    private int targetCreatorCount;

    @ApiModelProperty(value = "已采集达人数量")
    private int collectedCreatorCount;

    @ApiModelProperty(value = "话术名称")
    private String templateName;

    /**
     * The pattern is a 12-hour clock with an AM/PM marker, for example 09:30 PM, in the
     * Asia/Shanghai zone.
     */
    @ApiModelProperty(value = "发信时间")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "hh:mm a",
            timezone = "Asia/Shanghai")
    private String scheduledSendTime;

    @ApiModelProperty(value = "发信邮箱")
    private String emailNames;
}
