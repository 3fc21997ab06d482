/*
 * Carries the fields of a request to update a product, identified by its required id. The id is
 * the only field bean validation requires, and all the others are optional. The category text is
 * derived from the category list, as in the add request. Reading the source-info list has a side
 * effect: it stamps each source entry with this request's id. So the entries need not carry a
 * product id when they arrive.
 */
package com.ixnomex.system.domain.ro;

import com.alibaba.fastjson2.JSON;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.ixnomex.common.annotation.Trimmed;
import com.ixnomex.system.domain.dto.SkuV2DTO;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;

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
public class ProductListUpdateRO {

    /**
     * 商品编号
     */
    @NotNull(message = "商品编号-不能为空")
    @ApiModelProperty(value = "商品编号", required = true)
    private Long id;

    /**
     * 商家档案Id
     */
    @ApiModelProperty(value = "商家档案Id")
    private Long sellerProfileId;

    /**
     * 商品名：商品名称
     */
    @Trimmed
    @ApiModelProperty(value = "商品名：商品名称")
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
    @ApiModelProperty(value = "sku列表")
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
     * 数据来源
     */
    @ApiModelProperty(hidden = true)
    private Integer dataSource = 1;

    /**
     * 商品来源信息
     */
    @ApiModelProperty(value = "商品来源信息")
    private List<ProductSourceInfoRO> productSourceInfoList;

    // 始终由类目列表序列化为 JSON 得到
    public String getProductCategory() {
        // Any value set directly on productCategory is overwritten at read time by the JSON form
        // of productCategoryList.
        return JSON.toJSONString(productCategoryList);
    }

    // 取值时为每条来源信息填入当前商品编号
    public List<ProductSourceInfoRO> getProductSourceInfoList() {
        // CollectionUtils.isNotEmpty covers both null and empty lists, which are returned as they
        // are without iteration.
        if (CollectionUtils.isNotEmpty(productSourceInfoList)) {
            // The entries are changed in place on every call. If id is changed after a read, the
            // next read stamps the new id onto all entries.
            productSourceInfoList.forEach(item -> item.setProductId(id));
        }
        // The caller gets the same list object this request holds, not a copy.
        return productSourceInfoList;
    }
}
