package com.ixnomex.system.mapper;

import com.ixnomex.system.domain.WsChatMessageTask;
import com.github.yulichang.base.MPJBaseMapper;

import org.springframework.stereotype.Component;

/**
 * <p>
 * WS-达人会话任务表 Mapper 接口
 * </p>
 *
 */
@Component
public interface WsChatMessageTaskMapper extends MPJBaseMapper<WsChatMessageTask>{

}
