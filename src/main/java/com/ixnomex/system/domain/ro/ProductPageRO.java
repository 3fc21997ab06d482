package com.ixnomex.system.domain.ro;

import com.ixnomex.system.domain.dto.ProductListPageDTO;

/**
 * 商品分页查询-请求体 (bound as productPageRO in ProductMapper.pageQuery): the same filters as the
 * product list, ProductListPageDTO, so it takes them from there.
 */
public class ProductPageRO extends ProductListPageDTO {
}
