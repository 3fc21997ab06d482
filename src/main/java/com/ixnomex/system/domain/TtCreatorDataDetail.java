/*
 * Holds one creator's profile with thirty-day sales, video, live-stream, follower and daily-trend
 * metrics as a MyBatis-Plus entity keyed by the creator ID. Every metric is a String, so callers
 * must parse values themselves; only the key and the update time are typed. Lombok generates the
 * accessors, equals, hashCode and toString, so adding a field changes all of them.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.Date;

@Data
public class TtCreatorDataDetail {

    /**
     * MyBatis-Plus uses this as the key column for its by-ID operations, such as selectById and
     * updateById.
     */
    @ApiModelProperty("创作者ID（CID）")
    @TableId
    private Long ttsCreatorId;

    @ApiModelProperty("达人UID")
    private String creatorUid;

    @ApiModelProperty("账号Handle")
    private String creatorHandle;

    @ApiModelProperty("达人昵称")
    private String creatorUsername;

    @ApiModelProperty("达人简介")
    private String bio;

    /**
     * Sales figures are Strings, so sorting or summing them needs parsing first; in string order
     * "9" sorts after "10".
     */
    @ApiModelProperty("过去三十天gmv")
    private String medGmvRevenue;

    @ApiModelProperty("过去三十天销量")
    private String unitsSold;

    @ApiModelProperty("过去三十天gpm")
    private String gpm;

    @ApiModelProperty("过去三十天客单价")
    private String avgRevenuePerBuyer;

    @ApiModelProperty("过去三十天各销售渠道GMV占比")
    private String contentGroups;

    @ApiModelProperty("过去三十天各类目GMV占比")
    private String industryGroups;

    @ApiModelProperty("过去三十天平均佣金率")
    private String medCommissionRate;

    @ApiModelProperty("历史销售过的产品数")
    private String promotedProductNum;

    @ApiModelProperty("历史合作的品牌数及列表")
    private String collaboratedBrandsNum;

    @ApiModelProperty("过去三十天带货商品售价范围")
    private String productPriceRange;



    @ApiModelProperty("视频gpm")
    private String ecVideoGpm;

    /**
     * The explicit column name is needed because the default camel-to-underscore mapping only
     * splits before capitals. It would turn videoPublishCnt30d into video_publish_cnt30d, with no
     * underscore before 30d.
     */
    @ApiModelProperty("视频发布数")
    @TableField("video_publish_cnt_30d")
    private String videoPublishCnt30d;

    @ApiModelProperty("平均播放量")
    private String videoMedViewCnt;

    @ApiModelProperty("互动率（互动总数 / 播放量）")
    private String videoEngagement;

    @ApiModelProperty("平均每个视频点赞数")
    private String videoMedLikeCnt;

    @ApiModelProperty("平均每个视频评论数")
    private String videoMedCommentCnt;

    @ApiModelProperty("平均每个视频分享数")
    private String videoMedShareCnt;

    /**
     * Named explicitly for the same reason as videoPublishCnt30d.
     */
    @ApiModelProperty("视频发布数(带货)")
    @TableField("ec_video_publish_cnt_30d")
    private String ecVideoPublishCnt30d;

    @ApiModelProperty("平均播放量(带货)")
    private String ecVideoMedViewCnt;

    @ApiModelProperty("互动率（互动总数 / 播放量）(带货)")
    private String ecVideoEngagement;

    @ApiModelProperty("平均每个视频点赞数(带货)")
    private String ecVideoMedLikeCnt;

    @ApiModelProperty("平均每个视频评论数(带货)")
    private String ecVideoMedCommentCnt;

    @ApiModelProperty("平均每个视频分享数(带货)")
    private String ecVideoMedShareCnt;

    @ApiModelProperty("直播GPM")
    private String ecLiveGpm;

    /**
     * Without this annotation the mapped column would be live_streaming_cnt30d.
     */
    @ApiModelProperty("直播次数")
    @TableField("live_streaming_cnt_30d")
    private String liveStreamingCnt30d;

    @ApiModelProperty("平均观看人数")
    private String liveMedViewCnt;

    @ApiModelProperty("互动率（互动总数 / 播放量）")
    private String liveEngagement;

    @ApiModelProperty("平均每个视频点赞数")
    private String liveMedLikeCnt;

    @ApiModelProperty("平均每个视频评论数")
    private String liveMedCommentCnt;

    @ApiModelProperty("平均每个视频分享数")
    private String liveMedShareCnt;

    @ApiModelProperty("直播次数(带货)")
    @TableField("ec_live_streaming_cnt_30d")
    private String ecLiveStreamingCnt30d;

    @ApiModelProperty("平均观看人数(带货)")
    private String ecLiveMedViewCnt;

    @ApiModelProperty("互动率（互动总数 / 播放量）(带货)")
    private String ecLiveEngagement;

    @ApiModelProperty("平均每个视频点赞数(带货)")
    private String ecLiveMedLikeCnt;

    @ApiModelProperty("平均每个视频评论数(带货)")
    private String ecLiveMedCommentCnt;

    @ApiModelProperty("平均每个视频分享数(带货)")
    private String ecLiveMedShareCnt;

    @ApiModelProperty("粉丝性别占比")
    private String followerGendersV2;

    @ApiModelProperty("粉丝年龄占比")
    private String followerAgesV2;

    @ApiModelProperty("粉丝地区分布及占比（前五）")
    private String followerStateLocation;

    /**
     * Each trend field keeps its daily values in a single String column, so the series is written
     * and read as one value.
     */
    @ApiModelProperty("每日gmv")
    private String trendGmv;

    @ApiModelProperty("每日销量")
    private String trendUnitsSold;

    @ApiModelProperty("每日粉丝数")
    private String trendFollower;

    @ApiModelProperty("每日视频播放量口径待调研")
    private String trendVideoPlayCnt;

    @ApiModelProperty("每日互动率口径待调研")
    private String trendVideoEngagementRate;

    /**
     * Nothing here fills this automatically, because it has no fill annotation; callers set it
     * before saving.
     */
    @ApiModelProperty("最后一次更新时间")
    private Date lastUpdateTime;



}
