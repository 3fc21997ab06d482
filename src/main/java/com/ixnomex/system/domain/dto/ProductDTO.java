/*
 * Flat product row that adds the brand name of the owning seller profile to the product's own
 * columns.
 */
package com.ixnomex.system.domain.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 商品行：product 的列加上所属商家档案的品牌。ProductServiceImpl selects Product.class plus
 * SellerProfiles.brand into it, and ProductMapper.queryAllProduct returns the same shape.
 */
@Data
public class ProductDTO {

    @ApiModelProperty("商品id")
    private Long id;

    @ApiModelProperty("商家档案id")
    private Long sellerProfileId;

    @ApiModelProperty("商品名称")
    private String productName;

    @ApiModelProperty("英文商品名：商品名称")
    private String englishProductName;

    @ApiModelProperty("商品类目")
    private String productCategory;

    /**
     * Records which kind of user created the product: 1 for the admin back office, 2 for the SaaS
     * platform.
     */
    @ApiModelProperty("数据来源：1-管理后台用户，2-SaaS平台用户")
    private Integer dataSource;

    /**
     * Not a product column. It belongs to the seller profile that sellerProfileId points to.
     */
    @ApiModelProperty("品牌名")
    private String brand;
}
