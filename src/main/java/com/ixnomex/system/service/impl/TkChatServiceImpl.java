/*
 * Saves outgoing chat messages between an account and a creator, keeps one chat task per account
 * and creator pair on message channel 1, and moves that task through DialogueStatus states while
 * assigning an owner to matching TtsRecord rows. msgSend and msgSendV2 store a TkChatMessage
 * marked TO_BE_SENT_MSG, then call changeTaskStatus or changeTaskStatusV2, which update the task
 * or create it. The session-state methods load a message by id, take its account and creator ids,
 * and branch on the requested status. When a session ends with data source 1, they pick a random
 * waiting task from taskList and call themselves again to claim it. msgList and msgListV2 join
 * messages with account and device columns, and translate sends text to the endpoint set by
 * translate.url.
 */
package com.ixnomex.system.service.impl;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.common.core.domain.R;
import com.ixnomex.common.enums.DialogueStatus;
import com.ixnomex.common.enums.MsgType;
import com.ixnomex.common.utils.BeanCopyUtil;
import com.ixnomex.common.utils.Check;
import com.ixnomex.common.utils.SecurityUtils;
import com.ixnomex.common.utils.StringUtils;
import com.ixnomex.system.domain.TTiktokAuthorParse;
import com.ixnomex.system.domain.TkAccountDevice;
import com.ixnomex.system.domain.TkAccountInfo;
import com.ixnomex.system.domain.TkChatMessage;
import com.ixnomex.system.domain.TkChatMessageTask;
import com.ixnomex.system.domain.TtCreatorData;
import com.ixnomex.system.domain.TtsRecord;
import com.ixnomex.system.domain.dto.TkChatMessageDTO;
import com.ixnomex.system.domain.dto.TkChatMessageTaskDTO;
import com.ixnomex.system.domain.dto.TkChatMessageTaskUpdateDTO;
import com.ixnomex.system.domain.vo.TtChatMessageVO;
import com.ixnomex.system.mapper.ProductMapper;
import com.ixnomex.system.mapper.TTiktokAuthorParseMapper;
import com.ixnomex.system.mapper.TkAccountInfoMapper;
import com.ixnomex.system.mapper.TkChatMessageMapper;
import com.ixnomex.system.mapper.TkChatMessageTaskMapper;
import com.ixnomex.system.mapper.TkCreatorTaskListMapper;
import com.ixnomex.system.mapper.TkPushRecordMapper;
import com.ixnomex.system.mapper.TkTaskCreatorMapper;
import com.ixnomex.system.mapper.TtCreatorDataMapper;
import com.ixnomex.system.service.ITkChatService;
import com.ixnomex.system.service.ITtsRecordService;
import com.github.yulichang.wrapper.MPJLambdaWrapper;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Random;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class TkChatServiceImpl extends ServiceImpl<TkChatMessageMapper, TkChatMessage> implements ITkChatService {
    /**
     * Base address for translate, read from the translate.url property; every translation request
     * is POSTed here.
     */
    @Value("${translate.url}")
    private String translateUrl;
    /**
     * Runs the custom list queries and join selects; the plain save path goes through the
     * inherited ServiceImpl methods.
     */
    @Autowired
    private TkChatMessageMapper tkChatMessageMapper;
    @Autowired
    private TkChatMessageTaskMapper tkChatMessageTaskMapper;
    @Autowired
    private TtCreatorDataMapper ttCreatorDataMapper;
    @Autowired
    private TkPushRecordMapper tkPushRecordMapper;
    @Autowired
    private TkTaskCreatorMapper tkTaskCreatorMapper;
    @Autowired
    private TkCreatorTaskListMapper tkCreatorTaskListMapper;
    @Autowired
    private ProductMapper productMapper;
    @Autowired
    private TkAccountInfoMapper tkAccountInfoMapper;
    @Autowired
    private ITtsRecordService ttsRecordService;
    @Autowired
    private TTiktokAuthorParseMapper ttsAuthorParseMapper;

    /**
     * Writes one pending message and then marks the pair's task as STATUS_4. It returns false if
     * either the save or the task write reports no change.
     */
    @Override
    public boolean msgSend(TkChatMessageDTO tkChatMessageDTO) {
        TkChatMessage tkChatMessage = BeanCopyUtil.copyProperties(tkChatMessageDTO, TkChatMessage.class);
        // Looks up the creator by ttsCreatorId so the message can carry the handle and uid. When
        // no row matches, both fields are set to null rather than failing.
        TTiktokAuthorParse tTiktokAuthorParse = ttsAuthorParseMapper.selectOne(Wrappers.<TTiktokAuthorParse>lambdaQuery()
                .eq(TTiktokAuthorParse::getTtsCreatorId, tkChatMessageDTO.getTtsCreatorId()));
        tkChatMessage.setCreatorHandle(Optional.ofNullable(tTiktokAuthorParse).map(TTiktokAuthorParse::getAuthorHandle).orElse(null));
        tkChatMessage.setCreatorUid(Optional.ofNullable(tTiktokAuthorParse).map(TTiktokAuthorParse::getCreatorUid).orElse(null));
        tkChatMessage.setPushRecordId(Optional.ofNullable(tkChatMessageDTO).map(TkChatMessageDTO::getRecordId).orElse(null));
        tkChatMessage.setMsgType(MsgType.TO_BE_SENT_MSG.getCode());
        tkChatMessage.setCreateBy(tkChatMessageDTO.getOwner());
        tkChatMessage.setMsgTime(new Date());
        // saveOrUpdate inserts when the copied entity has no id, or no row exists for it, and
        // updates otherwise, so a DTO that carries an id edits that message.
        boolean ifSend = super.saveOrUpdate(tkChatMessage);
        if (ifSend) {
            // The task status is touched only after the message is stored, so a failed save leaves
            // the task unchanged.
            ifSend = changeTaskStatus(tkChatMessageDTO.getAccountId(), tkChatMessageDTO.getTtsCreatorId(), tkChatMessageDTO.getOwner());
        }
        return ifSend;
    }

    /**
     * Same flow as msgSend, but it also copies productId from the TtsRecord found by recordId
     * (null when there is none) and finishes through changeTaskStatusV2.
     */
    @Override
    public boolean msgSendV2(TkChatMessageDTO tkChatMessageDTO) {
        TkChatMessage tkChatMessage = BeanCopyUtil.copyProperties(tkChatMessageDTO, TkChatMessage.class);
        TTiktokAuthorParse tTiktokAuthorParse = ttsAuthorParseMapper.selectOne(Wrappers.<TTiktokAuthorParse>lambdaQuery()
                .eq(TTiktokAuthorParse::getTtsCreatorId, tkChatMessageDTO.getTtsCreatorId()));
        TtsRecord ttsRecord = ttsRecordService.getById(tkChatMessageDTO.getRecordId());
        tkChatMessage.setCreatorHandle(Optional.ofNullable(tTiktokAuthorParse).map(TTiktokAuthorParse::getAuthorHandle).orElse(null));
        tkChatMessage.setCreatorUid(Optional.ofNullable(tTiktokAuthorParse).map(TTiktokAuthorParse::getCreatorUid).orElse(null));
        tkChatMessage.setProductId(Optional.ofNullable(ttsRecord).map(TtsRecord::getProductId).orElse(null));
        tkChatMessage.setPushRecordId(Optional.ofNullable(tkChatMessageDTO).map(TkChatMessageDTO::getRecordId).orElse(null));
        tkChatMessage.setMsgType(MsgType.TO_BE_SENT_MSG.getCode());
        tkChatMessage.setCreateBy(tkChatMessageDTO.getOwner());
        boolean ifSend = super.saveOrUpdate(tkChatMessage);
        if (ifSend) {
            ifSend = changeTaskStatusV2(tkChatMessageDTO.getAccountId(), tkChatMessageDTO.getTtsCreatorId(), tkChatMessageDTO.getOwner());
        }
        return ifSend;
    }

    /**
     * Picks the mapper query from the caller's security context. Users holding the
     * product.review.operation role, other than the admin username, get selectLatestByProductId.
     * Everyone else gets selectLatestByMsgType. Both receive the filters unchanged plus the same
     * fixed long argument.
     */
    @Override
    public List<TkChatMessageTaskDTO> taskList(Integer isBindOwner, String userName, String creatorHandle, Integer chatMsgStatus, Integer cooperationStatus, Integer recordStatus, Integer isWhatsAppConnected, Integer wsSessionStatus) {
        if (SecurityUtils.hasRole("product.review.operation") && !Objects.equals(SecurityUtils.getUsername(), "admin")) {
            return tkChatMessageMapper.selectLatestByProductId(isBindOwner, userName, creatorHandle, chatMsgStatus, cooperationStatus, recordStatus, isWhatsAppConnected, wsSessionStatus, 2300358L);
        } else {
            return tkChatMessageMapper.selectLatestByMsgType(isBindOwner, userName, creatorHandle, chatMsgStatus, cooperationStatus, recordStatus, isWhatsAppConnected, wsSessionStatus, 2300358L);
        }

    }

    /**
     * Passes the three filters straight to selectLatestByMsgTypeV2, with no role check.
     */
    @Override
    public List<TkChatMessageTaskDTO> taskListV2(Long userId, String creatorHandle, Integer chatMsgStatus) {
        return tkChatMessageMapper.selectLatestByMsgTypeV2(userId, creatorHandle, chatMsgStatus);
    }

    @Override
    public TkChatMessage getTkChatMessageById(Long id) {
        return tkChatMessageMapper.selectById(id);
    }

    /**
     * Precondition: the id must name an existing message and chatMsgStatus must be non-null. The
     * message's account and creator ids are read without a null check, and the switch unboxes the
     * Integer. Everything runs in one transaction that rolls back on any exception.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public R updateSessionState(TkChatMessageTaskUpdateDTO tkChatMessageTaskUpdateDTO) {
        Integer chatMsgStatus = tkChatMessageTaskUpdateDTO.getChatMsgStatus();
        TkChatMessage tkChatMessage = tkChatMessageMapper.selectById(tkChatMessageTaskUpdateDTO.getId());
        String username = tkChatMessageTaskUpdateDTO.getOwner();
        Long accountId = tkChatMessage.getAccountId();
        Long ttsCreatorId = tkChatMessage.getTtsCreatorId();
        // There is at most one task per account, creator and channel 1. It is looked up once here
        // and reused by every branch below, including the fall-through part after the switch.
        TkChatMessageTask tkChatMessageTask = tkChatMessageTaskMapper.selectOne(Wrappers.<TkChatMessageTask>lambdaQuery()
                .eq(TkChatMessageTask::getAccountId, accountId)
                .eq(TkChatMessageTask::getTtsCreatorId, ttsCreatorId)
                .eq(TkChatMessageTask::getMsgChannel, 1));
        switch (chatMsgStatus) {
            // Status 1 only sets the owner on every TtsRecord for this account and creator, across
            // all data sources. The entity holds nothing but owner, and no task row is written.
            case 1:
                return ttsRecordService.update(TtsRecord.builder().owner(username).build(), Wrappers.<TtsRecord>lambdaQuery()
                        .eq(TtsRecord::getAccountId, accountId)
                        .eq(TtsRecord::getTtsCreatorId, ttsCreatorId)) ? R.ok() : R.fail();
            case 2:
                // Status 2 with an existing task only moves it to STATUS_2. Without a task, it
                // falls through to the owner-binding part after the switch.
                if (Objects.nonNull(tkChatMessageTask)) {
                    tkChatMessageTask.setChatMsgStatus(DialogueStatus.STATUS_2.getCode());
                    tkChatMessageTask.setUpdateBy(username);
                    tkChatMessageTask.setUpdateTime(new Date());
                    return tkChatMessageTaskMapper.updateById(tkChatMessageTask) > 0 ? R.ok() : R.fail();
                }
                break;
            case 3:
                break;
            // Status 4 closes the session. An existing task is set to STATUS_4; otherwise a new
            // channel-1 task is inserted with STATUS_4 and the message's msgTime. Both paths then
            // return, so status 4 never reaches the part after the switch.
            case 4:
                if (Objects.nonNull(tkChatMessageTask)) {
                    tkChatMessageTask.setChatMsgStatus(DialogueStatus.STATUS_4.getCode());
                    tkChatMessageTask.setUpdateBy(username);
                    tkChatMessageTask.setUpdateTime(new Date());
                    if (tkChatMessageTaskMapper.updateById(tkChatMessageTask) > 0) {
                        if (Objects.equals(tkChatMessageTaskUpdateDTO.getDataSource(), 1)) {
                            // taskList is called with no filters, so the pool of candidates
                            // depends on the current user's role as described on taskList. Only
                            // entries still at STATUS_2 are kept.
                            List<TkChatMessageTaskDTO> tkChatMessageTaskDTOS = taskList(null, null, null, null, null, null, null, null);
                            List<TkChatMessageTaskDTO> result = tkChatMessageTaskDTOS.stream().filter(tkChatMessageTaskDTO -> Objects.equals(tkChatMessageTaskDTO.getChatMsgStatus(), DialogueStatus.STATUS_2.getCode())).collect(Collectors.toList());
                            if (!CollectionUtils.isEmpty(result)) {
                                // nextInt(size) returns an index from 0 to size minus 1. With
                                // three waiting tasks it picks index 0, 1 or 2 with equal odds.
                                TkChatMessageTaskDTO tkChatMessageTaskDTO = result.get(new Random().nextInt(result.size()));
                                // The recursive call uses the picked DTO's id as a message id and
                                // passes STATUS_3's code as the requested status, so it goes
                                // through this same switch. Its R result is not checked.
                                this.updateSessionState(TkChatMessageTaskUpdateDTO.builder()
                                        .id(tkChatMessageTaskDTO.getId())
                                        .userId(tkChatMessageTaskUpdateDTO.getUserId())
                                        .dataSource(tkChatMessageTaskUpdateDTO.getDataSource())
                                        .owner(tkChatMessageTaskUpdateDTO.getOwner())
                                        .chatMsgStatus(DialogueStatus.STATUS_3.getCode())
                                        .build());
                                // The caller gets the picked task as the result payload. When no
                                // STATUS_2 task is left, or the data source is not 1, it gets a
                                // plain R.ok().
                                return R.ok(tkChatMessageTaskDTO);
                            }
                        }
                        return R.ok();
                    } else {
                        return R.fail();
                    }
                } else {
                    TkChatMessageTask chatMessageTask = TkChatMessageTask.builder()
                            .accountId(accountId)
                            .ttsCreatorId(ttsCreatorId)
                            .msgTime(tkChatMessage.getMsgTime())
                            .chatMsgStatus(DialogueStatus.STATUS_4.getCode())
                            .msgChannel(1)
                            .build();
                    chatMessageTask.setCreateBy(username);
                    if (tkChatMessageTaskMapper.insert(chatMessageTask) > 0) {
                        if (Objects.equals(tkChatMessageTaskUpdateDTO.getDataSource(), 1)) {
                            List<TkChatMessageTaskDTO> tkChatMessageTaskDTOS = taskList(null, null, null, null, null, null, null, null);
                            List<TkChatMessageTaskDTO> result = tkChatMessageTaskDTOS.stream().filter(tkChatMessageTaskDTO -> Objects.equals(tkChatMessageTaskDTO.getChatMsgStatus(), DialogueStatus.STATUS_2.getCode())).collect(Collectors.toList());
                            if (!CollectionUtils.isEmpty(result)) {
                                TkChatMessageTaskDTO tkChatMessageTaskDTO = result.get(new Random().nextInt(result.size()));
                                this.updateSessionState(TkChatMessageTaskUpdateDTO.builder()
                                        .id(tkChatMessageTaskDTO.getId())
                                        .userId(tkChatMessageTaskUpdateDTO.getUserId())
                                        .dataSource(tkChatMessageTaskUpdateDTO.getDataSource())
                                        .owner(tkChatMessageTaskUpdateDTO.getOwner())
                                        .chatMsgStatus(DialogueStatus.STATUS_3.getCode())
                                        .build());
                                return R.ok(tkChatMessageTaskDTO);
                            }
                        }
                        return R.ok();
                    } else {
                        return R.fail();
                    }
                }
            // Any other status value returns R.fail with a parameter-error message and writes
            // nothing.
            default:
                return R.fail("参数有误，请检查！");
        }
        // Status 3, and status 2 without an existing task: bind the follower and mark the session as in progress
        List<TtsRecord> ttsRecords = ttsRecordService.list(Wrappers.<TtsRecord>lambdaQuery()
                .eq(TtsRecord::getAccountId, accountId)
                .eq(TtsRecord::getTtsCreatorId, ttsCreatorId)
                .eq(TtsRecord::getDataSource, tkChatMessageTaskUpdateDTO.getDataSource()));
        // The condition is true only for data source 1 when some matching record already has a
        // non-blank owner other than this user. It is checked before any owner is assigned.
        Check.of("当前任务已绑定跟进人，请重新选择任务", Objects.equals(tkChatMessageTaskUpdateDTO.getDataSource(), 1) && ttsRecords.stream().anyMatch(t -> StringUtils.isNotBlank(t.getOwner()) && !Objects.equals(t.getOwner(), username)));
        if (!CollectionUtils.isEmpty(ttsRecords)) {
            // Only records with a blank owner are claimed. Records already owned by this user stay
            // as they are, and each claimed record is saved with its own updateById.
            ttsRecords.forEach(ttsRecordForEach -> {
                if (StringUtils.isBlank(ttsRecordForEach.getOwner())) {
                    ttsRecordForEach.setOwner(tkChatMessageTaskUpdateDTO.getOwner());
                    ttsRecordService.updateById(ttsRecordForEach);
                }
            });
        }
        if (Objects.isNull(tkChatMessageTask)) {
            TkChatMessageTask chatMessageTask = TkChatMessageTask.builder()
                    .accountId(accountId)
                    .ttsCreatorId(ttsCreatorId)
                    .msgTime(tkChatMessage.getMsgTime())
                    .chatMsgStatus(DialogueStatus.STATUS_3.getCode())
                    .msgChannel(1)
                    .build();
            chatMessageTask.setCreateBy(username);
            chatMessageTask.setUpdateBy(username);
            // The inner ternary runs only if the insert succeeded, so R.ok() needs both the new
            // STATUS_3 task and the write-back of the loaded message to affect a row.
            return tkChatMessageTaskMapper.insert(chatMessageTask) > 0 ? tkChatMessageMapper.updateById(tkChatMessage) > 0 ? R.ok() : R.fail() : R.fail();
        }
        // An existing task is moved to STATUS_3, and its msgTime is reset to this message's time.
        tkChatMessageTask.setChatMsgStatus(DialogueStatus.STATUS_3.getCode());
        tkChatMessageTask.setMsgTime(tkChatMessage.getMsgTime());
        tkChatMessageTask.setUpdateBy(username);
        tkChatMessageTask.setUpdateTime(new Date());
        return tkChatMessageTaskMapper.updateById(tkChatMessageTask) > 0 && tkChatMessageMapper.updateById(tkChatMessage) > 0 ? R.ok() : R.fail();
    }

    /**
     * Same structure as updateSessionState with the status numbers shifted down by one: 1 moves an
     * existing task to STATUS_2, 2 binds the owner, and 3 closes the session. It binds a single
     * TtsRecord instead of all matching ones.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public R updateTaskStateV2(TkChatMessageTaskUpdateDTO tkChatMessageTaskUpdateDTO) {
        Integer chatMsgStatus = tkChatMessageTaskUpdateDTO.getChatMsgStatus();
        TkChatMessage tkChatMessage = tkChatMessageMapper.selectById(tkChatMessageTaskUpdateDTO.getId());
        String username = tkChatMessageTaskUpdateDTO.getOwner();
        Long accountId = tkChatMessage.getAccountId();
        Long ttsCreatorId = tkChatMessage.getTtsCreatorId();
        TkChatMessageTask tkChatMessageTask = tkChatMessageTaskMapper.selectOne(Wrappers.<TkChatMessageTask>lambdaQuery()
                .eq(TkChatMessageTask::getAccountId, accountId)
                .eq(TkChatMessageTask::getTtsCreatorId, ttsCreatorId)
                .eq(TkChatMessageTask::getMsgChannel, 1));
        switch (chatMsgStatus) {
            // Status 1 with no existing task breaks out of the switch and is handled like status 2
            // by the binding part below.
            case 1:
                if (Objects.nonNull(tkChatMessageTask)) {
                    tkChatMessageTask.setChatMsgStatus(DialogueStatus.STATUS_2.getCode());
                    tkChatMessageTask.setUpdateBy(username);
                    tkChatMessageTask.setUpdateTime(new Date());
                    return tkChatMessageTaskMapper.updateById(tkChatMessageTask) > 0 ? R.ok() : R.fail();
                }
                break;
            case 2:
                break;
            // Closing works like status 4 in updateSessionState: existing task set to STATUS_4,
            // otherwise a STATUS_4 task is inserted, and then for data source 1 a random STATUS_2
            // task is claimed.
            case 3:
                if (Objects.nonNull(tkChatMessageTask)) {
                    tkChatMessageTask.setChatMsgStatus(DialogueStatus.STATUS_4.getCode());
                    tkChatMessageTask.setUpdateBy(username);
                    tkChatMessageTask.setUpdateTime(new Date());
                    if (tkChatMessageTaskMapper.updateById(tkChatMessageTask) > 0) {
                        if (Objects.equals(tkChatMessageTaskUpdateDTO.getDataSource(), 1)) {
                            List<TkChatMessageTaskDTO> tkChatMessageTaskDTOS = taskList(null, null, null, null, null, null, null, null);
                            List<TkChatMessageTaskDTO> result = tkChatMessageTaskDTOS.stream().filter(tkChatMessageTaskDTO -> Objects.equals(tkChatMessageTaskDTO.getChatMsgStatus(), DialogueStatus.STATUS_2.getCode())).collect(Collectors.toList());
                            if (!CollectionUtils.isEmpty(result)) {
                                TkChatMessageTaskDTO tkChatMessageTaskDTO = result.get(new Random().nextInt(result.size()));
                                // The literal 2 sends the recursive call to case 2 of this switch,
                                // so the picked task goes straight to the owner-binding part and
                                // ends at STATUS_3.
                                this.updateTaskStateV2(TkChatMessageTaskUpdateDTO.builder()
                                        .id(tkChatMessageTaskDTO.getId())
                                        .userId(tkChatMessageTaskUpdateDTO.getUserId())
                                        .dataSource(tkChatMessageTaskUpdateDTO.getDataSource())
                                        .owner(tkChatMessageTaskUpdateDTO.getOwner())
                                        .chatMsgStatus(2)
                                        .build());
                                return R.ok(tkChatMessageTaskDTO);
                            }
                        }
                        return R.ok();
                    } else {
                        return R.fail();
                    }
                } else {
                    TkChatMessageTask chatMessageTask = TkChatMessageTask.builder()
                            .accountId(accountId)
                            .ttsCreatorId(ttsCreatorId)
                            .msgTime(tkChatMessage.getMsgTime())
                            .chatMsgStatus(DialogueStatus.STATUS_4.getCode())
                            .msgChannel(1)
                            .build();
                    chatMessageTask.setCreateBy(username);
                    if (tkChatMessageTaskMapper.insert(chatMessageTask) > 0) {
                        if (Objects.equals(tkChatMessageTaskUpdateDTO.getDataSource(), 1)) {
                            List<TkChatMessageTaskDTO> tkChatMessageTaskDTOS = taskList(null, null, null, null, null, null, null, null);
                            List<TkChatMessageTaskDTO> result = tkChatMessageTaskDTOS.stream().filter(tkChatMessageTaskDTO -> Objects.equals(tkChatMessageTaskDTO.getChatMsgStatus(), DialogueStatus.STATUS_2.getCode())).collect(Collectors.toList());
                            if (!CollectionUtils.isEmpty(result)) {
                                TkChatMessageTaskDTO tkChatMessageTaskDTO = result.get(new Random().nextInt(result.size()));
                                this.updateTaskStateV2(TkChatMessageTaskUpdateDTO.builder()
                                        .id(tkChatMessageTaskDTO.getId())
                                        .userId(tkChatMessageTaskUpdateDTO.getUserId())
                                        .dataSource(tkChatMessageTaskUpdateDTO.getDataSource())
                                        .owner(tkChatMessageTaskUpdateDTO.getOwner())
                                        .chatMsgStatus(2)
                                        .build());
                                return R.ok(tkChatMessageTaskDTO);
                            }
                        }
                        return R.ok();
                    } else {
                        return R.fail();
                    }
                }
            default:
                return R.fail("参数有误，请检查！");
        }
        // Status 2, and status 1 without an existing task: bind the follower and mark the session as in progress
        TtsRecord ttsRecord = ttsRecordService.getById(tkChatMessageTaskUpdateDTO.getRecordId());
        if (Objects.isNull(ttsRecord)) {
            // If recordId finds nothing, the record is looked up by the message's pushRecordId and
            // the request's data source. getOne expects at most one matching row.
            ttsRecord = ttsRecordService.getOne(Wrappers.<TtsRecord>lambdaQuery()
                    .eq(TtsRecord::getRecordId, tkChatMessage.getPushRecordId())
                    .eq(TtsRecord::getDataSource, tkChatMessageTaskUpdateDTO.getDataSource()));
        }
        // The owner is assigned before the check below. Since username is the request's owner, a
        // record claimed here then has username as its owner, so the check can only be true when
        // the record already had a different owner.
        if (Objects.nonNull(ttsRecord) && StringUtils.isBlank(ttsRecord.getOwner())) {
            ttsRecord.setOwner(tkChatMessageTaskUpdateDTO.getOwner());
            ttsRecordService.updateTtsRecord(ttsRecord);
        }
        Check.of("当前任务已绑定跟进人，请重新选择任务", Objects.equals(tkChatMessageTaskUpdateDTO.getDataSource(), 1) && Objects.nonNull(ttsRecord) && StringUtils.isNotBlank(ttsRecord.getOwner()) && !Objects.equals(ttsRecord.getOwner(), username));
        if (Objects.isNull(tkChatMessageTask)) {
            TkChatMessageTask chatMessageTask = TkChatMessageTask.builder()
                    .accountId(accountId)
                    .ttsCreatorId(ttsCreatorId)
                    .msgTime(tkChatMessage.getMsgTime())
                    .chatMsgStatus(DialogueStatus.STATUS_3.getCode())
                    .msgChannel(1)
                    .build();
            chatMessageTask.setCreateBy(username);
            // Same rule as in updateSessionState: R.ok() needs both the insert of the STATUS_3
            // task and the message write-back to succeed.
            return tkChatMessageTaskMapper.insert(chatMessageTask) > 0 ? tkChatMessageMapper.updateById(tkChatMessage) > 0 ? R.ok() : R.fail() : R.fail();
        }
        tkChatMessageTask.setChatMsgStatus(DialogueStatus.STATUS_3.getCode());
        tkChatMessageTask.setMsgTime(tkChatMessage.getMsgTime());
        tkChatMessageTask.setUpdateBy(username);
        tkChatMessageTask.setUpdateTime(new Date());
        return tkChatMessageTaskMapper.updateById(tkChatMessageTask) > 0 && tkChatMessageMapper.updateById(tkChatMessage) > 0 ? R.ok() : R.fail();
    }

    /**
     * The inner join drops messages whose account has no TkAccountInfo row. The left join keeps
     * messages whose account has no device, with the device columns null. The device remark is
     * returned as sendFailReason and the device taskTime as deviceTaskTime. Only the nine listed
     * message types are returned, ordered by ascending id.
     */
    @Override
    public List<TtChatMessageVO> msgList(String ttsCreatorId, Long accountId) {
        return this.tkChatMessageMapper.selectJoinList(TtChatMessageVO.class, new MPJLambdaWrapper<TkChatMessage>()
                .selectAll(TkChatMessage.class)
                .selectAs(TkAccountInfo::getName, TtChatMessageVO::getAccount)
                .selectAs(TkAccountDevice::getRemark, TtChatMessageVO::getSendFailReason)
                .selectAs(TkAccountDevice::getTaskTime, TtChatMessageVO::getDeviceTaskTime)
                .select(TkAccountDevice::getDeviceStatus)
                .select(TkAccountInfo::getTaskTime, TkAccountInfo::getTaskFailReason, TkAccountInfo::getAccountStatus)
                .innerJoin(TkAccountInfo.class, TkAccountInfo::getAccountId, TkChatMessage::getAccountId)
                .leftJoin(TkAccountDevice.class, TkAccountDevice::getDeviceNbr, TkAccountInfo::getDeviceNbr)
                .eq(TkChatMessage::getTtsCreatorId, ttsCreatorId)
                .eq(TkChatMessage::getAccountId, accountId)
                .in(TkChatMessage::getMsgType, Arrays.asList(MsgType.SYS_MSG.getCode(), MsgType.SEND_MSG.getCode(), MsgType.TO_BE_SENT_MSG.getCode(), MsgType.OPER_REPLY_SUCCESS.getCode(), MsgType.RECEIVE_MSG.getCode(), MsgType.REVOKE.getCode(), MsgType.AI_MSG.getCode(), MsgType.AI_MSG_SUCCESS.getCode(), MsgType.AI_REVOKE.getCode()))
                .orderByAsc(TkChatMessage::getId)
        );
    }

    /**
     * Runs the same join, filters and ordering as msgList.
     */
    @Override
    public List<TtChatMessageVO> msgListV2(String ttsCreatorId, Long accountId) {
        return this.tkChatMessageMapper.selectJoinList(TtChatMessageVO.class, new MPJLambdaWrapper<TkChatMessage>()
                .selectAll(TkChatMessage.class)
                .selectAs(TkAccountInfo::getName, TtChatMessageVO::getAccount)
                .selectAs(TkAccountDevice::getRemark, TtChatMessageVO::getSendFailReason)
                .selectAs(TkAccountDevice::getTaskTime, TtChatMessageVO::getDeviceTaskTime)
                .select(TkAccountDevice::getDeviceStatus)
                .select(TkAccountInfo::getTaskTime, TkAccountInfo::getTaskFailReason, TkAccountInfo::getAccountStatus)
                .innerJoin(TkAccountInfo.class, TkAccountInfo::getAccountId, TkChatMessage::getAccountId)
                .leftJoin(TkAccountDevice.class, TkAccountDevice::getDeviceNbr, TkAccountInfo::getDeviceNbr)
                .eq(TkChatMessage::getTtsCreatorId, ttsCreatorId)
                .eq(TkChatMessage::getAccountId, accountId)
                .in(TkChatMessage::getMsgType, Arrays.asList(MsgType.SYS_MSG.getCode(), MsgType.SEND_MSG.getCode(), MsgType.TO_BE_SENT_MSG.getCode(), MsgType.OPER_REPLY_SUCCESS.getCode(), MsgType.RECEIVE_MSG.getCode(), MsgType.REVOKE.getCode(), MsgType.AI_MSG.getCode(), MsgType.AI_MSG_SUCCESS.getCode(), MsgType.AI_REVOKE.getCode()))
                .orderByAsc(TkChatMessage::getId)
        );
    }

    @Override
    public TtCreatorData getCreatorInfo(String ttsCreatorId) {
        // The creator filter is added only when ttsCreatorId is non-empty. For a null or empty id,
        // selectOne runs over the whole table.
        return ttCreatorDataMapper.selectOne(Wrappers.<TtCreatorData>lambdaQuery()
                .eq(StringUtils.isNotEmpty(ttsCreatorId), TtCreatorData::getTtsCreatorId, ttsCreatorId));
    }

    @Override
    public TkAccountInfo getTkAccountInfo(Long accountId) {
        return tkAccountInfoMapper.selectById(accountId);
    }

    /**
     * Returns the response's data field when the body parses as JSON, which is null if that field
     * is missing. A body that fails to parse is returned after a translation-failure prefix, and
     * an empty body returns msgTxt unchanged.
     */
    @Override
    public String translate(String msgTxt, String targetLang) {
        JSONObject requestBody = new JSONObject();
        requestBody.put("text", msgTxt);
        requestBody.put("target_lang", targetLang);
        requestBody.put("trans_type", "d");
        String formattedMsg = requestBody.toJSONString();
        // A synchronous POST that sends the JSON body with a Bearer Authorization header and reads
        // the response body as a string.
        String resultData = HttpUtil.createPost(translateUrl)
                .header("Authorization", StringUtils.join("Bearer ", "YOUR_API_TOKEN"))
                .body(formattedMsg)
                .execute()
                .body();
        if (StringUtils.isNotEmpty(resultData)) {
            try {
                JSONObject jsonObject = JSON.parseObject(resultData);
                return jsonObject.getString("data");
            } catch (Exception e) {
                return StringUtils.join("翻译失败：", resultData);
            }
        }
        return msgTxt;
    }

    /**
     * Upserts the channel-1 task for the pair with STATUS_4 and records owner as the updater or
     * the creator. The new task carries no msgTime.
     */
    @Transactional(rollbackFor = Exception.class)
    public boolean changeTaskStatus(Long accountId, Long ttsCreatorId, String owner) {
        TkChatMessageTask tkChatMessageTask = tkChatMessageTaskMapper.selectOne(Wrappers.<TkChatMessageTask>lambdaQuery()
                .eq(TkChatMessageTask::getAccountId, accountId)
                .eq(TkChatMessageTask::getTtsCreatorId, ttsCreatorId)
                .eq(TkChatMessageTask::getMsgChannel, 1));
        if (Objects.nonNull(tkChatMessageTask)) {
            tkChatMessageTask.setChatMsgStatus(DialogueStatus.STATUS_4.getCode());
            tkChatMessageTask.setUpdateBy(owner);
            // If updateById affects no row, the code does not return here. It falls through and
            // inserts a new task.
            if (tkChatMessageTaskMapper.updateById(tkChatMessageTask) > 0) {
                return true;
            }
        }
        tkChatMessageTask = TkChatMessageTask.builder()
                .accountId(accountId)
                .ttsCreatorId(ttsCreatorId)
                .chatMsgStatus(DialogueStatus.STATUS_4.getCode())
                .msgChannel(1)
                .build();
        tkChatMessageTask.setCreateBy(owner);
        return tkChatMessageTaskMapper.insert(tkChatMessageTask) > 0;
    }

    /**
     * Same logic as changeTaskStatus: update the channel-1 task to STATUS_4, or insert one when
     * there is none or the update changes no row.
     */
    @Transactional(rollbackFor = Exception.class)
    public boolean changeTaskStatusV2(Long accountId, Long ttsCreatorId, String owner) {
        TkChatMessageTask tkChatMessageTask = tkChatMessageTaskMapper.selectOne(Wrappers.<TkChatMessageTask>lambdaQuery()
                .eq(TkChatMessageTask::getAccountId, accountId)
                .eq(TkChatMessageTask::getTtsCreatorId, ttsCreatorId)
                .eq(TkChatMessageTask::getMsgChannel, 1));
        if (Objects.nonNull(tkChatMessageTask)) {
            tkChatMessageTask.setChatMsgStatus(DialogueStatus.STATUS_4.getCode());
            tkChatMessageTask.setUpdateBy(owner);
            if (tkChatMessageTaskMapper.updateById(tkChatMessageTask) > 0) {
                return true;
            }
        }
        tkChatMessageTask = TkChatMessageTask.builder()
                .accountId(accountId)
                .ttsCreatorId(ttsCreatorId)
                .chatMsgStatus(DialogueStatus.STATUS_4.getCode())
                .msgChannel(1)
                .build();
        tkChatMessageTask.setCreateBy(owner);
        return tkChatMessageTaskMapper.insert(tkChatMessageTask) > 0;
    }

}
