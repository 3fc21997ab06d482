/*
 * One release record entry: a video link, an ad code and a release time, with an optional id.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

/**
 * 商品发布信息-新增或变更-RO, one entry of TtsRecordUpdateRO.releaseRecords: without an id it is a
 * new release record, with an id it changes that one.
 */
@Data
public class ReleaseRecordsAddOrUpdateRO {

    /**
     * Decides between adding and changing: null adds a new release record, and a value updates the
     * record with that id.
     */
    @ApiModelProperty("发布记录id，为空时新增")
    private Long id;

    @ApiModelProperty("视频链接")
    private String videoLink;

    @ApiModelProperty("视频Adcode")
    private String videoAdcode;

    @ApiModelProperty("发布时间")
    private Date releaseTime;
}
