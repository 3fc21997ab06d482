/*
 * Maps one row of the email_chat_message_creator table through MyBatis-Plus, holding an email
 * conversation with a creator: the mailbox addresses, subject, status, receive and reply times and
 * unread count. Lombok generates the accessors, and setters return this so calls can be chained.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * 邮件聊天达人信息表(EmailChatMessageCreator)实体类
 **/
@Data
@TableName(value = "email_chat_message_creator")
@Accessors(chain = true)
public class EmailChatMessageCreator {
    /**
     * MyBatis-Plus fills this key on insert when it is null, using its ID generator; since the
     * field is a String, the generated number is stored as text.
     */
    @TableId(type = IdType.ASSIGN_ID)
    private String id;
    /**
     * 达人id
     */
    private Long ttsCreatorId;
    /**
     * 达人unique id
     */
    private String creatorHandle;
    /**
     * 投递邮箱
     */
    private String sendEmail;
    /**
     * 达人邮箱
     */
    private String creatorEmail;
    /**
     * 邮件主题
     */
    private String subject;
    /**
     * 邮件状态
     */
    private Integer chatMsgStatus;
    /**
     * 最后接收时间
     */
    private Date lastReceiveTime;
    /**
     * 最后回复时间
     */
    private Date lastReplyTime;
    /**
     * 时间
     */
    private Date msgTime;
    /**
     * 红点数量
     */
    private Integer redNum;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 特征标志
     */
    private String feature;

}
