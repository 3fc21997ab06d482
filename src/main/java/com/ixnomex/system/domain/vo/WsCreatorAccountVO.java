/*
 * Holds a creator account for API responses. Most fields are plain Lombok-generated properties.
 * Two getters compute their values instead of returning the stored field. The profile link is
 * built from creatorUid on every call. The language list is parsed from the raw language string
 * and written back into languages. Because of this, setting tkHomePageLink or languages directly
 * has no effect on what is read whenever creatorUid or language decide the result.
 */
package com.ixnomex.system.domain.vo;

import com.alibaba.fastjson2.JSON;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

@Data
public class WsCreatorAccountVO{

    /**
     * 主键
     */
    @ApiModelProperty(value = "编号")
    private Long id;

    /**
     * 上一个编号
     */
    @ApiModelProperty(value = "上一个编号")
    private Long lastId;

    /**
     * TTS达人Uid
     */
    @ApiModelProperty(value = "达人UID")
    private String creatorUid;

    /**
     * TTS达人ID
     */
    private Long ttsCreatorId;

    /**
     * TTS达人handle
     */
    @ApiModelProperty(value = "达人Handle")
    private String creatorHandle;

    /**
     * TTS达人昵称
     */
    @ApiModelProperty(value = "达人昵称")
    private String nickname;

    /**
     * TTS达人简介
     */
    @ApiModelProperty(value = "达人简介")
    private String bio;

    /**
     * 达人头像链接
     */
    @ApiModelProperty(value = "达人头像",example = "10000")
    private String creatorHead;

    /**
     * 达人WhatsApp账号
     */
    @ApiModelProperty(value = "达人账号")
    private String creatorAccount;

    /**
     * 视频信息
     */
    @ApiModelProperty(value = "视频信息：key-视频标题，value-视频缩略图")
    private List<Map<String,String>> videoInfos;

    /**
     * 发送WhatsApp账号
     */
    @ApiModelProperty(value = "发送账号（所属账号）")
    private String sendAccount;

    /**
     * 肤色：0-不确定，1-深色，2-浅色，3-黄色
     */
    @ApiModelProperty(value = "肤色：0-不确定，1-深色，2-浅色，3-黄色")
    private Integer skinColor;

    /**
     * 性别：0-不确定，1-男性，2-女性
     */
    @ApiModelProperty(value = "性别：0-不确定，1-男性，2-女性")
    private Integer gender;

    /**
     * 年龄：0-不确定，1-年轻(18-34)，2-中年(35-50)，3-老年(50+)
     */
    @ApiModelProperty(value = "年龄：0-不确定，1-年轻(18-34)，2-中年(35-50)，3-老年(50+)")
    private Integer age;

    /**
     * 语言：0-不确定，1-英语，2-西班牙语，3-阿拉伯语
     */
    @ApiModelProperty(hidden = true)
    private String language;

    /**
     * 语言：0-不确定，1-英语，2-西班牙语，3-阿拉伯语
     */
    @ApiModelProperty(value = "语言：0-不确定，1-英语，2-西班牙语，3-阿拉伯语")
    private List<Integer> languages;

    /**
     * 低质量账号：0-否，1-是
     */
    @ApiModelProperty(value = "低质量账号：0-否，1-是")
    private Integer lowQualityAccount;

    /**
     * TikTok主页链接
     */
    @ApiModelProperty(value = "TikTok主页链接")
    private String tkHomePageLink;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    /**
     * 更新时间
     */
    @ApiModelProperty(value = "更新时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateTime;

    /**
     * 更新人
     */
    @ApiModelProperty(value = "更新人")
    private String updateBy;


    /**
     * 根据达人UID拼接TikTok主页地址
     */
    public String getTkHomePageLink() {
        // The stored tkHomePageLink is never read. A blank, empty or null creatorUid yields an
        // empty string rather than null. Otherwise the UID is appended to the fixed profile
        // prefix, so a UID "abc" ends the link with "@abc".
        return StringUtils.isNotBlank(this.creatorUid)? "https://www.tiktok.com/@".concat(this.creatorUid):"";
    }

    /**
     * 获取语言
     */
    public List<Integer> getLanguages() {

        // When language passes the project's isNotEmpty check, every call reparses it and
        // overwrites languages.
        if (com.ixnomex.common.utils.StringUtils.isNotEmpty(this.language)) {
            try {
                // language is expected to hold a JSON array of integers; "[1,3]" becomes the list
                // [1, 3].
                this.languages = JSON.parseArray(this.language, Integer.class);
            } catch (Exception e) {
                // Any parse failure leaves an empty list instead of propagating the exception.
                this.languages = new ArrayList<>();
            }
        }
        // If language fails the check, this returns whatever was last set or parsed, which can be
        // null.
        return this.languages;
    }

}
