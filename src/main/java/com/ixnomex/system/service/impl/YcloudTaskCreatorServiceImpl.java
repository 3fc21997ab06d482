package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.system.domain.YcloudTaskCreator;
import com.ixnomex.system.mapper.YcloudTaskCreatorMapper;
import com.ixnomex.system.service.IYcloudTaskCreatorService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * ycloud营销任务达人表 服务实现类
 * </p>
 *
 */
@Service
public class YcloudTaskCreatorServiceImpl extends ServiceImpl<YcloudTaskCreatorMapper, YcloudTaskCreator> implements IYcloudTaskCreatorService {

}
