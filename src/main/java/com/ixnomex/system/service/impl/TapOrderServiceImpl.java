package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.system.domain.TapOrder;
import com.ixnomex.system.mapper.TapOrderMapper;
import com.ixnomex.system.service.ITapOrderService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * TikTok威尔士订单 服务实现类: the generic MyBatis-Plus CRUD over TapOrder.
 * </p>
 *
 */
@Service
public class TapOrderServiceImpl extends ServiceImpl<TapOrderMapper, TapOrder> implements ITapOrderService {

}
