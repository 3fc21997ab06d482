/*
 * Carries one product row for a paged product listing. Lombok generates getters, setters, a
 * builder and both constructors, so rows can be built field by field or all at once, and the
 * Swagger annotations give each field its label in the API docs.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;
import java.util.List;

/**
 * 商品分页信息
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ProductPageVO {
    @ApiModelProperty("商品编号")
    private Long id;

    @ApiModelProperty("商品名：商品名称")
    private String productName;

    @ApiModelProperty("英文商品名：商品名称")
    private String englishProductName;

    @ApiModelProperty("品牌名")
    private String brand;

    @ApiModelProperty("话术状态 1-未录入 2-已录入 3-TK小店未录入 4-TK官网未录入")
    private Integer ttPushTemplateStatus;

    /**
     * Each entry is a ProductSourceInfoVO, which declares nothing of its own, so it holds exactly
     * the fields of ProductSourceInfoRO.
     */
    @ApiModelProperty("商品来源信息")
    private List<ProductSourceInfoVO> productSourceInfoList;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;
}
