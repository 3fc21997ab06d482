/*
 * Carries a creator's basic profile for API responses, and Lombok @Data generates its accessors.
 * Only the home-page link is derived: its getter rebuilds it from uid and handle, so reading it
 * can change the object.
 */
package com.ixnomex.system.domain.vo;

import com.ixnomex.common.utils.StringUtils;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.List;
import java.util.Optional;

@Data
public class CreatorBasicInfoByProviderVO {

    @ApiModelProperty("达人Cid")
    private Long ttsCreatorId;

    @ApiModelProperty("达人Uid")
    private String creatorUid;

    @ApiModelProperty("达人Handle")
    private String creatorHandle;

    @ApiModelProperty("达人头像")
    private String creatorHead;

    @ApiModelProperty("TikTok主页链接")
    private String homePageLink;

    @ApiModelProperty("内容类型(带货类目)")
    private List<String> ttsCreatorLabels;

    @ApiModelProperty("粉丝数")
    private int creatorFans;

    /**
     * Defaults to "0", so a creator with no sales data still yields a value instead of null.
     */
    @ApiModelProperty("近30天销量")
    private String creatorUnitsSoldRange = "0";

    @ApiModelProperty("平均播放量：近10条视频平均播放量（除48小时内发布视频）")
    private int videoTenAvgVv;

    @ApiModelProperty("合作记录概览卡片信息")
    private List<TtsRecordOverviewCardVO> ttsRecordOverviewCardVOS;

    /**
     * Overwrites the stored link on every call. If uid and handle are both null or blank, it
     * returns whatever value was last set.
     */
    public String getHomePageLink() {
        // The handle, when present, takes precedence over the uid
        Optional.ofNullable(this.creatorUid).filter(org.apache.commons.lang3.StringUtils::isNotBlank)
                .ifPresent(data -> this.homePageLink = StringUtils.plus(new String[]{"https://www.tiktok.com/@", data}));
        Optional.ofNullable(this.creatorHandle).filter(org.apache.commons.lang3.StringUtils::isNotBlank)
                .ifPresent(data -> this.homePageLink = StringUtils.plus(new String[]{"https://www.tiktok.com/@", data}));
        return this.homePageLink;
    }
}
