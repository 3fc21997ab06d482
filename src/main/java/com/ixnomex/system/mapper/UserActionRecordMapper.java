package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.UserActionRecord;

import org.springframework.stereotype.Component;

/**
 * <p>
 * 用户操作记录表 Mapper 接口
 * </p>
 *
 */
@Component
public interface UserActionRecordMapper extends BaseMapper<UserActionRecord>  {

}
