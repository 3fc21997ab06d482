/*
 * Stores notification messages for users and pushes them, with each user's unread count, to a
 * separate SSE server over HTTP. sendNoticeMessage reads a record's creator, product and dialogue
 * binding, and finds the user's notice rule for the cooperation status. It then saves a message
 * built from them and, when pushing is enabled, pushes it and then the unread total. Pushes from
 * batchSendNoticeMessage, pushTotal, read and batchRead all go through sendSseEvent. Unread means
 * isRead equals Status.DISABLED's code; read means Status.ENABLED's code.
 */
package com.ixnomex.system.service.impl;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.common.core.domain.R;
import com.ixnomex.common.enums.CooperationStateEnum;
import com.ixnomex.common.enums.Status;
import com.ixnomex.common.utils.BeanCopyUtil;
import com.ixnomex.common.utils.StringUtils;
import com.ixnomex.system.domain.NoticeMessage;
import com.ixnomex.system.domain.NoticeRule;
import com.ixnomex.system.domain.Product;
import com.ixnomex.system.domain.TtsRecord;
import com.ixnomex.system.domain.TtsRecordDialogueBind;
import com.ixnomex.system.domain.dto.NoticeMessageSendDTO;
import com.ixnomex.system.domain.vo.NoticeMessageVO;
import com.ixnomex.system.mapper.NoticeMessageMapper;
import com.ixnomex.system.service.INoticeMessageService;
import com.ixnomex.system.service.INoticeRuleService;
import com.ixnomex.system.service.INoticeRuleUserService;
import com.ixnomex.system.service.IProductService;
import com.ixnomex.system.service.ITtsRecordDialogueBindService;
import com.ixnomex.system.service.ITtsRecordService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class NoticeMessageServiceImpl extends ServiceImpl<NoticeMessageMapper, NoticeMessage> implements INoticeMessageService {

    private static final Logger log = LoggerFactory.getLogger(NoticeMessageServiceImpl.class);
    /**
     * Only sendNoticeMessage checks this flag; the other methods push whatever its value.
     */
    @Value("${server.sse.enabled}")
    private boolean sseEnabled;
    /**
     * The host is joined directly with "/sse/connect/push/message", so it must not end with a
     * slash.
     */
    @Value("${server.sse.host}")
    private String sseServerHost;
    @Autowired
    private INoticeRuleUserService noticeRuleUserService;
    @Autowired
    private INoticeRuleService noticeRuleService;
    @Autowired
    private ITtsRecordService ttsRecordService;
    @Autowired
    private ITtsRecordDialogueBindService ttsRecordDialogueBindService;
    @Autowired
    private IProductService productService;

    @Override
    public boolean sendSseEvent(String sseKey, Object data) {
        // The body is a JSON object with "sseKey" and "data". The key selects the channel:
        // "partner:notice_message:<userId>" for messages and
        // "partner:notice_message_total:<userId>" for the count.
        Map<String, Object> params = new HashMap<>();
        params.put("sseKey", sseKey);
        params.put("data", data);
        String resultBody = HttpUtil
                .createPost(StringUtils.join(sseServerHost, "/sse/connect/push/message"))
                .body(JSON.toJSONString(params))
                .execute()
                .body();
        // The result is true only when the response body parses as an R that R.isSuccess accepts.
        if (R.isSuccess(JSONObject.parseObject(resultBody, R.class))) {
            return true;
        }
        return false;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean sendNoticeMessage(Long recordId, Integer cooperationStatus) {
        // Only createBy, creatorHandle and productId are loaded. The record must exist, because
        // every later step reads from it.
        TtsRecord ttsRecord = ttsRecordService.getOne(Wrappers.<TtsRecord>lambdaQuery()
                .eq(TtsRecord::getRecordId, recordId)
                .select(TtsRecord::getCreateBy, TtsRecord::getCreatorHandle, TtsRecord::getProductId));
        Product product = null;
        if (Objects.nonNull(ttsRecord.getProductId())) {
            product = productService.getById(ttsRecord.getProductId());
        }
        // createBy must hold a numeric string, for example "42", which becomes user id 42.
        Long userId = Long.parseLong(ttsRecord.getCreateBy());
        // The PartnerV2 status is converted to its VO code before the lookup. A null rule id means
        // this user has no matching rule, so nothing is saved and the method returns false.
        Long noticeRuleId = noticeRuleUserService.getNoticeRuleIdByCondition(userId, CooperationStateEnum.PartnerV2.getEnum(cooperationStatus).getVoCode());
        if (Objects.nonNull(noticeRuleId)) {
            NoticeRule noticeRule = noticeRuleService.getById(noticeRuleId);
            NoticeMessageSendDTO noticeMessageSendDTO;
            // The product name is added only when the record has a product; product was fetched
            // just above under the same condition.
            if (Objects.nonNull(ttsRecord.getProductId())) {
                noticeMessageSendDTO = NoticeMessageSendDTO.builder()
                        .ruleId(noticeRuleId)
                        .userId(userId)
                        .recordId(recordId)
                        .flagStyle(noticeRule.getFlagStyle())
                        .title(noticeRule.getTitle())
                        .creatorHandle(ttsRecord.getCreatorHandle())
                        .productName(product.getProductName())
                        .build();
            } else {
                noticeMessageSendDTO = NoticeMessageSendDTO.builder()
                        .ruleId(noticeRuleId)
                        .userId(userId)
                        .recordId(recordId)
                        .flagStyle(noticeRule.getFlagStyle())
                        .title(noticeRule.getTitle())
                        .creatorHandle(ttsRecord.getCreatorHandle())
                        .build();
            }
            // The dialogue binding is keyed by the record id itself. A missing binding or dialogue
            // id simply leaves dialogueId unset.
            TtsRecordDialogueBind ttsRecordDialogueBind = ttsRecordDialogueBindService.getById(recordId);
            Optional.ofNullable(ttsRecordDialogueBind)
                    .map(TtsRecordDialogueBind::getDialogueId)
                    .ifPresent(noticeMessageSendDTO::setDialogueId);
            // The content JSON always has creatorHandle and adds productName and dialogueId when
            // present, for example {"creatorHandle":"abc","productName":"Mug"} for a record
            // without a dialogue.
            Map<String, Object> contentMap = new HashMap<>();
            contentMap.put("creatorHandle", ttsRecord.getCreatorHandle());
            if (Objects.nonNull(ttsRecord.getProductId())) {
                contentMap.put("productName", product.getProductName());
            }
            if (Objects.nonNull(ttsRecordDialogueBind) && Objects.nonNull(ttsRecordDialogueBind.getDialogueId())) {
                contentMap.put("dialogueId", ttsRecordDialogueBind.getDialogueId());
            }
            noticeMessageSendDTO.setContent(JSON.toJSONString(contentMap));
            NoticeMessage noticeMessage = BeanCopyUtil.copyProperties(noticeMessageSendDTO, NoticeMessage.class);
            // Saving comes before the push so that the generated id can be copied into the DTO,
            // and the pushed message carries it.
            boolean saveStatus = save(noticeMessage);
            if (saveStatus && sseEnabled) {
                noticeMessageSendDTO.setId(noticeMessage.getId());
                boolean sendStatus = sendSingleNoticeMessage(noticeMessageSendDTO);
                if (!sendStatus) {
                    // A failed push is recorded by setting sendStatus to Status.DISABLED's code on
                    // the saved row.
                    noticeMessage.setSendStatus(Status.DISABLED.getCode());
                    updateById(noticeMessage);
                }
                // The unread total is pushed even when the message push failed; its result is only
                // logged and does not change the return value.
                boolean sendTotalStatus = pushTotal(userId);
                log.info("消息总计推送状态：{}", sendTotalStatus);
                // True is returned only when the message was saved and SSE is enabled. With SSE
                // disabled, the message is still saved but the method returns false.
                return saveStatus;
            }
        }
        return false;
    }

    @Override
    public List<NoticeMessageSendDTO> makeNoticeMessages() {
        return baseMapper.makeNoticeMessages();
    }

    @Override
    public List<NoticeMessageSendDTO> getSendFailMessage() {
        return baseMapper.getSendFailMessage();
    }

    @Override
    public boolean batchSendNoticeMessage(List<NoticeMessageSendDTO> noticeMessageSendDTOS) {
        if (CollectionUtils.isNotEmpty(noticeMessageSendDTOS)) {
            // The first element's userId is used for the whole list, so every message in it must
            // belong to one user. Because of &&, the count is pushed only if the message push
            // succeeds.
            Long userId = noticeMessageSendDTOS.get(0).getUserId();
            return sendSseEvent(StringUtils.join("partner:notice_message:", userId), noticeMessageSendDTOS) && pushTotal(userId);
        }
        return false;
    }

    /**
     * Wraps one message in a one-element list, so single and batch sends share the same channel
     * and the same count push.
     */
    public boolean sendSingleNoticeMessage(NoticeMessageSendDTO noticeMessageSendDTO) {
        return batchSendNoticeMessage(Arrays.asList(noticeMessageSendDTO));
    }

    @Override
    public boolean pushTotal(Long userId) {
        Map<String, Integer> noticeMessageTotalMap = new HashMap<>();
        // The payload is {"noticeMessageTotal": n}, where n is the number of the user's messages
        // whose isRead is Status.DISABLED's code.
        noticeMessageTotalMap.put("noticeMessageTotal", count(Wrappers.<NoticeMessage>lambdaQuery()
                .eq(NoticeMessage::getUserId, userId)
                .eq(NoticeMessage::getIsRead, Status.DISABLED.getCode())));
        return sendSseEvent(StringUtils.join("partner:notice_message_total:", userId), noticeMessageTotalMap);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean batchRead(Long userId) {
        // Every unread message of the user is marked read. The count in pushTotal runs in the same
        // transaction and so already sees the update. True is returned whatever the push result.
        update(NoticeMessage.builder().isRead(Status.ENABLED.getCode()).build(), Wrappers.<NoticeMessage>lambdaQuery()
                .eq(NoticeMessage::getUserId, userId)
                .eq(NoticeMessage::getIsRead, Status.DISABLED.getCode()));
        pushTotal(userId);
        return true;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean read(Long id, Long userId) {
        // Matching on both id and userId leaves another user's message unchanged. True is returned
        // even when no row matched.
        update(NoticeMessage.builder().isRead(Status.ENABLED.getCode()).build(), Wrappers.<NoticeMessage>lambdaQuery()
                .eq(NoticeMessage::getId, id)
                .eq(NoticeMessage::getUserId, userId));
        pushTotal(userId);
        return true;
    }

    @Override
    public List<NoticeMessageVO> getUnreadMessages(Long userId) {
        return baseMapper.getUnreadMessages(userId);
    }

    @Override
    public int getUnreadMessageTotal(Long userId) {
        // Uses the same unread condition as pushTotal, so both report the same number.
        return count(Wrappers.<NoticeMessage>lambdaQuery()
                .eq(NoticeMessage::getUserId, userId)
                .eq(NoticeMessage::getIsRead, Status.DISABLED.getCode()));
    }


}
