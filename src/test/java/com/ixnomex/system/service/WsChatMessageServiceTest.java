/*
 * Tests the WhatsApp chat service: sending templates and text, listing messages, and updating
 * session and dialogue state. The setup seeds two creators with phone numbers, a template with two
 * placeholders, and a status-2 tts_record that links CREATOR, the tk account, PHONE and SENDER.
 * Service calls run through a SignIn, so the signed-in name appears in create_by, owner and
 * update_by. Each test then reads the affected tables directly with JDBC.
 */
package com.ixnomex.system.service;

import com.ixnomex.SignIn;
import com.ixnomex.common.core.domain.KeyValue;
import com.ixnomex.common.exception.base.BaseException;
import com.ixnomex.system.domain.ro.DialogueStatusUpdateRO;
import com.ixnomex.system.domain.ro.TtChatMessageTaskUpdateRO;
import com.ixnomex.system.domain.ro.WsMsgSendRO;
import com.ixnomex.system.domain.vo.DialogueStatusUpdateVO;
import com.ixnomex.system.domain.vo.WsChatMessageVO;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * WhatsApp chat: list, send, session and dialogue state (IWsChatMessageService).
 */
@SpringBootTest
class WsChatMessageServiceTest {

    private static final long CREATOR = 7002701L;
    private static final long TK_ACCOUNT = 7002721L;
    private static final long RECORD = 7002711L;
    /**
     * PHONE is the creator's number as stored, with its "+". SENDER is the sending account that
     * ties messages, dialogues and records together.
     */
    private static final String PHONE = "+17700270001";
    private static final String SENDER = "+17700279999";

    @Autowired
    private IWsChatMessageService service;
    @Autowired
    private JdbcTemplate jdbc;

    private final SignIn alice = SignIn.user(7001L, "ws7_alice");

    /**
     * Clears rows by the 'ws7_27' or '+1770027' prefixes and by fixed ids, including RECORD + 1,
     * which the last test inserts. Each test therefore starts with no chat tasks, messages or
     * dialogues for these creators.
     */
    @BeforeEach
    void data() {
        jdbc.update("DELETE FROM ws_chat_message_task WHERE creator_handle LIKE 'ws7_27%'");
        jdbc.update("DELETE FROM ws_chat_message WHERE id LIKE 'ws7_27%'");
        jdbc.update("DELETE FROM ws_chat_message_dialogue WHERE creator_account LIKE '+1770027%'");
        jdbc.update("DELETE FROM ws_creator_account WHERE creator_handle LIKE 'ws7_27%'");
        jdbc.update("DELETE FROM ycloud_template WHERE name LIKE 'ws7_27%'");
        jdbc.update("DELETE FROM tk_chat_message_task WHERE account_id = ?", TK_ACCOUNT);
        jdbc.update("DELETE FROM tts_record WHERE record_id IN (?, ?)", RECORD, RECORD + 1);
        jdbc.update("DELETE FROM tt_creator_data WHERE tts_creator_id IN (?, ?)", CREATOR, CREATOR + 1);
        jdbc.update("INSERT INTO tt_creator_data (tts_creator_id, creator_handle) VALUES (?, 'ws7_27cara'), (?, 'ws7_27dan')",
                CREATOR, CREATOR + 1);
        jdbc.update("INSERT INTO ws_creator_account (tts_creator_id, creator_handle, creator_account) "
                + "VALUES (?, 'ws7_27cara', ?), (?, 'ws7_27dan', '+17700270002')", CREATOR, PHONE, CREATOR + 1);
        // The BODY text holds placeholders {{1}} and {{2}}, which are filled from the request's
        // variable aliases.
        jdbc.update("INSERT INTO ycloud_template (name, components) VALUES ('ws7_27hello', ?)",
                "[{\"type\":\"BODY\",\"text\":\"Hi {{1}}, code {{2}}\"}]");
        jdbc.update("INSERT INTO tts_record (record_id, tts_creator_id, account_id, status, creator_account, send_account) "
                + "VALUES (?, ?, ?, 2, ?, ?)", RECORD, CREATOR, TK_ACCOUNT, PHONE, SENDER);
    }

    /**
     * Builds a template send request for CREATOR from SENDER. Only the creator number varies, so
     * tests can pass it with or without "+" or pass an unknown one.
     */
    private static WsMsgSendRO template(String creatorAccount) {
        WsMsgSendRO ro = new WsMsgSendRO();
        ro.setTtsCreatorId(CREATOR);
        ro.setAccountId(TK_ACCOUNT);
        ro.setCreatorAccount(creatorAccount);
        ro.setSendAccount(SENDER);
        ro.setTxtType("template");
        ro.setName("ws7_27hello");
        ro.setLanguage("en");
        // The keys "1" and "2" fill {{1}} and {{2}}, so the rendered body becomes "Hi Ann, code
        // 42".
        ro.setVariableAliases(Arrays.asList(new KeyValue("1", "Ann"), new KeyValue("2", "42")));
        return ro;
    }

    @Test
    void sentTemplateIsQueuedAndListedWithReceivedMessages() {
        // The number is passed without "+", yet the queued task stores PHONE. This shows the send
        // resolves "7700270001" to the stored "+17700270001".
        assertThat(alice.call(() -> service.msgSend(template("7700270001")))).isTrue();

        Map<String, Object> task = jdbc.queryForMap("SELECT * FROM ws_chat_message_task WHERE tts_creator_id = ?", CREATOR);
        assertThat(task).containsEntry("creator_account", PHONE).containsEntry("creator_handle", "ws7_27cara")
                .containsEntry("send_account", SENDER).containsEntry("create_by", "ws7_alice");
        // One send also writes the tk task as status 4 on channel 2, and moves the record's
        // cooperation_inquiry_status to 4 with SENDER.
        assertThat(jdbc.queryForMap("SELECT chat_msg_status, msg_channel FROM tk_chat_message_task WHERE account_id = ?", TK_ACCOUNT))
                .containsEntry("chat_msg_status", 4).containsEntry("msg_channel", 2);
        assertThat(jdbc.queryForMap("SELECT * FROM tts_record WHERE record_id = ?", RECORD))
                .containsEntry("cooperation_inquiry_status", 4).containsEntry("send_account", SENDER);

        // Inserts an inbound message, type 2, timed an hour ahead so that it sorts after the
        // template just sent.
        jdbc.update("INSERT INTO ws_chat_message (id, creator_account, send_account, message_type, txt_type, txt_content, send_time) "
                + "VALUES ('ws7_27in1', ?, ?, 2, 'text', '{\"body\":\"hello back\"}', NOW() + INTERVAL 1 HOUR)", PHONE, SENDER);
        // The list comes back in time order, the sent template rendered as text first (type 1) and
        // then the received reply.
        List<WsChatMessageVO> messages = service.msgList(null, PHONE, CREATOR);
        assertThat(messages).extracting(WsChatMessageVO::getMsgTxt).containsExactly("Hi Ann, code 42", "hello back");
        assertThat(messages).extracting(WsChatMessageVO::getMessageType).containsExactly(1, 2);

        // the session state of the creator is updated in place
        assertThat(alice.call(() -> service.updateSessionState(TtChatMessageTaskUpdateRO.builder()
                .ttsCreatorId(CREATOR).accountId(TK_ACCOUNT).chatMsgStatus(3).build()))).isTrue();
        // A single row with status 3 shows that the update changed the existing tk task rather
        // than adding one.
        assertThat(jdbc.queryForList("SELECT chat_msg_status FROM tk_chat_message_task WHERE account_id = ?", Integer.class, TK_ACCOUNT))
                .containsExactly(3);
    }

    @Test
    void sendIsRefusedForUnknownNumbersQuotesAndWhileTheMachineHandlesTheCreator() {
        // After the missing "+" is added, "+17700270099" matches no stored creator number, so the
        // send is refused.
        assertThatThrownBy(() -> alice.call(() -> service.msgSend(template("7700270099"))))
                .isInstanceOf(BaseException.class).hasMessage("该达人手机号不存在，请补录");
        WsMsgSendRO quoted = template(PHONE);
        quoted.setTxtType("text");
        quoted.setMsgTxt("say \"hi\"");
        // Text containing double quotes is refused by msgSendV2.
        assertThatThrownBy(() -> alice.call(() -> service.msgSendV2(quoted)))
                .isInstanceOf(BaseException.class).hasMessageContaining("禁止输入");
        // An open tk task in status 1 for this creator makes msgSend refuse to send.
        jdbc.update("INSERT INTO tk_chat_message_task (account_id, tts_creator_id, chat_msg_status, msg_channel) VALUES (?, ?, 1, 2)",
                TK_ACCOUNT, CREATOR);
        assertThatThrownBy(() -> alice.call(() -> service.msgSend(template(PHONE))))
                .isInstanceOf(BaseException.class).hasMessage("机器处理中，消息数据框不可用");
        // With a status-1 dialogue on PHONE and SENDER as well, msgSendV2 is refused with the same
        // message.
        jdbc.update("INSERT INTO ws_chat_message_dialogue (creator_account, send_account, chat_msg_status) VALUES (?, ?, 1)", PHONE, SENDER);
        assertThatThrownBy(() -> alice.call(() -> service.msgSendV2(template(PHONE))))
                .isInstanceOf(BaseException.class).hasMessage("机器处理中，消息数据框不可用");
        // None of the refused sends queued a chat task.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM ws_chat_message_task WHERE tts_creator_id = ?", Long.class, CREATOR))
                .isZero();
    }

    @Test
    void sendFromADialogueTakesOverTheDialogueAndItsRecords() {
        // An open dialogue in status 2 with a reply_time, which the send below is expected to copy
        // into msg_time.
        jdbc.update("INSERT INTO ws_chat_message_dialogue (creator_account, send_account, chat_msg_status, reply_time) "
                + "VALUES (?, ?, 2, '2024-05-06 07:08:09')", PHONE, SENDER);
        WsMsgSendRO ro = template(PHONE);
        ro.setTxtType("text");
        ro.setMsgTxt("hello");
        ro.setRecordIds(Collections.singletonList(RECORD));

        // msgSendV2 with recordIds hands both the dialogue and the listed record to the sender.
        assertThat(alice.call(() -> service.msgSendV2(ro))).isTrue();

        // The dialogue ends in status 4 with alice as owner and updater, and msg_time is set from
        // reply_time.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM ws_chat_message_dialogue WHERE creator_account = ? AND chat_msg_status = 4 "
                + "AND owner = 'ws7_alice' AND update_by = 'ws7_alice' AND msg_time = reply_time", Long.class, PHONE)).isEqualTo(1L);
        assertThat(jdbc.queryForMap("SELECT * FROM tts_record WHERE record_id = ?", RECORD))
                .containsEntry("owner", "ws7_alice").containsEntry("cooperation_inquiry_status", 4);
        // Plain text is stored as a JSON body with preview_url true.
        assertThat(jdbc.queryForObject("SELECT txt_content FROM ws_chat_message_task WHERE tts_creator_id = ?", String.class, CREATOR))
                .isEqualTo("{\"body\":\"hello\",\"preview_url\":true}");
    }

    @Test
    void dialogueOwnedByAnotherFollowerCannotBeTakenAndHandledDialoguesPointToTheNextOpenOne() {
        // Two open dialogues from the same sender. The second, on +17700270002, is the one
        // expected next after the first is handled.
        jdbc.update("INSERT INTO ws_chat_message_dialogue (creator_account, send_account, chat_msg_status) "
                + "VALUES (?, ?, 2), ('+17700270002', ?, 2)", PHONE, SENDER, SENDER);
        Long dialogue = jdbc.queryForObject("SELECT id FROM ws_chat_message_dialogue WHERE creator_account = ?", Long.class, PHONE);
        // A second record for the same creator and phone, already owned by bob.
        jdbc.update("INSERT INTO tts_record (record_id, tts_creator_id, status, owner, creator_account, send_account) "
                + "VALUES (?, ?, 2, 'ws7_bob', ?, ?)", RECORD + 1, CREATOR, PHONE, SENDER);
        DialogueStatusUpdateRO handled = DialogueStatusUpdateRO.builder().id(dialogue).chatMsgStatus(4).build();

        // alice cannot mark the dialogue handled because one of its records belongs to bob.
        assertThatThrownBy(() -> alice.call(() -> service.dialogueStateUpdate(handled)))
                .isInstanceOf(BaseException.class).hasMessage("当前对话已绑定跟进人，请重新选择对话");

        // bob may handle it, and gets back the next open dialogue, whose number belongs to CREATOR
        // + 1 in ws_creator_account.
        DialogueStatusUpdateVO next = SignIn.user(7002L, "ws7_bob").call(() -> service.dialogueStateUpdate(handled));
        assertThat(next.getCreatorAccount()).isEqualTo("+17700270002");
        assertThat(next.getTtsCreatorId()).isEqualTo(CREATOR + 1);
        // RECORD had no owner before and now belongs to bob, the follower who handled the
        // dialogue.
        assertThat(jdbc.queryForObject("SELECT owner FROM tts_record WHERE record_id = ?", String.class, RECORD))
                .isEqualTo("ws7_bob");
    }
}
