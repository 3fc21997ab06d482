package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.common.core.domain.entity.SysDictData;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 字典数据表 sys_dict_data Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SysDictDataMapper extends BaseMapper<SysDictData> {

}
