package com.ixnomex.system.mapper;

import com.ixnomex.system.domain.TtShopInfo;
import com.github.yulichang.base.MPJBaseMapper;

import org.springframework.stereotype.Component;

/**
 * <p>
 * TT-店铺信息表 Mapper 接口
 * </p>
 *
 */
@Component
public interface TtShopInfoMapper extends MPJBaseMapper<TtShopInfo>  {

}
