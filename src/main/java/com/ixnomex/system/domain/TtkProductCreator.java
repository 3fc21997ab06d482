/*
 * Holds a product's category name, author id, sales count and video views, with Lombok accessors
 * and no table mapping.
 */
package com.ixnomex.system.domain;

import lombok.Data;

@Data
public class TtkProductCreator {

    /**
     * 分类名
     */
    private String categoryName;


    /**
     * 作者id
     */
    private String authorId;

    /**
     * 销量
     */
    private Long soldCnt;

    /**
     * 视频播放量
     */
    private Long videoViews;
}
