package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.TtCreatorDataDetail;

import org.springframework.stereotype.Component;

/**
 * <p>
 * TT-达人数据详情表 Mapper 接口
 * </p>
 *
 */
@Component
public interface TtCreatorDataDetailMapper extends BaseMapper<TtCreatorDataDetail>  {

}
