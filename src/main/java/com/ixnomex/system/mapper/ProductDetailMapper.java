package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.ProductDetail;

import org.springframework.stereotype.Component;

/**
 * <p>
 * 商品详情表 Mapper 接口
 * </p>
 *
 *
 */
@Component
public interface ProductDetailMapper extends BaseMapper<ProductDetail> {

}
