package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.system.domain.PushTemplateVariation;
import com.ixnomex.system.mapper.PushTemplateVariationMapper;
import com.ixnomex.system.service.IPushTemplateVariationService;

import org.springframework.stereotype.Service;

/**
 * 变量正则模板Service业务层处理
 */
@Service
public class PushTemplateVariationServiceImpl extends ServiceImpl<PushTemplateVariationMapper, PushTemplateVariation> implements IPushTemplateVariationService {

}
