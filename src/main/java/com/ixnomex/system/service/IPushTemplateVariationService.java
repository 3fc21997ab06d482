package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.PushTemplateVariation;

/**
 * @Description 推送模板内的参数
 */
public interface IPushTemplateVariationService extends IService<PushTemplateVariation> {

}
