package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.TtkCategoryProductSold;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * TTK-类别产品在售量表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface TtkCategoryProductSoldMapper extends BaseMapper<TtkCategoryProductSold>  {

}
