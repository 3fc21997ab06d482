/*
 * Provides record operations for ycloud templates entirely through the inherited MyBatis-Plus
 * ServiceImpl, which works through YcloudTemplateMapper; the class adds no methods of its own.
 */
package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.system.domain.YcloudTemplate;
import com.ixnomex.system.mapper.YcloudTemplateMapper;
import com.ixnomex.system.service.IYcloudTemplateService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * ycloud模板表 服务实现类
 * </p>
 *
 */
@Service
public class YcloudTemplateServiceImpl extends ServiceImpl<YcloudTemplateMapper, YcloudTemplate> implements IYcloudTemplateService {

    @Autowired
    private YcloudTemplateMapper ycloudTemplateMapper;
}
