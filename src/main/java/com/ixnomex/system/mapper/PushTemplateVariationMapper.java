package com.ixnomex.system.mapper;

import com.ixnomex.system.domain.PushTemplateVariation;
import com.github.yulichang.base.MPJBaseMapper;

import org.springframework.stereotype.Component;

/**
 * <p>
 * 邮件推送模板变量 Mapper 接口
 * </p>
 *
 */
@Component
public interface PushTemplateVariationMapper extends MPJBaseMapper<PushTemplateVariation> {

}
