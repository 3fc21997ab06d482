package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.TkChatMessageTask;

import org.springframework.stereotype.Component;

/**
 * <p>
 * TK-聊天消息任务表 Mapper 接口
 * </p>
 *
 */
@Component
public interface TkChatMessageTaskMapper extends BaseMapper<TkChatMessageTask>  {
    /**
     * 根据创建时间更新状态（更新失败30次达人消息任务）
     * @return
     */
    int updateStatusByTime();
}
