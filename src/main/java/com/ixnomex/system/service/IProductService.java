/*
 * Service for products over MyBatis-Plus IService. It offers a full product list by status,
 * several paged queries, insert, add and edit, and a detail lookup returning ProductVO.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.common.core.domain.R;
import com.ixnomex.system.domain.Product;
import com.ixnomex.system.domain.dto.ProductDTO;
import com.ixnomex.system.domain.dto.ProductListPageDTO;
import com.ixnomex.system.domain.ro.ProductListAddRO;
import com.ixnomex.system.domain.ro.ProductListUpdateRO;
import com.ixnomex.system.domain.ro.ProductPageRO;
import com.ixnomex.system.domain.vo.ProductPageVO;
import com.ixnomex.system.domain.vo.ProductVO;

import java.util.List;

/**
 * @Description 产品
 */
public interface IProductService extends IService<Product> {

    /**
     * 获取全部的产品列表
     */
    List<ProductDTO> allProduct(Integer status);

    List<ProductPageVO> pageQuery(ProductPageRO ro);

    List<ProductDTO> pageListByYcloud(ProductListPageDTO dto);

    List<ProductDTO> pageListV2(ProductListPageDTO dto);

    /**
     * Takes the Product entity and returns a Long, whereas add takes a request object and returns
     * only a boolean.
     */
    Long insertProduct(Product dto);

    boolean edit(ProductListUpdateRO ro);

    /**
     * Wraps a MyBatis-Plus Page in R and takes raw paging numbers with a product name filter.
     */
    R<Page<Product>> pageProduct(Integer pageNum, Integer pageSize, String productName);

    boolean add(ProductListAddRO ro);

    ProductVO getInfo(Long id);

}
