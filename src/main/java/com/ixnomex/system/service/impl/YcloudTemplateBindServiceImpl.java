package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.system.domain.YcloudTemplateBind;
import com.ixnomex.system.mapper.YcloudTemplateBindMapper;
import com.ixnomex.system.service.IYcloudTemplateBindService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * ycloud模版与项目(网格)绑定表 服务实现类
 * </p>
 *
 */
@Service
public class YcloudTemplateBindServiceImpl extends ServiceImpl<YcloudTemplateBindMapper, YcloudTemplateBind> implements IYcloudTemplateBindService {

}
