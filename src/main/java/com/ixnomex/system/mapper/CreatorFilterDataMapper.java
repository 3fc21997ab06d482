package com.ixnomex.system.mapper;

import com.ixnomex.system.domain.AdminCreatorFilterData;
import com.github.yulichang.base.MPJBaseMapper;

import org.springframework.stereotype.Component;

/**
 * AI筛选出来的达人数据表 Mapper 接口
 */
@Component
public interface CreatorFilterDataMapper extends MPJBaseMapper<AdminCreatorFilterData> {

}
