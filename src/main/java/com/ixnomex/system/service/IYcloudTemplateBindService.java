package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.YcloudTemplateBind;

/**
 * <p>
 * YcloudTemplateBind ms acc Service
 * </p>
 *
 */
public interface IYcloudTemplateBindService extends IService<YcloudTemplateBind> {

}
