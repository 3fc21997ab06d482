package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.TtShopCookie;

import org.springframework.stereotype.Component;

/**
 * <p>
 * TT-店铺Cookie表 Mapper 接口
 * </p>
 *
 */
@Component
public interface TtShopCookieMapper extends BaseMapper<TtShopCookie>  {

}
