package com.ixnomex.system.mapper;

import com.ixnomex.system.domain.TkAccountDevice;
import com.github.yulichang.base.MPJBaseMapper;

import org.springframework.stereotype.Component;

/**
 * <p>
 * TK账户设备表 Mapper 接口
 * </p>
 *
 */
@Component
public interface TkAccountDeviceMapper extends MPJBaseMapper<TkAccountDevice> {

}
