package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import lombok.Data;

import java.util.Date;

/**
 * 抖音带货达人和视频
 */
@Data
public class TTiktokAuthorVideo {
    /**
     * 视频ID
     */
    @TableId(type = IdType.INPUT)
    private String videoId;

    /**
     * 视频链接
     */
    private String videoUrl;

    /**
     * 视频标题
     */
    private String videoTitle;

    /**
     * 视频添加的话题标签
     */
    private String videoHashTag;

    /**
     * 发布时间
     */
    private String publishTime;

    /**
     * 播放数
     */
    private Long videoViews;

    /**
     * 点赞数
     */
    private Long videoLikes;

    /**
     * 评论数
     */
    private Long videoReviews;

    /**
     * 收藏数
     */
    private Long videoCollects;

    /**
     * 转发数
     */
    private Long videoForwards;

    /**
     * 达人ID
     */
    private String authorId;

    /**
     * 达人主页URL
     */
    private String authorUrl;

    /**
     * 达人抖音号
     */
    private String authorAccount;

    /**
     * 达人抖音昵称
     */
    private String authorNickname;

    /**
     * 挂载商品ID
     */
    private String productId;

    /**
     * 挂载商品标题
     */
    private String productTitle;

    /**
     * 商品原价
     */
    private String oriPrice;

    /**
     * 商品销量
     */
    private Long soldCnt;

    /**
     * 商品分类
     */
    private String categoryName;

    /**
     * 第一次入库时间
     */
    private String createAt;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 数据更新时间
     */
    private Date updateTime;
}
