package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.TFmAuthorDetail;

import org.springframework.stereotype.Component;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
@Component
public interface TFmAuthorDetailMapper extends BaseMapper<TFmAuthorDetail> {

}
