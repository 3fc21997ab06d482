package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.Sellers;

import org.springframework.stereotype.Component;

/**
 * <p>
 * 卖家账号表 Mapper 接口
 * </p>
 *
 */
@Component
public interface SellersMapper extends BaseMapper<Sellers> {

}
