/*
 * Paged keyword search for products within a promotion plan, with paging fields inherited from
 * PageDomain; the seller profile ID comes from SellerProfileUtil at construction and Jackson
 * ignores it.
 */
package com.ixnomex.system.domain.ro;

import com.ixnomex.common.core.page.PageDomain;
import com.ixnomex.common.utils.SellerProfileUtil;
import com.ixnomex.common.utils.StringUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class searchByKeywordFromProductRO extends PageDomain {
  @ApiModelProperty(value = "推广计划编号")
  private Long promotionPlanId;
  @ApiModelProperty(value = "商品名称")
  private String productName;
  @ApiModelProperty(hidden = true)
  private String brand;
  @ApiModelProperty(hidden = true)
  @JsonIgnore
  private Long sellerProfileId;

  /** The product name, when given, takes the place of the brand. */
  public String getBrand() {
    // A blank or whitespace-only product name does not count, so productName "  " makes this
    // return the stored brand.
    if (StringUtils.isNotBlank(productName)) {
      return productName;
    }
    return brand;
  }

  /**
   * The seller profile ID is filled here because Jackson never sets that field from the request.
   */
  public searchByKeywordFromProductRO() {
    this.sellerProfileId = SellerProfileUtil.getId();
  }
}
