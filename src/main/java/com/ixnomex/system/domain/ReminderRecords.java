/*
 * Log row of one reminder sent for a cooperation record, holding its type and a remark.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.ixnomex.common.core.domain.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 催促记录（创建时间来自 BaseEntity）
 */
@Data
public class ReminderRecords extends BaseEntity {

    /**
     * Fixed version id for Java serialization.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("编号")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("合作记录编号")
    private Long recordId;

    /**
     * Integer code from 1 to 8; for example, 2 marks a reminder to publish the video.
     */
    @ApiModelProperty("催促类型 1-催促要地址，2-催促发布视频，3-催促给Adcode，4-确认合作信息，5-样品发货通知，6-物流运输时间过长通知，7-物流签收通知，8-合作完成信息")
    private Integer reminderType;

    @ApiModelProperty("备注")
    private String remark;
}
