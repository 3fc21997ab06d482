package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.common.config.EmailStoreManager;
import com.ixnomex.common.dto.EmailAccountDTO;
import com.ixnomex.system.domain.EmailChatMessage;
import com.ixnomex.system.domain.EmailChatMessageCreator;
import com.ixnomex.system.domain.ro.EmailChatMessageRO;
import com.ixnomex.system.domain.vo.EmailAccountInfoVO;
import com.ixnomex.system.domain.vo.EmailChatMessageVO;
import com.ixnomex.system.mapper.EmailAccountMapper;
import com.ixnomex.system.mapper.EmailChatMessageCreatorMapper;
import com.ixnomex.system.mapper.EmailChatMessageMapper;
import com.ixnomex.system.service.IEmailChatMessageService;
import com.sun.mail.imap.IMAPFolder;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;

import javax.annotation.Resource;
import javax.mail.Flags;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Store;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 邮箱聊天消息service
 */
@Service
public class EmailChatMessageServiceImpl extends ServiceImpl<EmailChatMessageMapper, EmailChatMessage> implements IEmailChatMessageService {
    private static final Logger log = LoggerFactory.getLogger(EmailChatMessageServiceImpl.class);
    @Resource
    private EmailChatMessageCreatorMapper emailChatMessageCreatorMapper;

    @Autowired
    private EmailChatMessageMapper emailChatMessageMapper;

    @Autowired
    private EmailAccountMapper emailAccountMapper;



    @Autowired
    private EmailStoreManager emailStoreManager;

    @Override
    public List<EmailChatMessageVO> list(EmailChatMessageRO emailChatMessageRO) {
        return emailChatMessageCreatorMapper.queryList(emailChatMessageRO);
    }

    @Override
    public List<EmailChatMessage> detail(String creatorEmail, String sendEmail) {
        return this.baseMapper.selectList(
                Wrappers.<EmailChatMessage>lambdaQuery()
                        .select(
                                EmailChatMessage::getAiReplyId,
                                EmailChatMessage::getSendEmail,
                                EmailChatMessage::getCreatorEmail,
                                EmailChatMessage::getId,
                                EmailChatMessage::getSubject,
                                EmailChatMessage::getTxtContent,
                                EmailChatMessage::getTxtTranslation,
                                EmailChatMessage::getAttachment,
                                EmailChatMessage::getSendTime,
                                EmailChatMessage::getCreateTime,
                                EmailChatMessage::getMessageType
                        )
                        .eq(EmailChatMessage::getCreatorEmail, creatorEmail)
                        .eq(EmailChatMessage::getSendEmail, sendEmail)
                        .orderByAsc(EmailChatMessage::getSendTime)
        );
    }

    @Override
    public Integer unreadNum(EmailChatMessageRO emailChatMessageRO) {
        return emailChatMessageCreatorMapper.unreadNum(emailChatMessageRO);
    }

    @Transactional
    @Override
    public void read(String id, String creatorEmail, String sendEmail) {
        EmailChatMessageCreator emailChatMessageDialogue = new EmailChatMessageCreator();
        emailChatMessageDialogue.setMsgTime(new Date());
        emailChatMessageDialogue.setId(id);
        emailChatMessageDialogue.setChatMsgStatus(2);
        emailChatMessageDialogue.setRedNum(0);
        this.emailChatMessageCreatorMapper.updateById(emailChatMessageDialogue);
        Executors.newSingleThreadExecutor().execute(() -> {
            try {
                switchReadStatus(creatorEmail, sendEmail);
            } catch (Exception e) {
                log.warn("Email switchReadStatus failed",e);
            }
        });
    }

    @Transactional
    @Override
    public void unread(String id, String creatorEmail, String sendEmail) {
        EmailChatMessageCreator emailChatMessageDialogue = new EmailChatMessageCreator();
        emailChatMessageDialogue.setId(id);
        emailChatMessageDialogue.setChatMsgStatus(1);
        emailChatMessageDialogue.setRedNum(1);
        this.emailChatMessageCreatorMapper.updateById(emailChatMessageDialogue);
        Executors.newSingleThreadExecutor().execute(() -> {
            try {
                switchUnReadStatus(creatorEmail, sendEmail);
            } catch (Exception e) {
                log.warn("Email switchUnReadStatus failed",e);
            }
        });
    }

    private void switchUnReadStatus(String creatorEmail, String sendEmail) throws MessagingException {
        EmailAccountInfoVO emailAccount = emailAccountMapper.getEmailAccountByParam(sendEmail, 1, 1);
        EmailAccountDTO emailAccountDTO = new EmailAccountDTO();
        if (emailAccount != null) {
            for (int i = 0; i < 3; i++) {
                try {
                    emailAccountDTO = convert(emailAccount);
                    Store store = this.emailStoreManager.getStore(emailAccountDTO);
                    IMAPFolder inbox = (IMAPFolder) store.getFolder("INBOX");
                    inbox.open(2);

                    LambdaQueryWrapper<EmailChatMessage> lambdaQueryWrapper = new LambdaQueryWrapper<>();
                    lambdaQueryWrapper.eq(EmailChatMessage::getCreatorEmail, creatorEmail);
                    lambdaQueryWrapper.eq(EmailChatMessage::getSendEmail, sendEmail);
                    lambdaQueryWrapper.eq(EmailChatMessage::getMessageType, 2);
                    lambdaQueryWrapper.eq(EmailChatMessage::getIsRead, 1);
                    lambdaQueryWrapper.orderByDesc(EmailChatMessage::getCreateTime);
                    lambdaQueryWrapper.select(
                            EmailChatMessage::getUid,
                            EmailChatMessage::getId);
                    List<EmailChatMessage> emailChatMessages = this.emailChatMessageMapper.selectList(lambdaQueryWrapper);
                    if (!CollectionUtils.isEmpty(emailChatMessages)) {
                        long uid = ((EmailChatMessage) emailChatMessages.get(0)).getUid();
                        Message[] messages = inbox.getMessagesByUID(uid, uid);
                        if (messages != null && messages.length > 0) {
                            Message msg = messages[0];
                            msg.setFlag(Flags.Flag.SEEN, false);

                            EmailChatMessage emailChatMessage = (EmailChatMessage) emailChatMessages.get(0);
                            emailChatMessage.setIsRead(0);
                            updateById(emailChatMessage);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (MessagingException e) {
                    this.emailStoreManager.reconnect(emailAccountDTO);
                } 
            }
        }
    }

    private void switchReadStatus(String creatorEmail, String sendEmail) {
        EmailAccountInfoVO emailAccount = emailAccountMapper.getEmailAccountByParam(sendEmail, 1, 1);
        EmailAccountDTO emailAccountDTO = new EmailAccountDTO();
        if (emailAccount != null) {
            for (int i = 0; i < 3; i++) {
                try {
                    emailAccountDTO = convert(emailAccount);
                    Store store = this.emailStoreManager.getStore(emailAccountDTO);
                    IMAPFolder inbox = (IMAPFolder) store.getFolder("INBOX");
                    inbox.open(2);

                    LambdaQueryWrapper<EmailChatMessage> lambdaQueryWrapper = new LambdaQueryWrapper<>();
                    lambdaQueryWrapper.eq(EmailChatMessage::getCreatorEmail, creatorEmail);
                    lambdaQueryWrapper.eq(EmailChatMessage::getSendEmail, sendEmail);
                    lambdaQueryWrapper.eq(EmailChatMessage::getMessageType, 2);
                    lambdaQueryWrapper.eq(EmailChatMessage::getIsRead, 0);
                    lambdaQueryWrapper.select(

                            EmailChatMessage::getUid,
                            EmailChatMessage::getId);
                    List<EmailChatMessage> emailChatMessages = this.emailChatMessageMapper.selectList(lambdaQueryWrapper);
                    if (!CollectionUtils.isEmpty(emailChatMessages)) {
                        long[] uids = emailChatMessages.stream().mapToLong(EmailChatMessage::getUid).toArray();
                        Message[] messages = inbox.getMessagesByUID(uids);
                        if (messages != null && messages.length > 0) {
                            for (Message msg : messages) {
                                msg.setFlag(Flags.Flag.SEEN, true);
                            }
                            for (EmailChatMessage emailChatMessage : emailChatMessages) {
                                emailChatMessage.setIsRead(1);
                            }
                            updateBatchById(emailChatMessages);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (MessagingException e) {
                    this.emailStoreManager.reconnect(emailAccountDTO);
                }
            }
        }
    }

    private EmailAccountDTO convert(EmailAccountInfoVO emailAccount) {
        EmailAccountDTO emailAccountDTO = new EmailAccountDTO();
        emailAccountDTO.setEmailProvider(emailAccount.getEmailProvider());
        emailAccountDTO.setSmtpServer(emailAccount.getSmtpServer());
        emailAccountDTO.setSmtpEncryptionProtocol(emailAccount.getSmtpEncryptionProtocol());
        emailAccountDTO.setSmtpPort(emailAccount.getSmtpPort());
        emailAccountDTO.setEmailAddress(emailAccount.getEmailAddress());
        emailAccountDTO.setAuthorizationPassword(emailAccount.getAuthorizationPassword());
        emailAccountDTO.setImapServer(emailAccount.getImapServer());
        emailAccountDTO.setImapEncryptionProtocol(emailAccount.getImapEncryptionProtocol());
        emailAccountDTO.setImapPort(emailAccount.getImapPort());
        return emailAccountDTO;
    }
}
