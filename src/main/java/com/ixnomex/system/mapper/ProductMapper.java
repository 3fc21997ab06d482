package com.ixnomex.system.mapper;

import com.ixnomex.system.domain.Product;
import com.ixnomex.system.domain.dto.ProductDTO;
import com.ixnomex.system.domain.ro.ProductPageRO;
import com.ixnomex.system.domain.ro.searchByKeywordFromProductRO;
import com.ixnomex.system.domain.vo.ProductPageVO;
import com.ixnomex.system.domain.vo.SearchByKeywordVO;
import com.github.yulichang.base.MPJBaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

/**
 * <p>
 * 产品信息表  Mapper 接口
 * </p>
 *
 *
 */
@Component
public interface ProductMapper extends MPJBaseMapper<Product> {

    /**
     * 查询需要同步的产品信息
     * @param dataSource
     * @return
     */
    List<ProductDTO> queryAllProduct(@Param("dataSource") Integer dataSource);

    /**
     * 产品信息页面表单信息列表
     * @param productPageRO
     * @return
     */
    List<ProductPageVO> pageQuery(@Param("productPageRO") ProductPageRO productPageRO);

    /**
     * 根据产品关键字检索产品信息
     * @param keywordFromProductRO
     * @return
     */
    List<SearchByKeywordVO> searchByKeyword(@Param("ro")searchByKeywordFromProductRO keywordFromProductRO);

    /**
     * 检查产品在数据库中是否重复
     * @param sellerProfileId
     * @param productUrl
     * @param productId
     * @return
     */
    int checkProductRepeatInfo(@Param("sellerProfileId")Long sellerProfileId,
                               @Param("productLink")String productUrl,
                               @Param("sourceProductId")String productId);
}
