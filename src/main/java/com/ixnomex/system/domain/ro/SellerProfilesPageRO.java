/*
 * Paged query for seller profiles, filtered by brand text. Paging comes from PageDomain and is
 * left out of equals and hashCode.
 */
package com.ixnomex.system.domain.ro;

import com.ixnomex.common.core.page.PageDomain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 账号管理（商家档案）分页查询-请求体, bound as pageRO in SellerProfilesMapper.queryPage.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ApiModel(value = "SellerProfilesPageRO", description = "商家档案分页查询-请求体")
public class SellerProfilesPageRO extends PageDomain {

    /**
     * A single value, which its label says is matched against either the brand or the company
     * short name.
     */
    @ApiModelProperty("品牌或公司简称")
    private String brand;
}
