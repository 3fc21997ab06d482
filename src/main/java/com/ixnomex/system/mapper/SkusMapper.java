package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.Skus;

import org.springframework.stereotype.Component;

/**
 * <p>
 * 商品SKU表 Mapper 接口
 * </p>
 *
 */
@Component
public interface SkusMapper extends BaseMapper<Skus> {

}
