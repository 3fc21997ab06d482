/*
 * Clears and reseeds fixed ids before each test: rule 613001 for cooperation status 10, switched
 * on by user 6013, a product, record 613001 in status 10 created by 6013 and bound to a dialogue,
 * and record 613002 in status 3. The tests send a notice for a record and check the saved row and
 * its JSON content. They also check the two pushes per user, one with the notice list and one with
 * the unread total, and the unread list and count. Reads by the receiver and by another user are
 * compared, and so are the pending-notice list, the failed-notice list, batch resend and batch
 * read. Pushes are checked by fetching what a local SSE service recorded for each key and taking
 * the last entry.
 */
package com.ixnomex.system.service;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ixnomex.system.domain.NoticeMessage;
import com.ixnomex.system.domain.dto.NoticeMessageSendDTO;
import com.ixnomex.system.domain.vo.NoticeMessageVO;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Notice messages: send, batch send, push, read, unread list and total, failed.
 * Pushes are read back from the SSE stand-in.
 */
@SpringBootTest
class NoticeMessageServiceTest {

    /**
     * USER subscribes to the rule and created both records. OTHER_USER has no rule row and only
     * receives notices inserted directly.
     */
    private static final long USER = 6013L;
    private static final long OTHER_USER = 6014L;
    /**
     * RULE and RECORD share a value but are ids in different tables.
     */
    private static final long RULE = 613001L;
    private static final long RECORD = 613001L;
    private static final long RECORD_WITHOUT_RULE = 613002L;

    @Autowired
    private INoticeMessageService service;
    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void data() {
        // Deleting first makes each test start from the same rows, whatever earlier runs left
        // behind.
        jdbc.update("DELETE FROM notice_message WHERE user_id IN (6013, 6014)");
        jdbc.update("DELETE FROM notice_rule_user WHERE user_id IN (6013, 6014)");
        jdbc.update("DELETE FROM notice_rule WHERE id = 613001");
        jdbc.update("DELETE FROM tts_record WHERE record_id IN (613001, 613002)");
        jdbc.update("DELETE FROM tts_record_dialogue_bind WHERE record_id = 613001");
        jdbc.update("DELETE FROM product WHERE id = 613001");
        // rule "to publish" (status 10), switched on by the user
        jdbc.update("INSERT INTO notice_rule (id, title, flag_style, cooperation_status, status) VALUES (613001, 'nt6_to_publish', 2, 10, 1)");
        // Status 1 on this row is what switches rule 613001 on for user 6013.
        jdbc.update("INSERT INTO notice_rule_user (user_id, rule_id, status) VALUES (6013, 613001, 1)");
        jdbc.update("INSERT INTO product (id, product_name) VALUES (613001, 'nt6_product')");
        // The record's status 10 equals the rule's cooperation status, and create_by holds the
        // user id as text. Notices for this record go to 6013 under rule 613001.
        jdbc.update("INSERT INTO tts_record (record_id, status, create_by, creator_handle, product_id) VALUES (613001, 10, '6013', 'nt6_creator', 613001)");
        jdbc.update("INSERT INTO tts_record_dialogue_bind (record_id, dialogue_id) VALUES (613001, 'nt6_dialogue')");
        // No rule has cooperation status 3, so no notice is made for this record.
        jdbc.update("INSERT INTO tts_record (record_id, status, create_by, creator_handle) VALUES (613002, 3, '6013', 'nt6_creator2')");
    }

    @Test
    void sentNoticeIsSavedPushedListedAndRead() {
        // For status 10 the rule is found, one notice is saved and pushed, and true is returned.
        assertTrue(service.sendNoticeMessage(RECORD, 10));

        NoticeMessage saved = service.getOne(Wrappers.<NoticeMessage>lambdaQuery().eq(NoticeMessage::getUserId, USER));
        assertEquals(RULE, saved.getRuleId());
        assertEquals(RECORD, saved.getRecordId());
        assertNull(saved.getSendStatus());
        // The content column holds JSON assembled from the record, its product and its dialogue
        // binding.
        JSONObject content = JSON.parseObject(saved.getContent());
        assertEquals("nt6_creator", content.getString("creatorHandle"));
        assertEquals("nt6_product", content.getString("productName"));
        assertEquals("nt6_dialogue", content.getString("dialogueId"));

        // The notice is pushed to one per-user key and the unread total to another. The pushed id
        // must equal the saved row's id.
        JSONObject pushed = pushedNotice("partner:notice_message:6013");
        assertEquals(saved.getId(), pushed.getLong("id"));
        assertEquals("nt6_to_publish", pushed.getString("title"));
        assertEquals("nt6_product", pushed.getString("productName"));
        assertEquals(1, pushedTotal("partner:notice_message_total:6013"));

        // The unread list joins the notice to its rule for title and flag style.
        List<NoticeMessageVO> unread = service.getUnreadMessages(USER);
        assertEquals(1, unread.size());
        assertEquals("nt6_to_publish", unread.get(0).getTitle());
        assertEquals(2, unread.get(0).getFlagStyle());
        assertEquals(1, service.getUnreadMessageTotal(USER));

        // another user's read leaves it unread; the receiver's own read marks it
        service.read(saved.getId(), OTHER_USER);
        assertEquals(1, service.getUnreadMessageTotal(USER));
        service.read(saved.getId(), USER);
        assertEquals(0, service.getUnreadMessageTotal(USER));
        // Reading also pushes the new unread total, which is now 0.
        assertEquals(0, pushedTotal("partner:notice_message_total:6013"));
    }

    @Test
    void withoutMatchingRuleNothingIsSavedAndAPushWithoutKeyFails() {
        // With no rule for status 3 nothing is saved and false is returned. A push with a null key
        // returns false, and an empty batch returns false as well.
        assertFalse(service.sendNoticeMessage(RECORD_WITHOUT_RULE, 3));
        assertEquals(0, service.getUnreadMessageTotal(USER));
        assertFalse(service.sendSseEvent(null, Collections.singletonMap("nt6_key", 1)));
        assertFalse(service.batchSendNoticeMessage(Collections.emptyList()));
    }

    @Test
    void pendingAndFailedNoticesAreListedPushedAndReadInBatch() {
        // the record in status 10 with the user's rule on and no notice yet is one to make
        List<NoticeMessageSendDTO> toMake = service.makeNoticeMessages().stream()
                .filter(m -> m.getUserId() == USER).collect(Collectors.toList());
        assertEquals(1, toMake.size());
        assertEquals(RECORD, toMake.get(0).getRecordId());
        assertEquals("nt6_to_publish", toMake.get(0).getTitle());
        assertEquals("nt6_dialogue", JSON.parseObject(toMake.get(0).getContent()).getString("dialogueId"));

        // Two unread rows for OTHER_USER, one with send status 0 and one with null. Only one of
        // them is listed as failed below.
        jdbc.update("INSERT INTO notice_message (rule_id, user_id, record_id, content, send_status, is_read) "
                + "VALUES (613001, 6014, 613001, '{\"creatorHandle\":\"nt6_creator\"}', 0, 0), "
                + "(613001, 6014, 613001, '{\"creatorHandle\":\"nt6_creator\"}', NULL, 0)");
        // Because the stored content holds only the creator handle, the listed notice has that
        // handle and the rule title but no product name.
        List<NoticeMessageSendDTO> failed = service.getSendFailMessage().stream()
                .filter(m -> m.getUserId() == OTHER_USER).collect(Collectors.toList());
        assertEquals(1, failed.size());
        assertEquals("nt6_creator", failed.get(0).getCreatorHandle());
        assertEquals("nt6_to_publish", failed.get(0).getTitle());
        assertNull(failed.get(0).getProductName());

        // Resending pushes the failed notice and the unread total. The total counts both inserted
        // rows, so it is 2.
        assertTrue(service.batchSendNoticeMessage(failed));
        assertEquals(failed.get(0).getId(), pushedNotice("partner:notice_message:6014").getLong("id"));
        assertEquals(2, pushedTotal("partner:notice_message_total:6014"));

        // batchRead marks all of the user's notices read and pushes a total of 0.
        assertTrue(service.batchRead(OTHER_USER));
        assertEquals(0, service.getUnreadMessageTotal(OTHER_USER));
        assertEquals(0, pushedTotal("partner:notice_message_total:6014"));
    }

    /** The first notice of the last batch the SSE stand-in took for the key. */
    private static JSONObject pushedNotice(String sseKey) {
        return ((JSONArray) lastPush(sseKey)).getJSONObject(0);
    }

    /** The unread total last pushed to the key. */
    private static int pushedTotal(String sseKey) {
        return ((JSONObject) lastPush(sseKey)).getIntValue("noticeMessageTotal");
    }

    /**
     * Fetches, as a JSON array, every message the local SSE service recorded for the key and
     * returns the last one. An empty array makes get(-1) throw, which fails the calling test.
     */
    private static Object lastPush(String sseKey) {
        JSONArray pushed = JSON.parseArray(HttpUtil.get("http://127.0.0.1:9302/sse/messages?sseKey=" + sseKey));
        return pushed.get(pushed.size() - 1);
    }
}
