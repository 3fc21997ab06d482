/*
 * Declares messaging operations over the MyBatis-Plus IService for TkChatMessage. Most actions
 * come in a first form and a V2 form: sending, task listing, task state updates and message lists.
 * It also offers lookups of one conversation, creator data and account info by id, plus text
 * translation.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.common.core.domain.R;
import com.ixnomex.system.domain.TkAccountInfo;
import com.ixnomex.system.domain.TkChatMessage;
import com.ixnomex.system.domain.TtCreatorData;
import com.ixnomex.system.domain.dto.TkChatMessageDTO;
import com.ixnomex.system.domain.dto.TkChatMessageTaskDTO;
import com.ixnomex.system.domain.dto.TkChatMessageTaskUpdateDTO;
import com.ixnomex.system.domain.vo.TtChatMessageVO;

import java.util.List;

/**
 * TK达人私信Service接口
 *
 */
public interface ITkChatService extends IService<TkChatMessage> {

    /**
     * Both send forms take the same TkChatMessageDTO and return a boolean.
     */
    boolean msgSend(TkChatMessageDTO msgDTO);

    boolean msgSendV2(TkChatMessageDTO msgDTO);

    /**
     * 私信任务列表
     */
    List<TkChatMessageTaskDTO> taskList(Integer productId, String keyword, String email, Integer chatStatus, Integer accountId, Integer replied12h, Integer pageNum, Integer pageSize);

    /**
     * Unlike taskList, this takes a Long productId and drops the email, account, reply and paging
     * parameters.
     */
    List<TkChatMessageTaskDTO> taskListV2(Long productId, String keyword, Integer chatStatus);

    /**
     * 获取对话信息
     */
    TkChatMessage getTkChatMessageById(Long id);



    /**
     * 会话状态
     */
    R updateSessionState(TkChatMessageTaskUpdateDTO taskDTO);

    /**
     * Takes the same TkChatMessageTaskUpdateDTO as updateSessionState and also returns R.
     */
    R updateTaskStateV2(TkChatMessageTaskUpdateDTO taskDTO);

    /**
     * Both message list forms key on a unique_id string plus an account id.
     */
    List<TtChatMessageVO> msgList(String unique_id, Long accountId);

    List<TtChatMessageVO> msgListV2(String unique_id, Long accountId);

    /**
     * Looks up TtCreatorData by the same unique_id string used by the message lists.
     */
    TtCreatorData getCreatorInfo(String unique_id);

    TkAccountInfo getTkAccountInfo(Long id);

    /**
     * 翻译
     * @param text 文本
     * @param targetLanguage 目标语言
     */
    String translate(String text, String targetLanguage);
}
