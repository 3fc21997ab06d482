/*
 * Carries one creator filter, keyed by filterId, as nullable Long thresholds on follower count,
 * view figures, weekly posting rates, 28-day GMV and selling-video counts over several day
 * windows.
 */
package com.ixnomex.system.domain.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates getters, setters, equals/hashCode, toString, a no-argument constructor, an
 * all-field constructor in field order, and a builder.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class CreatorFilterDTO {

    /**
     * 筛选ID
     */
    private Long filterId;

    /**
     * 达人粉丝数
     */
    private Long creatorFans;

    /**
     * 达人10条plus视频平均播放量
     */
    private Long videoTenAvgVv;

    /**
     * 达人10条plus视频中最小的播放量
     */
    private Long videoTenMinVv;

    /**
     * 达人每周带货视频条数
     */
    private Long ecvideoNumPerweek;

    /**
     * 达人每周发布视频条数
     */
    private Long videoNumPerweek;

    /**
     * 达人28天GMV
     */
    private Long creatorGmv28d;

    /**
     * 达人14天带货数
     */
    private Long ecvideoNumPer14d;

    /**
     * 达人30天带货数
     */
    private Long ecvideoNumPer30d;

    /**
     * 达人60天带货数
     */
    private Long ecvideoNumPer60d;

    /**
     * 达人90天带货数
     */
    private Long ecvideoNumPer90d;

}
