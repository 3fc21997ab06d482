/*
 * Service for email conversation messages over MyBatis-Plus IService. It lists conversations,
 * loads one thread, counts unread messages and toggles read state.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.EmailChatMessage;
import com.ixnomex.system.domain.ro.EmailChatMessageRO;
import com.ixnomex.system.domain.vo.EmailChatMessageVO;

import java.util.List;

/**
 * @Description 邮件会话记录
 */
public interface IEmailChatMessageService extends IService<EmailChatMessage> {

    List<EmailChatMessageVO> list(EmailChatMessageRO ro);

    List<EmailChatMessage> detail(String account, String address);

    Integer unreadNum(EmailChatMessageRO ro);

    /**
     * Identifies a message by account, address and messageId together. The account and address
     * pair is the same one detail uses to load a thread.
     */
    void read(String account, String address, String messageId);

    void unread(String account, String address, String messageId);

}
