/*
 * One class serves as both the filter and the result row of the product push template page. Some
 * fields are therefore only read as input, and others are only filled as output.
 */
package com.ixnomex.system.domain.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

/**
 * 商品推送话术分页查询：both the filter and the row of TtPushTemplateServiceImpl.queryPage. The row
 * carries the template columns it selects plus the product name; sellerProfileId and dataSource are
 * filters on the joined product only.
 */
@Data
@ApiModel(value = "TtPushTemplateQueryPageDTO", description = "商品推送话术-分页查询")
public class TtPushTemplateQueryPageDTO {

    @ApiModelProperty("话术ID")
    private Long id;

    @ApiModelProperty("商品id")
    private Long productId;

    /**
     * Comes from the joined product, not from the template.
     */
    @ApiModelProperty("商品名称")
    private String productName;

    @ApiModelProperty("话术名称")
    private String templateName;

    /**
     * 1 is an outreach template and 2 is a brief template.
     */
    @ApiModelProperty(value = "话术类型 1-触达话术 2-brief话术", example = "1")
    private Integer templateType;

    /**
     * 0 is the shop and 1 is the official site.
     */
    @ApiModelProperty(value = "所属渠道 0-小店 1-官网", example = "0")
    private Integer templateChannel;

    @ApiModelProperty("话术内容")
    private String msgTxt;

    /**
     * The rich-text form of the template content, kept alongside the plain msgTxt.
     */
    @ApiModelProperty("富文本话术内容")
    private String richTxt;

    @ApiModelProperty("更新时间")
    private Date updateTime;

    @ApiModelProperty("商家档案Id")
    private Long sellerProfileId;

    @ApiModelProperty("数据来源：1-管理后台用户，2-SaaS平台用户")
    private Integer dataSource;
}
