/*
 * MyBatis access to dialogue rows: it counts unread dialogues using an EmailChatMessageRO filter
 * and marks one dialogue read by its string id.
 */
package com.ixnomex.system.mapper;

import com.ixnomex.system.domain.EmailChatMessageDialogue;
import com.ixnomex.system.domain.ro.EmailChatMessageRO;
import com.github.yulichang.base.MPJBaseMapper;

import org.springframework.stereotype.Component;

/**
 * read returns void, so callers get no affected-row count.
 */
@Component
public interface EmailChatMessageDialogueMapper extends MPJBaseMapper<EmailChatMessageDialogue> {

    /**
     * 获取线上邮箱未读对话数量
     *
     * @param ro
     * @return
     */
    Integer unreadNum(EmailChatMessageRO ro);

    /**
     * 对话已读
     *
     * @param dialogueId
     */
    void read(String dialogueId);
}
