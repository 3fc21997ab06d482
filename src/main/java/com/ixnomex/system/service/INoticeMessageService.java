/*
 * Service for notice messages over MyBatis-Plus IService. It sends single and batch notices,
 * pushes server-sent events, marks messages read, and counts or lists unread messages per user.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.NoticeMessage;
import com.ixnomex.system.domain.dto.NoticeMessageSendDTO;
import com.ixnomex.system.domain.vo.NoticeMessageVO;

import java.util.List;

/**
 * @Description 消息记录
 */
public interface INoticeMessageService extends IService<NoticeMessage> {

    /**
     * Takes userId as a String, whereas the other methods here take Long user ids.
     */
    public boolean sendSseEvent(String userId, Object object);

    public boolean sendNoticeMessage(Long userId, Integer messageId);

    boolean batchSendNoticeMessage(List<NoticeMessageSendDTO> dtoList);

    boolean pushTotal(Long userId);

    public boolean batchRead(Long userId);

    public boolean read(Long userId, Long NoticeId);

    List<NoticeMessageVO> getUnreadMessages(Long userId);

    /**
     * 查询接收人的未读消息数量
     * */
    int getUnreadMessageTotal(Long userId);

    /**
     * 发送消息
     */
    List<NoticeMessageSendDTO> makeNoticeMessages();

    /**
     * Returns send DTOs, the same type makeNoticeMessages produces and batchSendNoticeMessage
     * accepts.
     */
    List<NoticeMessageSendDTO> getSendFailMessage();

}
