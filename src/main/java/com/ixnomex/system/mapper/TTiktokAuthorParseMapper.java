package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.TTiktokAuthorParse;

import org.springframework.stereotype.Component;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
@Component
public interface TTiktokAuthorParseMapper extends BaseMapper<TTiktokAuthorParse> {

}
