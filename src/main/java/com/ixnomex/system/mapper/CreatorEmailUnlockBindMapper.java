package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.CreatorEmailUnlockBind;

import org.springframework.stereotype.Component;

/**
 * 达人邮箱解锁绑定信息表 Mapper 接口
 */
@Component
public interface CreatorEmailUnlockBindMapper extends BaseMapper<CreatorEmailUnlockBind> {

}
