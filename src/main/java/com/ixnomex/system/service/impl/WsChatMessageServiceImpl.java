/*
 * Reads and sends creator messages on the channel tracked by the Ws tables and by session rows
 * with msgChannel 2. msgList merges queued outgoing tasks with messages already pushed into one
 * timeline sorted by time. msgSend and msgSendV2 validate the request, build a JSON payload, queue
 * a WsChatMessageTask row, then move the session or dialogue state and the TtsRecord cooperation
 * status to "sent". updateSessionState upserts the per-account, per-creator session row.
 * dialogueStateUpdate claims a dialogue for the current user and may point the caller to the next
 * unowned dialogue. The send methods call the state methods on this, so all writes share one
 * transaction that rolls back on any exception.
 */
package com.ixnomex.system.service.impl;

import cn.hutool.json.JSONUtil;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.common.core.domain.KeyValue;
import com.ixnomex.common.enums.CooperationStateEnum;
import com.ixnomex.common.enums.DialogueStatus;
import com.ixnomex.common.utils.Check;
import com.ixnomex.common.utils.Null;
import com.ixnomex.common.utils.SecurityUtils;
import com.ixnomex.common.utils.StringUtils;
import com.ixnomex.system.domain.TkChatMessageTask;
import com.ixnomex.system.domain.TtCreatorData;
import com.ixnomex.system.domain.TtsRecord;
import com.ixnomex.system.domain.WsChatMessage;
import com.ixnomex.system.domain.WsChatMessageDialogue;
import com.ixnomex.system.domain.WsChatMessageTask;
import com.ixnomex.system.domain.WsCreatorAccount;
import com.ixnomex.system.domain.YcloudTemplate;
import com.ixnomex.system.domain.ro.DialogueStatusUpdateRO;
import com.ixnomex.system.domain.ro.TtChatMessageTaskUpdateRO;
import com.ixnomex.system.domain.ro.WsMsgSendRO;
import com.ixnomex.system.domain.vo.DialogueStatusUpdateVO;
import com.ixnomex.system.domain.vo.WsChatMessageVO;
import com.ixnomex.system.mapper.TtCreatorDataMapper;
import com.ixnomex.system.mapper.WsChatMessageDialogueMapper;
import com.ixnomex.system.mapper.WsChatMessageMapper;
import com.ixnomex.system.mapper.WsChatMessageTaskMapper;
import com.ixnomex.system.mapper.WsCreatorAccountMapper;
import com.ixnomex.system.service.ITkChatMessageTaskService;
import com.ixnomex.system.service.ITtsRecordService;
import com.ixnomex.system.service.IWsChatMessageService;
import com.github.yulichang.interfaces.MPJBaseJoin;
import com.github.yulichang.wrapper.MPJLambdaWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring service bean that inherits MyBatis-Plus CRUD over WsChatMessage and reaches related
 * tables through the mappers and services injected below.
 */
@Service
public class WsChatMessageServiceImpl extends ServiceImpl<WsChatMessageMapper, WsChatMessage> implements IWsChatMessageService {

    /**
     * Sets cooperation status, accounts and owner on TtsRecord rows after a send or a dialogue
     * claim.
     */
    @Autowired
    private ITtsRecordService ttsRecordService;
    /**
     * Stores queued outgoing tasks; msgList reads those whose wsMessageId is still null.
     */
    @Autowired
    private WsChatMessageTaskMapper wsChatMessageTaskMapper;
    /**
     * Same mapper type as the inherited base mapper; used here for the join query in msgList.
     */
    @Autowired
    private WsChatMessageMapper wsChatMessageMapper;
    /**
     * Session rows keyed by account, creator and channel 2, which msgSend checks and
     * updateSessionState writes.
     */
    @Autowired
    private ITkChatMessageTaskService tkChatMessageTaskService;
    /**
     * Supplies the creator handle copied onto each queued task.
     */
    @Autowired
    private TtCreatorDataMapper ttCreatorDataMapper;
    /**
     * Dialogue rows whose status and owner msgSendV2 and dialogueStateUpdate change.
     */
    @Autowired
    private WsChatMessageDialogueMapper wsChatMessageDialogueMapper;
    /**
     * Links a creator id to a creator account; a missing link blocks sending.
     */
    @Autowired
    private WsCreatorAccountMapper wsCreatorAccountMapper;

    /**
     * 获取联系人站内信对话历史数据
     *
     * @param id             id
     * @param creatorAccount 达人账号
     * @return 联系人站内信对话历史数据
     */
    @Override
    public List<WsChatMessageVO> msgList(String id, String creatorAccount, Long ttsCreatorId) {
        // Two sources are merged here: task rows not yet pushed (wsMessageId null) and messages
        // already pushed. Each filter is applied only when its argument is present, so with all
        // three arguments absent the first query returns every unlinked task.
        List<WsChatMessageVO> wsChatMessageVOS = new ArrayList<>();
        // 历史对话
        wsChatMessageVOS.addAll(Null.ofList(() ->
                wsChatMessageTaskMapper.selectJoinList(WsChatMessageVO.class, new MPJLambdaWrapper<WsChatMessageTask>().selectAll(WsChatMessageTask.class)
                                .select(YcloudTemplate::getComponents)
                                .selectAs(WsChatMessageTask::getMessageType, WsChatMessageVO::getMessageSource)
                                .leftJoin(YcloudTemplate.class, YcloudTemplate::getName, WsChatMessageTask::getName)
                                .eq(StringUtils.isNotBlank(creatorAccount), WsChatMessageTask::getCreatorAccount, creatorAccount)
                                .eq(Objects.nonNull(ttsCreatorId), WsChatMessageTask::getTtsCreatorId, ttsCreatorId)
                                .eq(StringUtils.isNotBlank(id), WsChatMessageTask::getId, id)
                                .isNull(WsChatMessageTask::getWsMessageId)
                )
        ));
        // 已经推送站内信的数据
        if (StringUtils.isNotBlank(creatorAccount)) {
            // This query has no ttsCreatorId filter and runs only when creatorAccount is given.
            // messageSource comes from the task joined on wsMessageId, so a message with no such
            // task carries no source.
            wsChatMessageVOS.addAll(Null.ofList(() ->
                    wsChatMessageMapper.selectJoinList(WsChatMessageVO.class, new MPJLambdaWrapper<WsChatMessage>()
                            .selectAll(WsChatMessage.class)
                            .selectAs(WsChatMessageTask::getMessageType, WsChatMessageVO::getMessageSource)
                            .select(YcloudTemplate::getComponents)
                            .leftJoin(YcloudTemplate.class, YcloudTemplate::getName, WsChatMessage::getName)
                            .leftJoin(WsChatMessageTask.class, WsChatMessageTask::getWsMessageId, WsChatMessage::getId)
                            .eq(StringUtils.isNotBlank(creatorAccount), WsChatMessage::getCreatorAccount, creatorAccount)
                            .eq(StringUtils.isNotBlank(id), WsChatMessage::getId, id)
                    )
            ));
        }
        // 按sendTime排序，sendTime为null时用createTime代替
        wsChatMessageVOS = wsChatMessageVOS.stream().peek(wsChatMessageVO -> {
            // peek changes each VO in place before sorting, so the returned items keep the
            // substituted time. Example: a task with no sendTime and createTime 10:00 sorts
            // between messages sent at 09:00 and 11:00; rows with both times null go last.
            if (Objects.isNull(wsChatMessageVO.getSendTime())) {
                wsChatMessageVO.setSendTime(wsChatMessageVO.getCreateTime());
            }
        }).sorted(Comparator.comparing(WsChatMessageVO::getSendTime, Comparator.nullsLast(Comparator.naturalOrder())))
                .collect(Collectors.toList());
        // Oldest first; never null, and empty when nothing matches.
        return wsChatMessageVOS;
    }

    /**
     * Queues one outgoing message for a creator and marks the session row and TtsRecord rows as
     * sent (status 4). Every guard runs before any write, so a rejected request changes nothing.
     * The result is the outcome of the TtsRecord update matched by ttsCreatorId and accountId.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean msgSend(WsMsgSendRO wsMsgSendRO) {

        // Check.of is given the case to reject: a text containing a double quote or a backslash,
        // whatever the txtType. The text body below is appended into a JSON string unescaped, so
        // these characters are refused rather than escaped.
        Check.of("禁止输入\"和\\特殊字符！", StringUtils.isNotBlank(wsMsgSendRO.getMsgTxt()) && (wsMsgSendRO.getMsgTxt().contains("\"") || wsMsgSendRO.getMsgTxt().contains("\\")));

        // Rejects the send when no WsCreatorAccount row links this ttsCreatorId to the given
        // creatorAccount.
        Check.of("该达人手机号不存在，请补录", wsCreatorAccountMapper.selectCount(
                Wrappers.<WsCreatorAccount>lambdaQuery()
                        .eq(WsCreatorAccount::getTtsCreatorId, wsMsgSendRO.getTtsCreatorId())
                        .eq(WsCreatorAccount::getCreatorAccount, wsMsgSendRO.getCreatorAccount())
        ) == 0);

        // Becomes txtContent on the task; stays empty when txtType is neither template nor text.
        StringBuilder bodyParams = new StringBuilder();
        if (Objects.equals(wsMsgSendRO.getTxtType(), "template")) {
            // JSONUtil.quote with false escapes the value without adding quotes, since the
            // literals supply them. Example: name hello, language en and alias values a and b give
            // {"name": "hello","language": {"code": "en"},"components": [{"type":
            // "body","parameters": [{"type": "text","text": "a"},{"type": "text","text": "b"}]}]}.
            bodyParams.append("{\"name\": \"").append(JSONUtil.quote(wsMsgSendRO.getName(), false))
                    .append("\",\"language\": {\"code\": \"").append(JSONUtil.quote(wsMsgSendRO.getLanguage(), false)).append("\"}");
            List<KeyValue> variableAliases = wsMsgSendRO.getVariableAliases();
            // An empty list still passes this test and yields an empty parameters array; only a
            // null list leaves out components.
            if (Optional.ofNullable(variableAliases).isPresent()) {
                bodyParams.append(",\"components\": [{\"type\": \"body\",\"parameters\": [");
                // isFirst puts a comma before every parameter except the first, so the array stays
                // valid JSON.
                boolean isFirst = true;
                for (KeyValue variableAlias : variableAliases) {
                    if (!isFirst) {
                        bodyParams.append(",");
                    }
                    // Only each alias's value is sent, in list order; the key is not used.
                    bodyParams.append("{\"type\": \"text\",\"text\": \"")
                            .append(JSONUtil.quote(String.valueOf(variableAlias.getValue()), false)).append("\"}");
                    isFirst = false;
                }
                bodyParams.append("]}]");
            }
            bodyParams.append("}");
        } else if (Objects.equals(wsMsgSendRO.getTxtType(), "text")) {
            // Example: msgTxt hi gives {"body":"hi","preview_url":true}. msgTxt goes in unescaped,
            // which is why the first guard refuses quotes and backslashes.
            bodyParams.append("{\"body\":\"").append(wsMsgSendRO.getMsgTxt())
                    .append("\",\"preview_url\":true}");
        }

        // Rejects the send while the session row for this creator and account on channel 2 is at
        // status 1, the state the message calls machine processing.
        Check.of("机器处理中，消息数据框不可用", tkChatMessageTaskService.count(
                Wrappers.<TkChatMessageTask>lambdaQuery()
                        .eq(TkChatMessageTask::getChatMsgStatus, DialogueStatus.STATUS_1.getCode())
                        .eq(TkChatMessageTask::getTtsCreatorId, wsMsgSendRO.getTtsCreatorId())
                        .eq(TkChatMessageTask::getAccountId, wsMsgSendRO.getAccountId())
                        .eq(TkChatMessageTask::getMsgChannel, 2)
        ) > 0);

        // 插入数据
        TtCreatorData ttCreatorData = ttCreatorDataMapper.selectById(wsMsgSendRO.getTtsCreatorId());
        // The task row is the queued message, and msgList shows it while its wsMessageId is null.
        // updateSessionState is then called on this, so it runs inside this transaction and a
        // later failure undoes it too.
        wsChatMessageTaskMapper.insert(
                WsChatMessageTask.builder()
                        .ttsCreatorId(wsMsgSendRO.getTtsCreatorId())
                        .creatorHandle(ttCreatorData.getCreatorHandle())
                        .creatorAccount(wsMsgSendRO.getCreatorAccount())
                        .sendAccount(wsMsgSendRO.getSendAccount())
                        .name(wsMsgSendRO.getName())
                        .txtType(wsMsgSendRO.getTxtType())
                        .txtContent(bodyParams.toString())
                        .createBy(SecurityUtils.getUsername())
                        .build());

        // 更改该达人的会话状态
        updateSessionState(TtChatMessageTaskUpdateRO.builder()
                .ttsCreatorId(wsMsgSendRO.getTtsCreatorId())
                .accountId(wsMsgSendRO.getAccountId()).chatMsgStatus(DialogueStatus.STATUS_4.getCode()).build());

        // 更新合作评审状态
        return ttsRecordService.update(Wrappers.<TtsRecord>lambdaUpdate()
                .eq(TtsRecord::getTtsCreatorId, wsMsgSendRO.getTtsCreatorId())
                .eq(TtsRecord::getAccountId, wsMsgSendRO.getAccountId())
                .set(TtsRecord::getCooperationInquiryStatus, CooperationStateEnum.SubStatusEnum.PUSH_STATUS_4.getCode())
                .set(TtsRecord::getCreatorAccount, wsMsgSendRO.getCreatorAccount())
                .set(TtsRecord::getSendAccount, wsMsgSendRO.getSendAccount()));
    }

    /**
     * Same validation and payload building as msgSend, but session state lives on
     * WsChatMessageDialogue rows instead of TkChatMessageTask. A missing TtCreatorData is
     * rejected, and the TtsRecord rows to update can be chosen by recordIds.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean msgSendV2(WsMsgSendRO wsMsgSendRO) {

        // Same guard as msgSend: a quote or backslash in msgTxt is refused because the text body
        // is not escaped.
        Check.of("禁止输入\"和\\特殊字符！", StringUtils.isNotBlank(wsMsgSendRO.getMsgTxt()) && (wsMsgSendRO.getMsgTxt().contains("\"") || wsMsgSendRO.getMsgTxt().contains("\\")));

        Check.of("该达人手机号不存在，请补录", wsCreatorAccountMapper.selectCount(
                Wrappers.<WsCreatorAccount>lambdaQuery()
                        .eq(WsCreatorAccount::getTtsCreatorId, wsMsgSendRO.getTtsCreatorId())
                        .eq(WsCreatorAccount::getCreatorAccount, wsMsgSendRO.getCreatorAccount())
        ) == 0);

        StringBuilder bodyParams = new StringBuilder();
        if (Objects.equals(wsMsgSendRO.getTxtType(), "template")) {
            bodyParams.append("{\"name\": \"").append(JSONUtil.quote(wsMsgSendRO.getName(), false))
                    .append("\",\"language\": {\"code\": \"").append(JSONUtil.quote(wsMsgSendRO.getLanguage(), false)).append("\"}");
            List<KeyValue> variableAliases = wsMsgSendRO.getVariableAliases();
            if (Optional.ofNullable(variableAliases).isPresent()) {
                bodyParams.append(",\"components\": [{\"type\": \"body\",\"parameters\": [");
                boolean isFirst = true;
                for (KeyValue variableAlias : variableAliases) {
                    if (!isFirst) {
                        bodyParams.append(",");
                    }
                    bodyParams.append("{\"type\": \"text\",\"text\": \"")
                            .append(JSONUtil.quote(String.valueOf(variableAlias.getValue()), false)).append("\"}");
                    isFirst = false;
                }
                bodyParams.append("]}]");
            }
            bodyParams.append("}");
        } else if (Objects.equals(wsMsgSendRO.getTxtType(), "text")) {
            // As in msgSend, msgTxt is placed into the JSON string unescaped.
            bodyParams.append("{\"body\":\"").append(wsMsgSendRO.getMsgTxt())
                    .append("\",\"preview_url\":true}");
        }

        // 判断是否是从对话跳转过来的，如果是则
        // 通过(达人账号+达人id，找到对应的记录，属于同一条记录的除状态为[1]进行中，其他都更改成[4]发送消息)
        WsChatMessageDialogue wsChatMessageDialogue =
                wsChatMessageDialogueMapper.selectJoinOne(WsChatMessageDialogue.class, new MPJLambdaWrapper<WsChatMessageDialogue>()
                        .selectAll(WsChatMessageDialogue.class)
                        .innerJoin(WsCreatorAccount.class, WsCreatorAccount::getCreatorAccount, WsChatMessageDialogue::getCreatorAccount)
                        .eq(WsCreatorAccount::getTtsCreatorId, wsMsgSendRO.getTtsCreatorId())
                        .eq(WsChatMessageDialogue::getCreatorAccount, wsMsgSendRO.getCreatorAccount()));
        // When recordIds are given but no dialogue matches this creator, the dialogues keyed by
        // the first record's stored creatorAccount and sendAccount are moved to the new accounts
        // and set to status 4. Example: record 7 holds accounts A and S and the request gives A2
        // and S2; every dialogue with A and S becomes A2 and S2 at status 4.
        if (CollectionUtils.isNotEmpty(wsMsgSendRO.getRecordIds()) && Objects.isNull(wsChatMessageDialogue)) {
            // Only the first id is read here; all ids still get their status set at the end.
            TtsRecord ttsRecord = ttsRecordService.getById(wsMsgSendRO.getRecordIds().get(0));
            wsChatMessageDialogueMapper.update(WsChatMessageDialogue.builder()
                            .creatorAccount(wsMsgSendRO.getCreatorAccount())
                            .sendAccount(wsMsgSendRO.getSendAccount())
                            .chatMsgStatus(DialogueStatus.STATUS_4.getCode())
                            .updateBy(SecurityUtils.getUsername()).build(),
                    Wrappers.<WsChatMessageDialogue>lambdaQuery()
                            .eq(WsChatMessageDialogue::getCreatorAccount, ttsRecord.getCreatorAccount())
                            .eq(WsChatMessageDialogue::getSendAccount, ttsRecord.getSendAccount()));
        }

        // 插入数据
        TtCreatorData ttCreatorData = ttCreatorDataMapper.selectById(wsMsgSendRO.getTtsCreatorId());
        // Unlike msgSend, a creator without TtCreatorData is rejected before its handle is read.
        Check.of("建联的达人未收录到系统数据库，请检查", Objects.isNull(ttCreatorData));
        wsChatMessageTaskMapper.insert(
                WsChatMessageTask.builder()
                        .ttsCreatorId(wsMsgSendRO.getTtsCreatorId())
                        .creatorHandle(ttCreatorData.getCreatorHandle())
                        .creatorAccount(wsMsgSendRO.getCreatorAccount())
                        .sendAccount(wsMsgSendRO.getSendAccount())
                        .name(wsMsgSendRO.getName())
                        .txtType(wsMsgSendRO.getTxtType())
                        .txtContent(bodyParams.toString())
                        .createBy(SecurityUtils.getUsername())
                        .build());

        // This guard runs after the insert. Because the method rolls back on any exception, a
        // rejection here also removes the queued task. Status 1 on the matched dialogue is the
        // state the message calls machine processing.
        Check.of("机器处理中，消息数据框不可用",
                Objects.nonNull(wsChatMessageDialogue)
                        && Objects.equals(wsChatMessageDialogue.getChatMsgStatus(), DialogueStatus.STATUS_1.getCode()));

        // 更改该达人的会话状态
        if (Objects.nonNull(wsChatMessageDialogue)) {
            // Called on this, so it shares this transaction. It sets the dialogue's owner to the
            // current user, can reject the send when another user owns related TtsRecord rows, and
            // its returned suggestion is dropped here.
            dialogueStateUpdate(DialogueStatusUpdateRO.builder().id(wsChatMessageDialogue.getId())
                    .chatMsgStatus(DialogueStatus.STATUS_4.getCode()).build());
        }

        // 更新合作评审状态
        if (CollectionUtils.isNotEmpty(wsMsgSendRO.getRecordIds())) {
            // With recordIds, exactly those records move to PUSH_STATUS_4 and take the new creator
            // and send accounts.
            return ttsRecordService.update(Wrappers.<TtsRecord>lambdaUpdate()
                    .in(TtsRecord::getRecordId, wsMsgSendRO.getRecordIds())
                    .set(TtsRecord::getCooperationInquiryStatus, CooperationStateEnum.SubStatusEnum.PUSH_STATUS_4.getCode())
                    .set(TtsRecord::getCreatorAccount, wsMsgSendRO.getCreatorAccount())
                    .set(TtsRecord::getSendAccount, wsMsgSendRO.getSendAccount()));
        }

        // Without recordIds, records are matched by creator id and creator account and only the
        // status changes; false when no record matches.
        return ttsRecordService.update(Wrappers.<TtsRecord>lambdaUpdate()
                .eq(TtsRecord::getTtsCreatorId, wsMsgSendRO.getTtsCreatorId())
                .eq(TtsRecord::getCreatorAccount, wsMsgSendRO.getCreatorAccount())
                .set(TtsRecord::getCooperationInquiryStatus, CooperationStateEnum.SubStatusEnum.PUSH_STATUS_4.getCode()));
    }

    /**
     * 更改会话状态
     *
     * @param ttChatMessageTaskUpdateRO ttChatMessageTaskUpdateRO
     * @return 是否成功
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateSessionState(TtChatMessageTaskUpdateRO ttChatMessageTaskUpdateRO) {
        // 更改数据
        TkChatMessageTask chatMessageTask = TkChatMessageTask.builder()
                .accountId(ttChatMessageTaskUpdateRO.getAccountId())
                .ttsCreatorId(ttChatMessageTaskUpdateRO.getTtsCreatorId())
                .msgChannel(2)
                .msgTime(new Date())
                .chatMsgStatus(ttChatMessageTaskUpdateRO.getChatMsgStatus())
                .build();
        // Upsert on accountId, ttsCreatorId and channel 2. An existing row gets the new status and
        // msgTime set to now; otherwise a new row is saved. Count and update use the same three
        // conditions, so they address the same rows, and if several rows share the key all are
        // updated.
        if (tkChatMessageTaskService.count(
                Wrappers.<TkChatMessageTask>lambdaQuery()
                        .eq(TkChatMessageTask::getAccountId, ttChatMessageTaskUpdateRO.getAccountId())
                        .eq(TkChatMessageTask::getTtsCreatorId, ttChatMessageTaskUpdateRO.getTtsCreatorId())
                        .eq(TkChatMessageTask::getMsgChannel, 2)) > 0) {
            // Only the audit field for the chosen path is set: updateBy on update, createBy on
            // insert.
            chatMessageTask.setUpdateBy(SecurityUtils.getUsername());
            return tkChatMessageTaskService.update(
                    chatMessageTask,
                    Wrappers.<TkChatMessageTask>lambdaQuery()
                            .eq(TkChatMessageTask::getAccountId, ttChatMessageTaskUpdateRO.getAccountId())
                            .eq(TkChatMessageTask::getTtsCreatorId, ttChatMessageTaskUpdateRO.getTtsCreatorId())
                            .eq(TkChatMessageTask::getMsgChannel, 2));
        } else {
            chatMessageTask.setCreateBy(SecurityUtils.getUsername());
            return tkChatMessageTaskService.save(chatMessageTask);
        }
    }

    /**
     * Claims a dialogue for the current user and records its new status. When the new status is 4,
     * returns another unowned dialogue the caller can switch to; otherwise null.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public DialogueStatusUpdateVO dialogueStateUpdate(DialogueStatusUpdateRO dialogStatusUpdateRO) {
        WsChatMessageDialogue wsChatMessageDialogue = wsChatMessageDialogueMapper.selectById(dialogStatusUpdateRO.getId());
        wsChatMessageDialogue.setChatMsgStatus(dialogStatusUpdateRO.getChatMsgStatus());
        // The owner becomes the current user, whoever held the dialogue before.
        wsChatMessageDialogue.setOwner(SecurityUtils.getUsername());
        // msgTime is reset to the reply time already stored on the row.
        wsChatMessageDialogue.setMsgTime(wsChatMessageDialogue.getReplyTime());
        wsChatMessageDialogue.setUpdateBy(SecurityUtils.getUsername());

        // Rejects the claim when a TtsRecord for the same creator and send account, in one of the
        // listed active cooperation states, already has a non-empty owner other than the current
        // user. Records in other states, or with a null or empty owner, do not block.
        Check.of("当前对话已绑定跟进人，请重新选择对话",
                ttsRecordService.count(Wrappers.<TtsRecord>lambdaQuery()
                        .eq(TtsRecord::getCreatorAccount, wsChatMessageDialogue.getCreatorAccount())
                        .eq(TtsRecord::getSendAccount, wsChatMessageDialogue.getSendAccount())
                        .in(TtsRecord::getStatus, Arrays.asList(
                                CooperationStateEnum.ALREADY_REPLIED.getCode(),
                                CooperationStateEnum.WAIT_INTERNAL_REVIEW.getCode(),
                                CooperationStateEnum.WAIT_MERCHANT_REVIEW.getCode(),
                                CooperationStateEnum.ADDRESS_IMPROVEMENT_NEEDED.getCode(),
                                CooperationStateEnum.WAIT_SAMPLE_DELIVERY.getCode(),
                                CooperationStateEnum.WAIT_SIGNATURE.getCode(),
                                CooperationStateEnum.WAIT_PUBLISH.getCode(),
                                CooperationStateEnum.WAIT_ADCODE_ASSIGNMENT.getCode())
                        ).isNotNull(TtsRecord::getOwner).ne(TtsRecord::getOwner, "").ne(TtsRecord::getOwner, SecurityUtils.getUsername())) > 0);

        // 与当前用户绑定
        ttsRecordService.update(TtsRecord.builder()
                        .owner(SecurityUtils.getUsername()).build(),
                Wrappers.<TtsRecord>lambdaQuery()
                        .eq(TtsRecord::getCreatorAccount, wsChatMessageDialogue.getCreatorAccount())
                        .eq(TtsRecord::getSendAccount, wsChatMessageDialogue.getSendAccount())
                        .isNull(TtsRecord::getOwner));
        // The records for this account pair with a null owner were given the current user just
        // above; empty-string owners stay unchanged. The dialogue's own changes are written only
        // after the ownership check has passed.
        wsChatMessageDialogueMapper.updateById(wsChatMessageDialogue);

        // 如果是已发送消息，给前端返回是否需要切换到新的账号对话
        if (Objects.equals(dialogStatusUpdateRO.getChatMsgStatus(), DialogueStatus.STATUS_4.getCode())){
            // Candidates are all other dialogues with no owner, across every account. The list has
            // no ordering, so which one comes first depends on the database.
            List<WsChatMessageDialogue> wsChatMessageDialogues = wsChatMessageDialogueMapper.selectList(Wrappers.<WsChatMessageDialogue>lambdaQuery()
                            .ne(WsChatMessageDialogue::getId, wsChatMessageDialogue.getId())
                            .isNull(WsChatMessageDialogue::getOwner));
            if (CollectionUtils.isNotEmpty(wsChatMessageDialogues)){
                // Only the first candidate is considered.
                String creatorAccount = wsChatMessageDialogues.get(0).getCreatorAccount();
                // LIMIT 1 keeps selectOne from failing when the account maps to several rows.
                WsCreatorAccount wsCreatorAccount = wsCreatorAccountMapper.selectOne(Wrappers.<WsCreatorAccount>lambdaQuery()
                        .eq(WsCreatorAccount::getCreatorAccount, creatorAccount)
                        .last("LIMIT 1"));
                // A candidate with no WsCreatorAccount row gives null; no other candidate is
                // tried.
                if (Objects.nonNull(wsCreatorAccount)) {
                    return new DialogueStatusUpdateVO(wsCreatorAccount.getId(), wsCreatorAccount.getTtsCreatorId(), creatorAccount);
                }
            }
        }
        // Null means no switch: the status was not 4, no unowned dialogue exists, or the first
        // candidate's account had no mapping.
        return null;
    }
}
