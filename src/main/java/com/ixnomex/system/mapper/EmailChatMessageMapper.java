/*
 * Generic MyBatis-Plus CRUD for EmailChatMessage rows, with no queries of its own.
 */
package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.EmailChatMessage;

import org.springframework.stereotype.Component;

@Component
public interface EmailChatMessageMapper extends BaseMapper<EmailChatMessage> {
}
