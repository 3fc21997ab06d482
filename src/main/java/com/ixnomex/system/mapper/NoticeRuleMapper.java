/*
 * Generic MyBatis-Plus CRUD for NoticeRule rows; this interface declares no statements of its own.
 */
package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.NoticeRule;

import org.springframework.stereotype.Component;

@Component
public interface NoticeRuleMapper extends BaseMapper<NoticeRule> {
}
