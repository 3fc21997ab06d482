/*
 * Exercises the chat service against a live Spring context and database, seeding each conversation
 * directly through mappers and then reading back task statuses, message lists and records. Each
 * test builds a device, an account, an author-parse row and a creator row with the shared helper.
 * It then sends or saves messages and changes session state. The order matters: a send, then a
 * saved reply, then a status update, because the assertions read the newest task of an account and
 * creator pair after each step. Calls that depend on the current user or role run inside SignIn,
 * which returns the lambda's result.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ixnomex.SignIn;
import com.ixnomex.common.core.domain.R;
import com.ixnomex.common.exception.base.BaseException;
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
import com.ixnomex.system.mapper.TTiktokAuthorParseMapper;
import com.ixnomex.system.mapper.TkAccountDeviceMapper;
import com.ixnomex.system.mapper.TkAccountInfoMapper;
import com.ixnomex.system.mapper.TkChatMessageTaskMapper;
import com.ixnomex.system.mapper.TtCreatorDataMapper;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import java.util.Arrays;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.api.Assertions.tuple;

/**
 * TikTok chat: send, tasks, message lists, creator info, translate (stubs/translation.py).
 */
@SpringBootTest
class TkChatServiceTest {

    /**
     * The millisecond clock modulo 1e9 adds at most nine digits to every device number, account
     * name and creator id, so rows left by earlier runs do not collide with this run's keys. Two
     * runs in the same millisecond, or exactly 1e9 ms apart, would reuse them.
     */
    private static final long RUN = System.currentTimeMillis() % 1_000_000_000L;

    @Autowired
    private ITkChatService service;
    @Autowired
    private ITtsRecordService ttsRecordService;
    @Autowired
    private TkAccountInfoMapper accountMapper;
    @Autowired
    private TkAccountDeviceMapper deviceMapper;
    @Autowired
    private TTiktokAuthorParseMapper authorParseMapper;
    @Autowired
    private TtCreatorDataMapper creatorDataMapper;
    @Autowired
    private TkChatMessageTaskMapper taskMapper;

    /** A TK account on a connected device and a creator known to the author parse and creator tables. */
    private long[] accountAndCreator(String key) {
        // The key differs in every test, so the accounts and devices of one run never share a
        // device number.
        String nbr = "tk1_dev20" + key + RUN;
        TkAccountDevice device = new TkAccountDevice();
        device.setDeviceNbr(nbr);
        // The device is stored with status 1, and the first test expects the listed message of
        // this account to report a true connect status.
        device.setDeviceStatus(1);
        deviceMapper.insert(device);
        TkAccountInfo account = TkAccountInfo.builder().name("tk1_acc20" + key + RUN).deviceNbr(nbr).accountStatus(1).build();
        // The account id returned at the end is the one this insert wrote back onto the entity, so
        // the insert must come before that read.
        accountMapper.insert(account);
        // With key "bb" and RUN 123456789 this parses "10202123456789". Keys of different lengths
        // (a, bb, ccc, dddd, eeeee) therefore give different creator ids, but two keys of equal
        // length would share one creator. At most 14 digits are parsed, so the value fits in a
        // long.
        long creatorId = Long.parseLong("1020" + key.length() + RUN);
        TTiktokAuthorParse parse = new TTiktokAuthorParse();
        parse.setCreatorUid("tk1_uid" + creatorId);
        parse.setAuthorHandle("tk1_handle" + creatorId);
        parse.setTtsCreatorId(creatorId);
        authorParseMapper.insert(parse);
        // The creator row carries the same handle as the parse row, which is the handle the tests
        // later expect on messages and pass to task-list filters.
        creatorDataMapper.insert(TtCreatorData.builder().ttsCreatorId(creatorId).creatorHandle("tk1_handle" + creatorId).build());
        // The array is always ordered as account id, then creator id, and callers index it that
        // way.
        return new long[]{account.getAccountId(), creatorId};
    }

    /**
     * Every record is for product 1_020_000 with data source 1 and created by "1001", the same
     * user id that SignIn uses for the admin calls. The owner may be null, so a later take-over
     * can be seen filling it in.
     */
    private TtsRecord record(long accountId, long creatorId, String owner) {
        TtsRecord record = TtsRecord.builder().accountId(accountId).ttsCreatorId(creatorId).productId(1_020_000L)
                .dataSource(1).owner(owner).createBy("1001").build();
        ttsRecordService.save(record);
        return record;
    }

    /**
     * The reply is saved through the plain save method with message type 3 rather than sent. Its
     * generated id is what later calls pass as the task id in update DTOs, and it is also the id
     * the task lists are expected to report.
     */
    private TkChatMessage received(long accountId, long creatorId) {
        TkChatMessage reply = TkChatMessage.builder().accountId(accountId).ttsCreatorId(creatorId)
                .creatorHandle("tk1_handle" + creatorId).msgTxt("hello back").msgType(3).build();
        service.save(reply);
        return reply;
    }

    /**
     * Both message channels are included, and ordering by descending id picks the most recent task
     * of the pair. get(0) throws if the pair has no task at all.
     */
    private TkChatMessageTask task(long accountId, long creatorId) {
        return taskMapper.selectList(Wrappers.<TkChatMessageTask>lambdaQuery().eq(TkChatMessageTask::getAccountId, accountId)
                .eq(TkChatMessageTask::getTtsCreatorId, creatorId).orderByDesc(TkChatMessageTask::getId)).get(0);
    }

    @Test
    void messagesAreSentListedAndTheSessionIsTakenOver() {
        long[] ids = accountAndCreator("a");
        long accountId = ids[0];
        long creatorId = ids[1];
        // The owner starts as null so that the owner set by the take-over below can be checked.
        TtsRecord record = record(accountId, creatorId, null);

        assertThat(service.msgSend(TkChatMessageDTO.builder().accountId(accountId).ttsCreatorId(creatorId)
                .msgTxt("hi").owner("tk1_alice").build())).isTrue();
        // A single send leaves the newest task of the pair at status 4.
        assertThat(task(accountId, creatorId).getChatMsgStatus()).isEqualTo(4);
        List<TtChatMessageVO> messages = service.msgList(String.valueOf(creatorId), accountId);
        assertThat(messages).hasSize(1);
        TtChatMessageVO sent = messages.get(0);
        assertThat(sent.getMsgTxt()).isEqualTo("hi");
        assertThat(sent.getCreatorHandle()).isEqualTo("tk1_handle" + creatorId);
        assertThat(sent.getAccount()).isEqualTo("tk1_acc20a" + RUN);
        assertThat(sent.getConnectStatus()).isTrue();
        // A message that has just been sent is listed with send status zero.
        assertThat(sent.getSendStatus()).isZero();

        TkChatMessage reply = received(accountId, creatorId);
        // At this point msgList has already shown only the sent message. msgListV2 also returns
        // the saved reply, giving two.
        assertThat(service.msgListV2(String.valueOf(creatorId), accountId)).hasSize(2);
        // The filter uses only the creator handle, and the call runs as user 1001 with the admin
        // role.
        List<TkChatMessageTaskDTO> tasks = SignIn.user(1001L, "tk1_alice").roles("admin")
                .call(() -> service.taskList(null, null, "tk1_handle" + creatorId, null, null, null, null, null));
        // Exactly one task is listed for the conversation, identified by the reply's message id.
        assertThat(tasks).extracting(TkChatMessageTaskDTO::getId, TkChatMessageTaskDTO::getChatMsgStatus)
                .containsExactly(tuple(reply.getId(), 4));
        assertThat(service.taskListV2(1001L, "tk1_handle" + creatorId, 4)).extracting(TkChatMessageTaskDTO::getId)
                .containsExactly(reply.getId());

        // Status 3 with an owner and data source 1 takes over the session. The assertions after it
        // show the task moving to 3 and the record's null owner being replaced by tk1_alice.
        R taken = service.updateSessionState(TkChatMessageTaskUpdateDTO.builder().id(reply.getId()).owner("tk1_alice")
                .chatMsgStatus(3).dataSource(1).build());
        assertThat(R.isSuccess(taken)).isTrue();
        assertThat(task(accountId, creatorId).getChatMsgStatus()).isEqualTo(3);
        assertThat(ttsRecordService.getById(record.getRecordId()).getOwner()).isEqualTo("tk1_alice");

        assertThat(service.getTkChatMessageById(reply.getId()).getMsgTxt()).isEqualTo("hello back");
        assertThat(service.getCreatorInfo(String.valueOf(creatorId)).getCreatorHandle()).isEqualTo("tk1_handle" + creatorId);
        assertThat(service.getTkAccountInfo(accountId).getName()).isEqualTo("tk1_acc20a" + RUN);
        // The expected translation is the language code in brackets followed by the unchanged
        // text.
        assertThat(service.translate("hello", "ZH")).isEqualTo("[ZH] hello");

        // product reviewers see only the conversations with a record of the top product, filtered on that record
        SignIn reviewer = SignIn.user(1002L, "tk1_reviewer").roles("product.review.operation");
        // Nothing is visible yet because the only record of this pair is for product 1_020_000.
        assertThat(reviewer.call(() -> service.taskList(null, null, "tk1_handle" + creatorId, null, null, null, null, null))).isEmpty();
        ttsRecordService.save(TtsRecord.builder().accountId(accountId).ttsCreatorId(creatorId).productId(2300358L).status(2).build());
        // The sixth argument is matched against the record's status. 2 finds the record saved just
        // above, while 8 in the next call matches nothing. The fourth argument, 3, equals the task
        // status left by the take-over.
        assertThat(reviewer.call(() -> service.taskList(null, null, "tk1_handle" + creatorId, 3, null, 2, null, null)))
                .extracting(TkChatMessageTaskDTO::getId).containsExactly(reply.getId());
        assertThat(reviewer.call(() -> service.taskList(null, null, "tk1_handle" + creatorId, null, null, 8, null, null))).isEmpty();
    }

    @Test
    void sendV2TakesTheRecordsProductAndTheSessionStatesAreChecked() {
        long[] ids = accountAndCreator("bb");
        long accountId = ids[0];
        long creatorId = ids[1];
        // This record already has an owner, unlike the one in the first test.
        TtsRecord record = record(accountId, creatorId, "tk1_bob");
        // the WhatsApp side holds its own task (channel 2) for the same account and creator
        taskMapper.insert(TkChatMessageTask.builder().accountId(accountId).ttsCreatorId(creatorId).chatMsgStatus(1).msgChannel(2).build());
        // Two sends still leave a single channel-1 task for the pair, as the check near the end of
        // this test shows.
        for (String txt : Arrays.asList("hi", "hi again")) {
            assertThat(service.msgSend(TkChatMessageDTO.builder().accountId(accountId).ttsCreatorId(creatorId)
                    .msgTxt(txt).owner("tk1_alice").build())).isTrue();
        }
        // The V2 list is in sending order, so index 0 is the message "hi". Its id is used as the
        // task id for a status-2 update made without a data source.
        long firstSent = service.msgListV2(String.valueOf(creatorId), accountId).get(0).getId();
        assertThat(R.isSuccess(service.updateSessionState(TkChatMessageTaskUpdateDTO.builder().id(firstSent)
                .owner("tk1_alice").chatMsgStatus(2).build()))).isTrue();

        // Because the record id is given, the message takes the product of that record.
        assertThat(service.msgSendV2(TkChatMessageDTO.builder().accountId(accountId).ttsCreatorId(creatorId)
                .recordId(record.getRecordId()).msgTxt("hi v2").owner("tk1_alice").build())).isTrue();
        // Index 2 is the third message, after the two earlier sends.
        TtChatMessageVO sent = service.msgListV2(String.valueOf(creatorId), accountId).get(2);
        assertThat(sent.getMsgTxt()).isEqualTo("hi v2");
        assertThat(sent.getCreatorHandle()).isEqualTo("tk1_handle" + creatorId);
        assertThat(service.getTkChatMessageById(sent.getId()).getProductId()).isEqualTo(1_020_000L);
        // Sending again sets the newest task back to status 4, even though it was set to 2 just
        // before.
        assertThat(task(accountId, creatorId).getChatMsgStatus()).isEqualTo(4);

        TkChatMessage reply = received(accountId, creatorId);
        TkChatMessageTaskUpdateDTO update = TkChatMessageTaskUpdateDTO.builder().id(reply.getId()).owner("tk1_alice")
                .dataSource(1).build();
        // An unsupported status value such as 9 is reported in the returned R message rather than
        // thrown.
        update.setChatMsgStatus(9);
        assertThat(service.updateSessionState(update).getMsg()).isEqualTo("参数有误，请检查！");
        // Status 3 on a task that already has an owner throws instead of returning an R.
        update.setChatMsgStatus(3);
        assertThatThrownBy(() -> service.updateSessionState(update)).isInstanceOf(BaseException.class)
                .hasMessage("当前任务已绑定跟进人，请重新选择任务");
        // Only channel-1 tasks are checked, so the channel-2 task inserted earlier does not count.
        // After the V2 call with status 1, exactly one channel-1 task exists, and it holds status
        // 2.
        update.setChatMsgStatus(1);
        assertThat(R.isSuccess(service.updateTaskStateV2(update))).isTrue();
        assertThat(taskMapper.selectList(Wrappers.<TkChatMessageTask>lambdaQuery().eq(TkChatMessageTask::getAccountId, accountId)
                .eq(TkChatMessageTask::getTtsCreatorId, creatorId).eq(TkChatMessageTask::getMsgChannel, 1)))
                .extracting(TkChatMessageTask::getChatMsgStatus).containsExactly(2);
        // For an id this test did not seed, getCreatorInfo returns null rather than throwing.
        assertThat(service.getCreatorInfo(String.valueOf(creatorId + 7))).isNull();
    }

    @Test
    void endingAV2SessionTakesOverOneWaitingSessionOnly() {
        // The keys have lengths 3, 4 and 5, so the ended pair and the two waiting pairs get three
        // distinct creator ids.
        long[] ended = accountAndCreator("ccc");
        TkChatMessage endedReply = received(ended[0], ended[1]);
        // The status-3 task inserted here is newer than anything created before it for this pair,
        // so task() reads it back after the update.
        taskMapper.insert(TkChatMessageTask.builder().accountId(ended[0]).ttsCreatorId(ended[1]).chatMsgStatus(3).msgChannel(1).build());
        for (String key : Arrays.asList("dddd", "eeeee")) {
            long[] waiting = accountAndCreator(key);
            received(waiting[0], waiting[1]);
            taskMapper.insert(TkChatMessageTask.builder().accountId(waiting[0]).ttsCreatorId(waiting[1]).chatMsgStatus(2).msgChannel(1).build());
        }
        // The count covers the whole table, so only the difference before and after is asserted.
        int waitingBefore = waitingTasks();

        // Ending the session through the V2 call, as admin user 1001, moves its task to 4.
        R next = SignIn.user(1001L, "tk1_alice").roles("admin").call(() -> service.updateTaskStateV2(TkChatMessageTaskUpdateDTO.builder()
                .id(endedReply.getId()).owner("tk1_alice").chatMsgStatus(3).dataSource(1).build()));
        assertThat(R.isSuccess(next)).isTrue();
        assertThat(task(ended[0], ended[1]).getChatMsgStatus()).isEqualTo(4);
        // Only one of the two waiting tasks leaves status 2, not both.
        assertThat(waitingTasks()).isEqualTo(waitingBefore - 1);
    }

    /**
     * This counts every channel-1 task at status 2 in the table. Other writers of such tasks
     * running at the same time would change the difference asserted above.
     */
    private int waitingTasks() {
        return taskMapper.selectCount(Wrappers.<TkChatMessageTask>lambdaQuery().eq(TkChatMessageTask::getChatMsgStatus, 2)
                .eq(TkChatMessageTask::getMsgChannel, 1)).intValue();
    }
}
