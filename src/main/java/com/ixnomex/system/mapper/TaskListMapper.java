package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.TaskList;

import org.springframework.stereotype.Component;

/**
 * <p>
 * TikTok-话题、任务名称表 Mapper 接口
 * </p>
 *
 */
@Component
public interface TaskListMapper extends BaseMapper<TaskList> {

}
