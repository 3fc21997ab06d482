package com.ixnomex.system.mapper;

import com.ixnomex.system.domain.TkChatMessage;
import com.ixnomex.system.domain.dto.TkChatMessageTaskDTO;
import com.github.yulichang.base.MPJBaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

/**
 * <p>
 * TK-聊天消息表 Mapper 接口
 * </p>
 *
 */
@Component
public interface TkChatMessageMapper extends MPJBaseMapper<TkChatMessage>  {

    /**
     * 查询最新消息记录（CPC功能）
     *
     * @param userName          登录用户
     * @param creatorHandle     创作者名称
     * @param productId         产品id
     * @param cooperationStatus 合作状态
     * @param wsSessionStatus   ws会话状态
     * @param recordStatus      寄样状态
     * @return 查询结果
     */
    List<TkChatMessageTaskDTO> selectLatestByMsgType(@Param("isBindOwner") Integer isBindOwner,
                                                     @Param("userName") String userName,
                                                     @Param("creatorHandle") String creatorHandle,
                                                     @Param("chatMsgStatus") Integer chatMsgStatus,
                                                     @Param("cooperationStatus") Integer cooperationStatus,
                                                     @Param("recordStatus") Integer recordStatus,
                                                     @Param("isWhatsAppConnected") Integer isWhatsAppConnected,
                                                     @Param("wsSessionStatus") Integer wsSessionStatus,
                                                     @Param("productId") Long productId);


    /**
     * 查询最新消息记录（产品视域功能）
     *
     * @param userName          登录用户
     * @param creatorHandle     创作者名称
     * @param productId         产品id
     * @param cooperationStatus 合作状态
     * @param wsSessionStatus   ws会话状态
     * @param recordStatus      寄样状态
     * @return
     */
    List<TkChatMessageTaskDTO> selectLatestByProductId(@Param("isBindOwner") Integer isBindOwner,
                                                       @Param("userName") String userName,
                                                       @Param("creatorHandle") String creatorHandle,
                                                       @Param("chatMsgStatus") Integer chatMsgStatus,
                                                       @Param("cooperationStatus") Integer cooperationStatus,
                                                       @Param("recordStatus") Integer recordStatus,
                                                       @Param("isWhatsAppConnected") Integer isWhatsAppConnected,
                                                       @Param("wsSessionStatus") Integer wsSessionStatus,
                                                       @Param("productId") Long productId);


    /**
     * 查询最新消息记录【新版本TTS逻辑】
     *
     * @param userId            用户id
     * @param creatorHandle     创作者账户名
     * @param chatMsgStatus     消息状态
     * @return
     */
    List<TkChatMessageTaskDTO> selectLatestByMsgTypeV2(@Param("userId") Long userId,
                                                       @Param("creatorHandle") String creatorHandle,
                                                       @Param("chatMsgStatus") Integer chatMsgStatus);
}
