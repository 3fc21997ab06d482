/*
 * Join-capable mapper for WsCreatorAccount rows, adding a batch insert that returns its
 * statement's count.
 */
package com.ixnomex.system.mapper;

import com.ixnomex.system.domain.WsCreatorAccount;
import com.github.yulichang.base.MPJBaseMapper;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * <p>
 * WS-达人账号表 Mapper 接口
 * </p>
 *
 */
@Component
public interface WsCreatorAccountMapper  extends MPJBaseMapper<WsCreatorAccount>{

    int insertBatchCreator(List<WsCreatorAccount> list);
}
