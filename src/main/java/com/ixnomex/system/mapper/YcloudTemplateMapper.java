/*
 * MyBatis-Plus mapper for YcloudTemplate that adds nothing to BaseMapper, so only its inherited
 * generic CRUD methods apply.
 */
package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.YcloudTemplate;

import org.springframework.stereotype.Component;

@Component
public interface YcloudTemplateMapper extends BaseMapper<YcloudTemplate> {
}
