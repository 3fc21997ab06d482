/*
 * Carries one product's details to API responses: its seller link, full and enabled SKU lists,
 * source records and categories. Categories are stored as a hidden JSON string and turned into a
 * string list whenever the list getter is read.
 */
package com.ixnomex.system.domain.vo;

import com.alibaba.fastjson2.JSON;
import com.ixnomex.common.utils.StringUtils;
import com.ixnomex.system.domain.dto.SkuV2DTO;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ProductVO {

    private static final Logger log = LoggerFactory.getLogger(ProductVO.class);

    @ApiModelProperty("商品编号")
    private Long id;

    @ApiModelProperty("商品名：公司名称_商品名称")
    private String productName;

    @ApiModelProperty("英文商品名：商品名称")
    private String englishProductName;

    @ApiModelProperty("话术状态 1-未录入 2-已录入")
    private Integer ttPushTemplateStatus;

    @ApiModelProperty("商家档案Id")
    private Long sellerProfileId;

    @ApiModelProperty("绑定的商家信息")
    private SellerProfilesVO sellerProfilesVO;

    @ApiModelProperty("sku列表")
    private List<SkuV2DTO.SkuNode> skuList;

    @ApiModelProperty("启用的sku列表")
    private List<SkuV2DTO.SkuNode> useSkuList;

    /**
     * Raw JSON array text that feeds productCategoryList; hidden from the API docs.
     */
    @ApiModelProperty(hidden = true)
    private String productCategory;

    @ApiModelProperty("商品类目")
    private List<String> productCategoryList;

    @ApiModelProperty("商品来源信息")
    private List<ProductSourceInfoVO> productSourceInfoList;

    /**
     * Replaces the getter Lombok would generate. When productCategory holds text, each call
     * re-parses it and overwrites any list set directly, e.g. the text ["A","B"] yields [A, B].
     * When it is null or empty, the stored list is returned unchanged, and that list may be null.
     */
    public List<String> getProductCategoryList() {
        // Parse the stored JSON category string; fall back to an empty list if it is malformed
        if (StringUtils.isNotEmpty(productCategory)) {
            try {
                productCategoryList = JSON.parseArray(productCategory, String.class);
            } catch (Exception e) {
                productCategoryList = new ArrayList<>();
            }
        }
        return productCategoryList;
    }
}
