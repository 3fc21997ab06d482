package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.AiSearchResponse;

/**
 * AI搜索响应记录表 Mapper 接口
 */
public interface AiSearchResponseMapper extends BaseMapper<AiSearchResponse> {

}
