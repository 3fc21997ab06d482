package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.AiSpeedSettings;

import org.springframework.stereotype.Component;

/**
 * Ai寻达标签搜索接口 Mapper 接口
 */
@Component
public interface AiSpeedSettingsMapper extends BaseMapper<AiSpeedSettings> {
}
