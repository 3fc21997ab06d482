/*
 * Join-capable mapper for WsAdminTaskCreator rows, with one extra batch insert bound by method
 * name.
 */
package com.ixnomex.system.mapper;

import com.ixnomex.system.domain.WsAdminTaskCreator;
import com.github.yulichang.base.MPJBaseMapper;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * <p>
 * WS-终端管理员任务达人表 Mapper 接口
 * </p>
 *
 */
@Component
public interface WsAdminTaskCreatorMapper extends MPJBaseMapper<WsAdminTaskCreator> {

    void insertBatch(List<WsAdminTaskCreator> list);
}
