package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.ProductSourceInfo;

import org.springframework.stereotype.Component;

/**
 * <p>
 * 产品来源信息表 Mapper 接口
 * </p>
 *
 *
 */
@Component
public interface ProductSourceInfoMapper extends BaseMapper<ProductSourceInfo> {

}
