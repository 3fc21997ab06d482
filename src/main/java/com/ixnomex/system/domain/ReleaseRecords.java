/*
 * Holds one release entry for a reach record: the published video link, its Adcode and when each
 * was entered, plus status codes. Lombok generates accessors, constructors and a builder. Fields
 * marked @Excel become export columns, and @JsonFormat serializes the release date to the day and
 * the Adcode entry time to the second.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.TableId;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.ixnomex.common.annotation.Excel;
import com.ixnomex.common.core.domain.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * 触达发布记录表
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class ReleaseRecords extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 主键ID */
    @TableId
    private Long id;

    /** 触达记录ID-(cooperate_records) */
    @Excel(name = "触达记录ID-(cooperate_records)")
    private Long recordId;

    /** 视频链接 */
    @Excel(name = "视频链接")
    private String videoLink;

    /** 视频Adcode */
    @Excel(name = "视频Adcode")
    private String videoAdcode;

    /** 发布时间 */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "发布时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date releaseTime;

    /** adcode填写时间 */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Excel(name = "视频adcode填写时间", width = 30, dateFormat = "yyyy-MM-dd HH:mm:ss")
    private Date adcodeEntryTime;

    @ApiModelProperty(value = "状态：0-禁用，1-启用")
    private Integer status;

    @ApiModelProperty(value = "是否自动验收: 0-否, 1-是")
    private Integer isAutoAccept;

    /**
     * Stored as one of the numeric codes 1 to 5; no zero is defined.
     */
    @ApiModelProperty(value = "发布状态: 1-待验收, 2-待处理问题, 3-验收不通过, 4-待给AdCode, 5-已完成")
    private Integer releaseStatus;

    @ApiModelProperty(value = "商家反馈问题描述")
    private String problemDescription;

    /**
     * A numeric code looked up in the contact_channel data dictionary.
     */
    @ApiModelProperty(value = "建联渠道，数据字典：contact_channel")
    private Integer channel;

}
