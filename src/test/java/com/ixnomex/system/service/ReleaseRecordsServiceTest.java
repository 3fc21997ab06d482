/*
 * Checks how release records, which are videos entered against tts records, move the video and its
 * record through their statuses. The steps covered are entry, merchant problem feedback and its
 * review, Adcode entry, batch saving and the timed auto-review task. Every test starts from the
 * rows that the @BeforeEach method writes through JdbcTemplate: a product, a promotion plan asking
 * for an Adcode, two tts records at status 10 for the same creator, and a status-14 notice rule
 * with its user subscription. As a worked path, entering a video moves a record from 10 to 11, and
 * adding its Adcode moves it to 12.
 */
package com.ixnomex.system.service;

import com.ixnomex.SignIn;
import com.ixnomex.common.exception.base.BaseException;
import com.ixnomex.system.domain.ReleaseRecords;
import com.ixnomex.system.domain.TtsRecord;
import com.ixnomex.system.domain.ro.ReleaseVideoRecordOperateRO;
import com.ixnomex.system.domain.ro.ReleaseVideoRecordsPageRO;
import com.ixnomex.system.domain.ro.ReviewMerchantProblemFeedbackRO;
import com.ixnomex.system.domain.vo.ClientReleaseRecordsPageVO;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Release records (published videos) and their review.
 */
@SpringBootTest
class ReleaseRecordsServiceTest {

    /**
     * USER is both the creator of the seeded records and the user subscribed to the notice rule.
     * RECORD and PLAN share one value, and the handle in LINK matches the records' creator handle.
     */
    private static final long USER = 6018L;
    private static final long RECORD = 618001L;
    private static final long PLAN = 618001L;
    private static final String LINK = "https://www.tiktok.com/@nt6_creator18/video/6180010001";

    @Autowired
    private IReleaseRecordsService service;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Removes every row that uses the fixed ids before writing them again, so each test sees
     * exactly the seeded rows whatever ran before it.
     */
    @BeforeEach
    void data() {
        jdbc.update("DELETE FROM release_records WHERE record_id IN (618001, 618002)");
        jdbc.update("DELETE FROM tts_record WHERE record_id IN (618001, 618002)");
        jdbc.update("DELETE FROM product_promotion_plan WHERE id = 618001");
        jdbc.update("DELETE FROM product WHERE id = 618001");
        jdbc.update("DELETE FROM notice_message WHERE user_id = 6018");
        jdbc.update("DELETE FROM notice_rule_user WHERE user_id = 6018");
        jdbc.update("DELETE FROM notice_rule WHERE id = 618001");
        jdbc.update("INSERT INTO product (id, seller_profile_id, product_name) VALUES (618001, 618001, 'nt6_product18')");
        // the merchant wants an Adcode for each video
        jdbc.update("INSERT INTO product_promotion_plan (id, product_id, status, promotion_status, total_request_number, merchant_is_adcode) "
                + "VALUES (618001, 618001, 1, 1, 10, 1)");
        // both records wait for the video (status 10)
        jdbc.update("INSERT INTO tts_record (record_id, status, tts_creator_id, creator_handle, product_id, promotion_plan_id, create_by) VALUES "
                + "(618001, 10, -1, 'nt6_creator18', 618001, 618001, '6018'), (618002, 10, -1, 'nt6_creator18', 618001, 618001, '6018')");
        // the creator's user is told when a record must sign a contract (status 14)
        jdbc.update("INSERT INTO notice_rule (id, title, flag_style, cooperation_status, status) VALUES (618001, 'nt6_contract', 1, 14, 1)");
        jdbc.update("INSERT INTO notice_rule_user (user_id, rule_id, status) VALUES (6018, 618001, 1)");
    }

    @Test
    void videoIsEnteredReviewedGivenItsAdcodeAndListed() {
        // Entry returns 1 and moves the record from 10 to 11, because the video has no Adcode
        // while the plan asks for one.
        assertEquals(1, service.insertReleaseRecords(release(RECORD, LINK), USER));
        assertEquals(11, recordStatus(RECORD));
        ReleaseRecords release = service.selectReleaseRecordsList(ReleaseRecords.builder().recordId(RECORD).build()).get(0);
        assertEquals(LINK, release.getVideoLink());

        // With no release status filter the page lists the one video, still at release status 1.
        List<ClientReleaseRecordsPageVO> page = page(null);
        assertEquals(1, page.size());
        assertEquals("nt6_creator18", page.get(0).getCreatorHandle());
        assertEquals(1, page.get(0).getReleaseStatus());
        // pageList is queried by plan id and needs no signed-in seller.
        assertEquals("nt6_creator18", service.pageList(PLAN).get(0).getCreatorHandle());

        // the merchant reports a problem, which is then turned down: the video waits for its Adcode
        ReleaseVideoRecordOperateRO operate = new ReleaseVideoRecordOperateRO();
        operate.setId(release.getId());
        operate.setProblemDescription("nt6_blurry");
        // A problem description puts the video at release status 2. Rejecting the feedback with 0
        // then moves it to 4, where it waits for its Adcode.
        service.releaseRecordsOperate(operate);
        assertEquals(2, service.getById(release.getId()).getReleaseStatus());
        assertTrue(service.reviewMerchantProblemFeedback(feedback(release.getId(), 0)));
        assertEquals(4, service.getById(release.getId()).getReleaseStatus());

        // entering the Adcode completes the video and the record
        ReleaseRecords update = ReleaseRecords.builder().id(release.getId()).recordId(RECORD).videoLink(LINK).videoAdcode("nt6_adcode").build();
        // The update returns 1, sets the video to 5 and moves the record to 12. A page filtered by
        // 4 then lists this one video.
        assertEquals(1, service.updateReleaseRecords(update, USER));
        assertEquals(5, service.getById(release.getId()).getReleaseStatus());
        assertEquals(12, recordStatus(RECORD));
        assertEquals(1, page(4).size());
    }

    @Test
    void badLinksAreRefused() {
        service.insertReleaseRecords(release(RECORD, LINK), USER);
        // A link that differs only by its query string counts as the same video.
        BaseException duplicate = assertThrows(BaseException.class,
                () -> service.insertReleaseRecords(release(618002L, LINK + "?lang=en"), USER));
        assertEquals("该发布链接已存在，请勿重复录入", duplicate.getMessage());
        // A link outside the expected video host is refused as well.
        assertThrows(BaseException.class, () -> service.insertReleaseRecords(release(618002L, "https://example.com/nt6_video"), USER));
        // The handle in the link path must match the creator handle of the tts record.
        BaseException otherCreator = assertThrows(BaseException.class, () -> service.insertReleaseRecords(
                release(618002L, "https://www.tiktok.com/@nt6_someone/video/6180020001"), USER));
        assertEquals("发布链接与合作记录达人Handle不一致", otherCreator.getMessage());
    }

    @Test
    void videosAreSavedInBatchUnlessALinkRepeats() {
        // The batch form takes the video list together with a record that carries only its id and
        // plan. Two distinct links save two rows.
        TtsRecord record = TtsRecord.builder().recordId(618002L).promotionPlanId(PLAN).build();
        assertTrue(service.updateReleaseRecords(Arrays.asList(release(618002L, LINK + "2"), release(618002L, LINK + "4")), record, USER));
        assertEquals(2, service.selectReleaseRecordsList(ReleaseRecords.builder().recordId(618002L).build()).size());
        // no Adcode yet and the merchant wants one: the record waits for it
        assertEquals(11, recordStatus(618002L));

        // The batch is refused when two of its entries share a link, and also when two share an
        // Adcode.
        BaseException repeated = assertThrows(BaseException.class, () -> service.updateReleaseRecords(
                Arrays.asList(release(618002L, LINK + "3"), release(618002L, LINK + "3")), record, USER));
        assertEquals("该发布视频链接已存在，请勿重复录入", repeated.getMessage());
        ReleaseRecords first = release(618002L, LINK + "5");
        ReleaseRecords second = release(618002L, LINK + "6");
        first.setVideoAdcode("nt6_same");
        second.setVideoAdcode("nt6_same");
        BaseException sameAdcode = assertThrows(BaseException.class,
                () -> service.updateReleaseRecords(Arrays.asList(first, second), record, USER));
        assertEquals("该发布视频Adcode已存在，请勿重复录入", sameAdcode.getMessage());
    }

    @Test
    void agreedProblemFailsTheVideoAndTellsTheCreatorsUser() {
        service.insertReleaseRecords(release(RECORD, LINK), USER);
        long releaseId = service.selectReleaseRecordsList(ReleaseRecords.builder().recordId(RECORD).build()).get(0).getId();

        // Agreeing with the feedback (1) sets the video to 3. It also writes one notice message
        // for USER tied to this record and to the rule that the setup keyed on status 14.
        assertTrue(service.reviewMerchantProblemFeedback(feedback(releaseId, 1)));
        assertEquals(3, service.getById(releaseId).getReleaseStatus());
        assertEquals(1, jdbc.queryForObject(
                "SELECT COUNT(*) FROM notice_message WHERE user_id = 6018 AND record_id = 618001 AND rule_id = 618001", Integer.class));
    }

    @Test
    void videosPendingOver48HoursAreAcceptedAutomaticallyAndThenLocked() {
        // Both videos were entered three days ago, past the 48-hour window. One has no Adcode and
        // the other has one.
        jdbc.update("INSERT INTO release_records (id, record_id, video_link, video_adcode, status, release_status, create_time) VALUES "
                + "(618101, 618001, 'nt6_link1', NULL, 1, 1, NOW() - INTERVAL 3 DAY), "
                + "(618102, 618002, 'nt6_link2', 'nt6_adcode', 1, 1, NOW() - INTERVAL 3 DAY)");

        // The task answers with code 200. The video without an Adcode goes to 4 with isAutoAccept
        // set to 1, and the one with an Adcode goes straight to 5.
        assertEquals(200, service.releaseRecordsAutoReviewTask().getCode());
        ReleaseRecords withoutAdcode = service.getById(618101L);
        assertEquals(4, withoutAdcode.getReleaseStatus());
        assertEquals(1, withoutAdcode.getIsAutoAccept());
        assertEquals(5, service.getById(618102L).getReleaseStatus());

        ReleaseVideoRecordOperateRO operate = new ReleaseVideoRecordOperateRO();
        operate.setId(618101L);
        // Once a video has been auto-accepted, any further operation on it is refused.
        BaseException locked = assertThrows(BaseException.class, () -> service.releaseRecordsOperate(operate));
        assertEquals("视频录入时间超过48小时，已自动签收，请勿重新操作", locked.getMessage());
    }

    /**
     * pageReleaseRecords reads the seller from the signed-in context, so the query runs as USER
     * under seller profile 618001, the profile that owns the seeded product.
     */
    private List<ClientReleaseRecordsPageVO> page(Integer releaseStatus) {
        ReleaseVideoRecordsPageRO ro = new ReleaseVideoRecordsPageRO();
        ro.setPromotionPlanId(PLAN);
        ro.setReleaseStatus(releaseStatus);
        return SignIn.user(USER, "nt6_seller18").sellerProfile(618001L).call(() -> service.pageReleaseRecords(ro));
    }

    /**
     * Reads the tts record status straight from the table, without going through the service.
     */
    private int recordStatus(long recordId) {
        return jdbc.queryForObject("SELECT status FROM tts_record WHERE record_id = ?", Integer.class, recordId);
    }

    /**
     * A video entry at status 1 and release status 1, released now. It has no Adcode unless the
     * caller sets one.
     */
    private static ReleaseRecords release(long recordId, String link) {
        return ReleaseRecords.builder().recordId(recordId).videoLink(link).releaseTime(new Date())
                .status(1).releaseStatus(1).build();
    }

    /**
     * agree 1 accepts the merchant's problem feedback and 0 rejects it.
     */
    private static ReviewMerchantProblemFeedbackRO feedback(long releaseId, int agree) {
        ReviewMerchantProblemFeedbackRO ro = new ReviewMerchantProblemFeedbackRO();
        ro.setReleaseId(releaseId);
        ro.setIsAgreeProblemFeedback(agree);
        return ro;
    }
}
