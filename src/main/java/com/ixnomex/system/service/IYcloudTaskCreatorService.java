package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.YcloudTaskCreator;

/**
 * <p>
 * YcloudTaskCreator ms acc Service
 * </p>
 *
 */
public interface IYcloudTaskCreatorService extends IService<YcloudTaskCreator> {

}
