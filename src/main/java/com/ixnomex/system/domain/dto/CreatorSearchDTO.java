/*
 * Holds one creator search result for JSON reading and writing through fastjson2. Each @JSONField
 * name maps a snake_case key onto the field below it. Lombok supplies getters, setters, a builder
 * and both constructors.
 */
package com.ixnomex.system.domain.dto;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 达人搜索返回参数
 */
@Builder
@ToString
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CreatorSearchDTO {

    @JSONField(name = "tts_creator_id")
    private Long ttsCreatorId;

    @JSONField(name = "creator_handle")
    private String creatorHandle;

    @JSONField(name = "creator_username")
    private String creatorUsername;

    @JSONField(name = "tts_creator_label")
    private String ttsCreatorLabel;

    /**
     * The JSON key is plain "email", not a creator-prefixed name, so an "email" value fills
     * creatorMail.
     */
    @JSONField(name = "email")
    private String creatorMail;

    /**
     * Follower count, view count and the range fields stay strings, so their values pass through
     * as text without numeric parsing.
     */
    @JSONField(name = "author_fans")
    private String authorFans;

    @JSONField(name = "author_icon")
    private String authorIcon;

    @JSONField(name = "creator_top_follower_age")
    private String creatorTopFollowerAge;

    @JSONField(name = "creator_follower_gender")
    private String creatorFollowerGender;

    @JSONField(name = "creator_video_med_view_cnt")
    private String creatorVideoMedViewCnt;

    @JSONField(name = "creator_units_sold_range")
    private String creatorUnitsSoldRange;

    @JSONField(name = "creator_gmv_range_28d")
    private String creatorGmvRange28d;

}
