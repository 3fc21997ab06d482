/*
 * MyBatis-Plus mapper for YcloudTemplateBind that adds nothing to BaseMapper, so only its
 * inherited generic CRUD methods apply.
 */
package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.YcloudTemplateBind;

import org.springframework.stereotype.Component;

@Component
public interface YcloudTemplateBindMapper extends BaseMapper<YcloudTemplateBind> {
}
