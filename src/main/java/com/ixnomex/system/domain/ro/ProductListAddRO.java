/*
 * Carries the fields of a request to add a product, checked by bean validation: the product name
 * must not be blank, and the SKU list must not be empty. Categories arrive as a list of strings.
 * The hidden productCategory text is never read from its own field, because its getter always
 * rebuilds it from that list.
 */
package com.ixnomex.system.domain.ro;

import com.alibaba.fastjson2.JSON;
import com.ixnomex.common.annotation.Trimmed;
import com.ixnomex.system.domain.dto.SkuV2DTO;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 商品列表对象
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ProductListAddRO {

    /**
     * 商家档案Id
     */
    @ApiModelProperty(value = "商家档案Id")
    private Long sellerProfileId;

    /**
     * 商品名：商品名称
     */
    @NotBlank(message = "商品名-不能为空")
    @Trimmed
    @ApiModelProperty(value = "商品名：商品名称", required = true)
    private String productName;

    /**
     * 英文商品名：商品名称
     */
    @Trimmed
    @ApiModelProperty(value = "英文商品名：商品名称")
    private String englishProductName;

    /**
     * sku列表
     */
    @NotEmpty(message = "sku列表-不能为空")
    @ApiModelProperty(value = "sku列表", required = true)
    private List<SkuV2DTO.SkuNode> skuList;

    /**
     * 启用的sku列表
     */
    @ApiModelProperty(value = "启用的sku列表")
    private List<SkuV2DTO.SkuNode> useSkuList;

    /**
     * 商品类目
     */
    @ApiModelProperty(hidden = true)
    private String productCategory;

    /**
     * 商品类目
     */
    @ApiModelProperty(value = "商品类目")
    private List<String> productCategoryList;

    /**
     * 商品来源信息
     */
    @ApiModelProperty(value = "商品来源信息")
    private List<ProductSourceInfoRO> productSourceInfoList;

    // 始终由类目列表序列化为 JSON 得到
    public String getProductCategory() {
        // The stored productCategory value is ignored. The result is the category list as
        // fastjson2 JSON, so a list of two categories "A" and "B" becomes the text ["A","B"].
        return JSON.toJSONString(productCategoryList);
    }
}
