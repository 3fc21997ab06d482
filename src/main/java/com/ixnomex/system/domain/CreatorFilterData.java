/*
 * Entity for one creator record tied to a filter configuration, whose @Excel fields map to
 * spreadsheet columns with header names, cell types and prompt text. Lombok generates accessors,
 * equals, hashCode, toString, constructors and a builder.
 */
package com.ixnomex.system.domain;

import com.ixnomex.common.annotation.Excel;
import com.ixnomex.common.core.domain.BaseEntity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.apache.poi.ss.usermodel.IndexedColors;

@NoArgsConstructor
@AllArgsConstructor
@Data
@Builder
public class CreatorFilterData extends BaseEntity {
    private Long id;

    /** 筛选配置id */
    private Long filterId;

    /** 达人头像 */
    @Excel(name = "达人头像",cellType = Excel.ColumnType.STRING,prompt = "【字段类型：字符串】【长度限制：200】")
    private String creatorHead;

    /**
     * Every column, including fan, sales and GPM figures, uses the STRING cell type, so values
     * stay as text. Only the creator ID and detail-page link columns get red headers.
     */
    @Excel(name = "达人昵称",cellType = Excel.ColumnType.STRING,prompt = "【字段类型：字符串】【长度限制：100】")
    /** 达人昵称 */
    private String creatorUsername;

    /** 达人uid */
    @Excel(name = "达人Uid",cellType = Excel.ColumnType.STRING,prompt = "【必填】【字段类型：字符串】【长度限制：100】")
    private String creatorUid;

    /** 达人id */
    @Excel(name = "达人ID",cellType = Excel.ColumnType.STRING,prompt = "【必填】【字段类型：字符串】【长度限制：100】", headerBackgroundColor = IndexedColors.RED)
    private String creatorHandle;

    /** 达人分类 */
    @Excel(name = "达人分类",cellType = Excel.ColumnType.STRING,prompt = "【字段类型：字符串】【长度限制：50】")
    private String creatorClassify;

    /** 国家/地区 */
    @Excel(name = "国家/地区",cellType = Excel.ColumnType.STRING,prompt = "【字段类型：字符串】【长度限制：20】")
    private String country;

    /** 粉丝数 */
    @Excel(name = "粉丝数",cellType = Excel.ColumnType.STRING,prompt = "【字段类型：字符串】【长度限制：15】")
    private String creatorFans;

    /** 销量 */
    @Excel(name = "销量",cellType = Excel.ColumnType.STRING,prompt = "【字段类型：字符串】【长度限制：15】")
    private String creatorUnitsSold;

    /** 销售额 */
    @Excel(name = "销售额",cellType = Excel.ColumnType.STRING,prompt = "【字段类型：字符串】【长度限制：15】")
    private String salesVolume;

    /** 视频gpm */
    @Excel(name = "视频gpm",cellType = Excel.ColumnType.STRING,prompt = "【字段类型：字符串】【长度限制：50】")
    private String videoGpm;

    /** 直播gpm */
    @Excel(name = "直播gpm",cellType = Excel.ColumnType.STRING,prompt = "【字段类型：字符串】【长度限制：50】")
    private String liveGpm;

    /** FastMoss达人详情页 */
    @Excel(name = "FastMoss达人详情页",cellType = Excel.ColumnType.STRING,prompt = "【必填】【字段类型：字符串】【长度限制：150】", headerBackgroundColor = IndexedColors.RED)
    private String fastMossCreatorInfoLink;

    /** TikTok官网达人主页 */
    @Excel(name = "TikTok官网达人主页",cellType = Excel.ColumnType.STRING,prompt = "【字段类型：字符串】【长度限制：150】")
    private String tkCreatorHomepageLink;
}
