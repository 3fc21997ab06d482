package com.ixnomex.system.mapper;

import com.ixnomex.system.domain.WsChatMessageDialogue;
import com.github.yulichang.base.MPJBaseMapper;

import org.springframework.stereotype.Component;

/**
 * <p>
 * WS-达人会话表 Mapper 接口
 * </p>
 *
 */
@Component
public interface WsChatMessageDialogueMapper extends MPJBaseMapper<WsChatMessageDialogue>{

}
