/*
 * Response body with one creator's profile: its ids, channel account, fan count, video view stats,
 * sales history, TikTok home page link and last update time. It also carries the primary keys of
 * the previous and next records, so a client can step between neighbouring entries.
 */
package com.ixnomex.system.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

/**
 * 达人基本信息视图对象 ChatBasicInfoV2VO
 *
 */
@Data
@ApiModel(value = "ChatBasicInfoV2VO", description = "达人基本信息响应体")
public class ChatBasicInfoV2VO {

    @ApiModelProperty(value = "达人ID", example = "10000")
    private Long ttsCreatorId;

    @ApiModelProperty(value = "达人Handle", example = "10000")
    private String creatorHandle;

    @ApiModelProperty(value = "渠道账号自增编号", example = "10000")
    private Long accountId;

    @ApiModelProperty(value = "渠道账号", example = "10000")
    private String account;

    @ApiModelProperty("粉丝数")
    private Integer creatorFans;

    @ApiModelProperty("平均播放量：近10条视频平均播放量（除48小时内发布视频）")
    private Long videoTenAvgVv;

    /**
     * The minimum view count is a Double, while the average above is a Long.
     */
    @ApiModelProperty("最低播放量：近10条视频最低播放量（除48小时内发布视频）")
    private Double videoTenMinVv;

    @ApiModelProperty("历史销量")
    private Long historySalesNbr;

    @ApiModelProperty("TikTok主页链接")
    private String homePageLink;

    /**
     * Jackson writes this date as text in this pattern; no timezone is set here, so Jackson's
     * default zone applies.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("最后一次更新时间")
    private Date lastUpdateTime;

    @ApiModelProperty("上一条数据的主键id")
    private Long previousId;

    @ApiModelProperty("下一条数据的主键id")
    private Long nextId;
}
