/*
 * MyBatis access to EmailChatMessageCreator rows: it keeps the CRUD and join queries inherited
 * from MPJBaseMapper and adds a conversation list, an unread total and an extension-column lookup
 * by seller profile id.
 */
package com.ixnomex.system.mapper;

import com.ixnomex.system.domain.EmailChatMessageCreator;
import com.ixnomex.system.domain.dto.AiDifyDbColumnDTO;
import com.ixnomex.system.domain.ro.EmailChatMessageRO;
import com.ixnomex.system.domain.vo.EmailChatMessageVO;
import com.github.yulichang.base.MPJBaseMapper;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public interface EmailChatMessageCreatorMapper extends MPJBaseMapper<EmailChatMessageCreator> {

    /**
     * 查询对话列表
     *
     * @param emailChatMessageRO
     * @return
     */
    List<EmailChatMessageVO> queryList(EmailChatMessageRO emailChatMessageRO);

    /**
     * 获取所有未读列表数量
     *
     * @param emailChatMessageRO
     * @return
     */
    Integer unreadNum(EmailChatMessageRO emailChatMessageRO);

    /**
     * 获取达人扩展字段名
     */
    AiDifyDbColumnDTO queryColumns(Long sellerProfileId);
}
