/*
 * Exposes the generic MyBatis-Plus CRUD service methods for AI speed settings records and adds no
 * members of its own.
 */
package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.system.domain.AiSpeedSettings;
import com.ixnomex.system.mapper.AiSpeedSettingsMapper;
import com.ixnomex.system.service.IAiSpeedSettingService;

import org.springframework.stereotype.Service;

@Service
public class AiSpeedSettingServiceImpl extends ServiceImpl<AiSpeedSettingsMapper, AiSpeedSettings> implements IAiSpeedSettingService {

}
