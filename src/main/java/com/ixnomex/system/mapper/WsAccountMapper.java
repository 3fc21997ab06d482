package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.WsAccount;

import org.springframework.stereotype.Component;

/**
 * <p>
 * WS-终端账户表 Mapper 接口
 * </p>
 *
 */
@Component
public interface WsAccountMapper extends BaseMapper<WsAccount> {

}
