package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.YcloudTemplate;

/**
 * <p>
 * YcloudTemplate ms acc Service
 * </p>
 *
 */
public interface IYcloudTemplateService extends IService<YcloudTemplate> {

}
