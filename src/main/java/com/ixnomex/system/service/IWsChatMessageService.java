package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.WsChatMessage;
import com.ixnomex.system.domain.ro.DialogueStatusUpdateRO;
import com.ixnomex.system.domain.ro.TtChatMessageTaskUpdateRO;
import com.ixnomex.system.domain.ro.WsMsgSendRO;
import com.ixnomex.system.domain.vo.DialogueStatusUpdateVO;
import com.ixnomex.system.domain.vo.WsChatMessageVO;

import java.util.List;

/**
 * @Description 通信消息服务
 */
public interface IWsChatMessageService extends IService<WsChatMessage> {

    /**
     * 根据合作sessionId和录音机账号查询聊天记录
     *
     * @param creatorAccount 创作者账号
     * @param sellerAccount  商家账号
     * @param dialogueId     对话id
     * @return 聊天记录数组
     */
    List<WsChatMessageVO> msgList(String creatorAccount, String sellerAccount, Long dialogueId);

    /**
     * 消息发送
     *
     * @param ro 发送对话
     * @return 结果
     */
    boolean msgSend(WsMsgSendRO ro);

    /**
     * 消息发送
     *
     * @param ro 发送对话
     * @return 结果
     */
    boolean msgSendV2(WsMsgSendRO ro);

    /**
     * 更新会话对应的合作看状态
     *
     * @param updateRO 入参
     * @return 是否成功
     */
    boolean updateSessionState(TtChatMessageTaskUpdateRO updateRO);

    /**
     * 对话状态更新
     *
     * @param ro 入参
     * @return 重新返回的消息
     */
    DialogueStatusUpdateVO dialogueStateUpdate(DialogueStatusUpdateRO ro);

}
