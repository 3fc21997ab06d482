/*
 * Daily statistics row for reach-record statuses, keyed by an auto-increment id and holding the
 * day it covers.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.Date;

/**
 * 按日期统计触达记录的状态信息
 */
@Data
public class StatisticsTtsRecordStatusByDate {

    @ApiModelProperty("主键编号")
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * The calendar day the row's counts cover.
     */
    @ApiModelProperty("统计日期")
    private Date statisticalDate;
}
