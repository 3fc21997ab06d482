package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.TtkProductCreator;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * TTK-产品达人表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface TtkProductCreatorMapper  extends BaseMapper<TtkProductCreator> {

}
