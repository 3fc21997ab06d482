package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.AiSpeedSettings;

/**
 * @Description ai调速器设置
 */
public interface IAiSpeedSettingService extends IService<AiSpeedSettings> {

}
