package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.common.core.domain.entity.SysUser;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 用户表 sys_user Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SysUserMapper extends BaseMapper<SysUser> {

}
