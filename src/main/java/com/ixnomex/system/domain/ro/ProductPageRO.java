package com.ixnomex.system.domain.ro;

import com.ixnomex.common.core.page.PageDomain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 商品分页查询-请求体, bound as productPageRO in ProductMapper.pageQuery. The filters are those of
 * the product list (ProductListPageDTO).
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ApiModel(value = "ProductPageRO", description = "商品分页查询-请求体")
public class ProductPageRO extends PageDomain {

    @ApiModelProperty("商家档案Id")
    private Long sellerProfileId;

    @ApiModelProperty("商品名称")
    private String productName;

    @ApiModelProperty("英文商品名：商品名称")
    private String englishProductName;

    @ApiModelProperty("品牌名")
    private String brand;

    @ApiModelProperty("话术状态 1-未录入 2-已录入 3-TK小店未录入 4-TK官网未录入")
    private Integer ttPushTemplateStatus;

    @ApiModelProperty("数据来源：1-管理后台用户，2-SaaS平台用户")
    private Integer dataSource;
}
