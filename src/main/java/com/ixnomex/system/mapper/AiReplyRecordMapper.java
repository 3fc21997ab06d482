package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.AiReplyRecord;

import org.springframework.stereotype.Component;

/**
 * ai回复记录
 */
@Component
public interface AiReplyRecordMapper extends BaseMapper<AiReplyRecord> {
}
