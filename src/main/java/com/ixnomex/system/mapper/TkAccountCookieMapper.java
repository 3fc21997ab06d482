package com.ixnomex.system.mapper;

import com.ixnomex.system.domain.TkAccountCookie;
import com.github.yulichang.base.MPJBaseMapper;

import org.springframework.stereotype.Component;

/**
 * <p>
 * Tiktok-姓名、平台、Cookie、昵称 Mapper 接口
 * </p>
 *
 */
@Component
public interface TkAccountCookieMapper extends MPJBaseMapper<TkAccountCookie>  {

}
