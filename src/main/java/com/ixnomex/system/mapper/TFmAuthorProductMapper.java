package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.TFmAuthorProduct;

import org.springframework.stereotype.Component;

/**
 * <p>
 * TikTok-达人关联竞品表 Mapper 接口
 * </p>
 *
 */
@Component
public interface TFmAuthorProductMapper extends BaseMapper<TFmAuthorProduct> {

}
