/*
 * MyBatis access to NoticeMessage rows: two queries with no parameters build NoticeMessageSendDTO
 * lists, one of newly generated notices and one of failed sends, and a third returns one user's
 * unread notices.
 */
package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.NoticeMessage;
import com.ixnomex.system.domain.dto.NoticeMessageSendDTO;
import com.ixnomex.system.domain.vo.NoticeMessageVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

/**
 * userId is a Long here, while the email mappers pass user ids as String.
 */
@Component
public interface NoticeMessageMapper extends BaseMapper<NoticeMessage> {
    /**
     * 生成的消息
     *
     * @return
     */
    List<NoticeMessageSendDTO> makeNoticeMessages();

    /**
     * 获取失败类型消息
     *
     * @return
     */
    List<NoticeMessageSendDTO> getSendFailMessage();

    /**
     * 获取用户未读消息
     *
     * @param userId
     * @return
     */
    List<NoticeMessageVO> getUnreadMessages(@Param("userId") Long userId);
}
