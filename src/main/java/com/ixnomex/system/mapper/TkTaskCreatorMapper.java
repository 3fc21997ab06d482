package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.TkTaskCreator;

import org.springframework.stereotype.Component;

/**
 * <p>
 * TK任务名称-达人关联表 Mapper 接口
 * </p>
 *
 */
@Component
public interface TkTaskCreatorMapper extends BaseMapper<TkTaskCreator>  {

}
