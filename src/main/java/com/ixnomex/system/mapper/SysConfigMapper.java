package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.common.core.domain.entity.SysConfig;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 参数配置表 sys_config Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SysConfigMapper extends BaseMapper<SysConfig> {

}
