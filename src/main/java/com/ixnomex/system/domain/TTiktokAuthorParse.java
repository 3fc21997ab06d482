/*
 * Holds one parsed creator record: a text id serving as the MyBatis-Plus table key, profile text,
 * follower and sales estimates, and posting and view counts over recent videos. Lombok's Data
 * generates the accessors, equals, hashCode and toString from these fields. Fields marked with
 * Excel carry column headers, while the four 14, 30, 60 and 90 day counters have none. Those
 * counters are primitive ints, so they read 0 when never set, whereas the Integer and Long fields
 * stay null.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.TableId;
import com.ixnomex.common.annotation.Excel;
import lombok.Data;

/**
 * 达人解析对象
 *
 **/
@Data
public class TTiktokAuthorParse {

    /**
     * Lombok's Data skips static fields, so this constant gets no accessor and takes no part in
     * equals, hashCode or toString.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 达人uid
     */
    @TableId
    private String creatorUid;

    /**
     * 达人简介
     */
    @Excel(name = "达人简介")
    private String creatorSignature;

    /**
     * 达人采集时间
     */
    @Excel(name = "达人采集时间")
    private String createAt;

    /**
     * 向前推一周内的视频发布数量
     */
    @Excel(name = "向前推一周内的视频发布数量")
    private Integer videoNumPerweek;

    /**
     * 近十条视频的平均播放量
     */
    @Excel(name = "近十条视频的平均播放量")
    private Integer videoTenAvgVv;

    /**
     * 近十条视频的最低播放量
     */
    @Excel(name = "近十条视频的最低播放量")
    private Integer videoTenMinVv;

    /**
     * 向前推一周内的带货视频发布数量
     */
    @Excel(name = "向前推一周内的带货视频发布数量")
    private Integer ecvideoNumPerweek;

    /**
     * 近十条带货视频的平均播放量
     */
    @Excel(name = "近十条带货视频的平均播放量")
    private Integer ecvideoTenAvgVv;

    /**
     * 近十条带货视频的最低播放量
     */
    @Excel(name = "近十条带货视频的最低播放量")
    private Integer ecvideoTenMinVv;

    /**
     * 达人粉丝量
     */
    @Excel(name = "达人粉丝量")
    private Integer authorFans;

    /**
     * 达人销量预估
     */
    @Excel(name = "达人销量预估")
    private Integer estAllUnitsSold;

    /**
     * 达人账号
     */
    @Excel(name = "达人账号")
    private String authorHandle;

    /**
     * 达人后台id
     */
    @Excel(name = "达人后台id")
    private Long ttsCreatorId;

    /**
     * 达人头像
     */
    @Excel(name = "达人头像")
    private String authorIcon;
    /**
     * 达人链接
     */
    @Excel(name = "达人链接")
    private String authorUrl;

    /**
     * 14天内带货视频数量
     */
    private int ecvideoNumPer14d;

    /**
     * 30天内带货视频数量
     */
    private int ecvideoNumPer30d;

    /**
     * 60天内带货视频数量
     */
    private int ecvideoNumPer60d;

    /**
     * 90天内带货视频数量
     */
    private int ecvideoNumPer90d;

}
