package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.TapOrder;

import org.springframework.stereotype.Component;

/**
 * <p>
 * TikTok威尔士订单表 Mapper 接口
 * </p>
 *
 */
@Component
public interface TapOrderMapper extends BaseMapper<TapOrder> {

}
