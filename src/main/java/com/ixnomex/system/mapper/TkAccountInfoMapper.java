package com.ixnomex.system.mapper;

import com.ixnomex.system.domain.TkAccountInfo;
import com.github.yulichang.base.MPJBaseMapper;

import org.springframework.stereotype.Component;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
@Component
public interface TkAccountInfoMapper extends MPJBaseMapper<TkAccountInfo>  {

}
