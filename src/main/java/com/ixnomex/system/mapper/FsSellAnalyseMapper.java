package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.FsSellAnalyse;

import org.springframework.stereotype.Component;

/**
 * <p>
 * 记录 Mapper 接口
 * </p>
 *
 *
 */
@Component
public interface FsSellAnalyseMapper extends BaseMapper<FsSellAnalyse> {

}
