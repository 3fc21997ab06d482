/*
 * Exercises ICreatorService inside a Spring Boot context, using the real services and mappers.
 * Before each test, one product and two creators are made to exist; every creator gets a
 * creator-data row and a parse row. Helpers build records in a chosen status, EasyExcel review
 * sheets and confirm requests. Each test calls one service method and reads the effect back
 * through the services, the mappers or the returned objects. Failed upload rows live in Redis
 * under a key that ends in the user id, so the upload tests empty that list first.
 */
package com.ixnomex.system.service;

import com.alibaba.excel.EasyExcel;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ixnomex.SignIn;
import com.ixnomex.common.core.domain.R;
import com.ixnomex.common.core.domain.template.CreatorReviewFromPartnerTemplate;
import com.ixnomex.common.core.domain.template.CreatorReviewTemplate;
import com.ixnomex.common.core.redis.RedisCache;
import com.ixnomex.common.enums.PlatformSourceEnum;
import com.ixnomex.system.domain.AdminCreatorFilterData;
import com.ixnomex.system.domain.EmailChatMessageDialogue;
import com.ixnomex.system.domain.Product;
import com.ixnomex.system.domain.RecordReviewLog;
import com.ixnomex.system.domain.TTiktokAuthorParse;
import com.ixnomex.system.domain.TtCreatorData;
import com.ixnomex.system.domain.TtsRecord;
import com.ixnomex.system.domain.dto.CreatorFilterDTO;
import com.ixnomex.system.domain.ro.CreatorBasicInfoRO;
import com.ixnomex.system.domain.ro.CreatorCheckRO;
import com.ixnomex.system.domain.ro.CreatorExaminePageRO;
import com.ixnomex.system.domain.ro.CreatorReviewConfirmUploadFromPartnerRO;
import com.ixnomex.system.domain.ro.CreatorReviewConfirmUploadInfo;
import com.ixnomex.system.domain.ro.CreatorReviewConfirmUploadInfoFromPartner;
import com.ixnomex.system.domain.ro.CreatorReviewConfirmUploadRO;
import com.ixnomex.system.domain.ro.CreatorReviewExportRO;
import com.ixnomex.system.domain.ro.CreatorReviewPageQueryRO;
import com.ixnomex.system.domain.ro.RecordReviewLogPageRO;
import com.ixnomex.system.domain.vo.CreatorBasicInfoByProviderVO;
import com.ixnomex.system.domain.vo.CreatorExaminePageVO;
import com.ixnomex.system.domain.vo.CreatorRelateInfoVO;
import com.ixnomex.system.domain.vo.CreatorReviewConfirmUploadFromPartnerVO;
import com.ixnomex.system.domain.vo.CreatorReviewConfirmUploadVO;
import com.ixnomex.system.domain.vo.CreatorReviewInfo;
import com.ixnomex.system.domain.vo.CreatorReviewPageQueryVO;
import com.ixnomex.system.domain.vo.CreatorReviewUploadFromPartnerVO;
import com.ixnomex.system.domain.vo.CreatorReviewUploadVO;
import com.ixnomex.system.domain.vo.TtsRecordInfoVO;
import com.ixnomex.system.domain.vo.TtsRecordOverviewCardVO;
import com.ixnomex.system.mapper.EmailChatMessageDialogueMapper;
import com.ixnomex.system.mapper.TTiktokAuthorParseMapper;
import com.ixnomex.system.mapper.TtCreatorDataMapper;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockMultipartFile;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.List;

import static com.ixnomex.system.service.AdminTaskServiceTest.sheet;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Creators (ICreatorService): basic info, filter upload, creator review upload (own and
 * partner) with confirm and failed rows, pages, info, export.
 */
@SpringBootTest
class CreatorServiceTest {

    /**
     * PROFILE serves as both the product id and that product's seller profile id, and it has the
     * same value as the first creator's id.
     */
    private static final long PROFILE = 2040001L;
    /**
     * USER is the id passed to the uploads and confirms, is stored as a string in createBy, and
     * ends the Redis keys for failed upload rows.
     */
    private static final long USER = 2004L;

    @Autowired
    private ICreatorService creatorService;
    @Autowired
    private IProductService productService;
    @Autowired
    private ITtsRecordService ttsRecordService;
    @Autowired
    private IRecordReviewLogService recordReviewLogService;
    @Autowired
    private TtCreatorDataMapper ttCreatorDataMapper;
    @Autowired
    private TTiktokAuthorParseMapper authorParseMapper;
    @Autowired
    private RedisCache redisCache;
    @Autowired
    private EmailChatMessageDialogueMapper dialogueMapper;

    /**
     * Runs before every test; each insert is guarded by a lookup by id, so repeated runs against
     * the same database reuse the rows.
     */
    @BeforeEach
    void data() {
        if (productService.getById(PROFILE) == null) {
            Product product = new Product();
            product.setId(PROFILE);
            product.setSellerProfileId(PROFILE);
            product.setProductName("cr2_cs_product");
            productService.save(product);
        }
        // f1 is the larger creator (1000 fans, 28-day GMV "5000") and f2 the smaller one (100
        // fans, GMV "50"); the filter thresholds in the tests fall between or below these values.
        creator(2040001L, "cr2_cs_f1", "5000", "$1K-$10K", 1000);
        creator(2040002L, "cr2_cs_f2", "50", "$0-$100", 100);
    }

    /**
     * Inserts the data row and the parse row only when no data row has this id; both share
     * ttsCreatorId and the uid "uid_" + handle, and videoTenAvgVv is half the fans, so 1000 fans
     * give 500, which the own page test expects.
     */
    private void creator(long id, String handle, String gmv, String gmvRange, int fans) {
        if (ttCreatorDataMapper.selectById(id) == null) {
            ttCreatorDataMapper.insert(TtCreatorData.builder().ttsCreatorId(id).creatorHandle(handle).creatorUid("uid_" + handle)
                    .creatorGmv28d(gmv).creatorGmvRange28d(gmvRange).creatorVideoMedViewCnt("1200")
                    .creatorUnitsSold("0").creatorUnitsSoldRange("10-100").build());
            TTiktokAuthorParse parse = new TTiktokAuthorParse();
            parse.setCreatorUid("uid_" + handle);
            parse.setTtsCreatorId(id);
            parse.setAuthorHandle(handle);
            parse.setAuthorFans(fans);
            parse.setVideoTenAvgVv(fans / 2);
            authorParseMapper.insert(parse);
        }
    }

    /** A record of the product, sent to merchant review, in the given status; reset on every call. */
    private TtsRecord record(long id, int status, int dataSource) {
        // The record always points at the PROFILE product and creator f1, with the seller review
        // time set to now and createBy set to USER as a string.
        TtsRecord record = TtsRecord.builder().recordId(id).status(status).dataSource(dataSource).productId(PROFILE)
                .ttsCreatorId(2040001L).creatorHandle("cr2_cs_f1").sellerReviewTime(new Date()).createBy(String.valueOf(USER)).build();
        // Removing before saving means a record left from an earlier step or run never keeps its
        // old fields, so each call starts from exactly the given status and data source.
        ttsRecordService.removeById(id);
        ttsRecordService.save(record);
        return record;
    }

    /**
     * Writes the rows under the header of the given template class into an in-memory xlsx file and
     * wraps it as the multipart part "file". The header decides which upload accepts it: the
     * partner upload refuses a sheet written with the own template.
     */
    private static MockMultipartFile reviewSheet(Class<?> template, List<?> rows) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        EasyExcel.write(out, template).sheet().doWrite(rows);
        return new MockMultipartFile("file", "review.xlsx", null, out.toByteArray());
    }

    /**
     * Fills only the record id and the result text; every other column of the own template stays
     * null.
     */
    private static CreatorReviewTemplate ownRow(long recordId, String result) {
        CreatorReviewTemplate row = new CreatorReviewTemplate();
        row.setRecordId(recordId);
        row.setReviewResult(result);
        return row;
    }

    /**
     * batchUpload turns a one-column sheet of handles into a filter and returns its id.
     * filter(filterId) returns the stored rows, and filter(DTO) narrows them by minimum values:
     * 500 fans keeps f1 (1000) and drops f2 (100); GMV 1000 keeps only f1 (5000); GMV 40 keeps
     * both (5000 and 50).
     */
    @Test
    void filterUploadThenFilterByFansAndGmv() {
        // The upload runs under SignIn.user(USER, ...), and the rows that filter(filterId) returns
        // then carry USER as createBy; call() turns any checked exception into an unchecked one.
        Long filterId = SignIn.user(USER, "cr2_cs").call(() -> call(() -> creatorService.batchUpload(
                sheet("f.xlsx", List.of("达人ID"), List.of(List.of("cr2_cs_f1"), List.of("cr2_cs_f2"))))));
        assertThat(creatorService.filter(filterId)).extracting(AdminCreatorFilterData::getCreatorHandle)
                .containsExactlyInAnyOrder("cr2_cs_f1", "cr2_cs_f2");
        assertThat(creatorService.filter(filterId)).extracting(AdminCreatorFilterData::getCreateBy).containsOnly(String.valueOf(USER));
        assertThat(creatorService.filter(CreatorFilterDTO.builder().filterId(filterId).build()))
                .extracting(TtCreatorData::getCreatorHandle).containsExactlyInAnyOrder("cr2_cs_f1", "cr2_cs_f2");
        assertThat(creatorService.filter(CreatorFilterDTO.builder().filterId(filterId).creatorFans(500L).build()))
                .extracting(TtCreatorData::getCreatorHandle).containsExactly("cr2_cs_f1");
        assertThat(creatorService.filter(CreatorFilterDTO.builder().filterId(filterId).creatorGmv28d(1000L).build()))
                .extracting(TtCreatorData::getCreatorHandle).containsExactly("cr2_cs_f1");
        assertThat(creatorService.filter(CreatorFilterDTO.builder().filterId(filterId).creatorGmv28d(40L).build()))
                .extracting(TtCreatorData::getCreatorHandle).containsExactlyInAnyOrder("cr2_cs_f1", "cr2_cs_f2");

        // Three refusals are checked, each by its message: a handle repeated within the sheet, a
        // sheet without data rows, and a file whose name does not end in .xlsx.
        SignIn.user(USER, "cr2_cs").run(() -> {
            assertThatThrownBy(() -> creatorService.batchUpload(sheet("f.xlsx", List.of("达人ID"),
                    List.of(List.of("cr2_cs_f1"), List.of("cr2_cs_f1"))))).hasMessageContaining("cr2_cs_f1重复");
            assertThatThrownBy(() -> creatorService.batchUpload(sheet("f.xlsx", List.of("达人ID"), List.of())))
                    .hasMessageContaining("不能为空");
            assertThatThrownBy(() -> creatorService.batchUpload(sheet("f.csv", List.of("达人ID"), List.of())))
                    .hasMessageContaining("文件格式不正确");
        });
    }

    @Test
    void infoAndBasicInfo() {
        // getInfo finds the creator by handle and returns null for a handle that has no data row.
        CreatorCheckRO check = new CreatorCheckRO();
        check.setCreatorHandle("cr2_cs_f2");
        assertThat(creatorService.getInfo(check).getTtsCreatorId()).isEqualTo(2040002L);
        check.setCreatorHandle("cr2_cs_nobody");
        assertThat(creatorService.getInfo(check)).isNull();

        CreatorBasicInfoRO ro = new CreatorBasicInfoRO();
        ro.setTtsCreatorId(2040001L);
        // Under SAAS with a seller profile, the result joins the creator data (handle, units-sold
        // range, and the median view count stored as the text "1200" and returned as the number
        // 1200) with the parse row's fans, builds the home page link from the uid, and marks the
        // email as locked. The same request under PROVIDER returns null.
        CreatorRelateInfoVO saas = SignIn.user(USER, "cr2_cs").sellerProfile(PROFILE)
                .call(() -> creatorService.getCreatorBasicInfo(ro, PlatformSourceEnum.SAAS));
        assertThat(saas.getCreatorFans()).isEqualTo(1000);
        assertThat(saas.getCreatorHandle()).isEqualTo("cr2_cs_f1");
        assertThat(saas.getCreatorUnitsSoldRange()).isEqualTo("10-100");
        assertThat(saas.getCreatorVideoMedViewCnt()).isEqualTo(1200);
        assertThat(saas.getHomePageLink()).isEqualTo("https://www.tiktok.com/@uid_cr2_cs_f1");
        assertThat(saas.getEmailLocked()).isTrue();
        assertThat(creatorService.getCreatorBasicInfo(ro, PlatformSourceEnum.PROVIDER)).isNull();

        // When the lookup is by record id, ADMIN also gets the record id and the name of the
        // record's product, while the fans still come from the parse row.
        TtsRecord record = record(2040021L, 5, 1);
        CreatorBasicInfoRO byRecord = new CreatorBasicInfoRO();
        byRecord.setRecordId(record.getRecordId());
        CreatorRelateInfoVO admin = creatorService.getCreatorBasicInfo(byRecord, PlatformSourceEnum.ADMIN);
        assertThat(admin.getRecordId()).isEqualTo(2040021L);
        assertThat(admin.getProductName()).isEqualTo("cr2_cs_product");
        assertThat(admin.getCreatorFans()).isEqualTo(1000);

        // With an account id, the record list holds only the record carrying that account, and
        // owner and address are taken from that record.
        TtsRecord replied = record(2040022L, 2, 1);
        replied.setAccountId(2040001L);
        replied.setOwner("cr2_owner");
        replied.setCreatorAddress("cr2 street 1");
        ttsRecordService.updateById(replied);
        CreatorBasicInfoRO byAccount = new CreatorBasicInfoRO();
        byAccount.setTtsCreatorId(2040001L);
        byAccount.setAccountId(2040001L);
        CreatorRelateInfoVO account = creatorService.getCreatorBasicInfo(byAccount, PlatformSourceEnum.ADMIN);
        assertThat(account.getTtsRecordInfos()).extracting(TtsRecordInfoVO::getRecordId).containsExactly(2040022L);
        assertThat(account.getOwner()).isEqualTo("cr2_owner");
        assertThat(account.getCreatorAddress()).isEqualTo("cr2 street 1");

        // The request gives "2040024" while the record stores "+12040024", and the record is still
        // the only one returned; sendAccount comes back as stored.
        TtsRecord whatsApp = record(2040024L, 2, 1);
        whatsApp.setCreatorAccount("+12040024");
        whatsApp.setSendAccount("+12040000");
        ttsRecordService.updateById(whatsApp);
        CreatorBasicInfoRO byWhatsApp = new CreatorBasicInfoRO();
        byWhatsApp.setTtsCreatorId(2040001L);
        byWhatsApp.setCreatorAccount("2040024");
        CreatorRelateInfoVO ycloud = creatorService.getCreatorBasicInfo(byWhatsApp, PlatformSourceEnum.ADMIN);
        assertThat(ycloud.getTtsRecordInfos()).extracting(TtsRecordInfoVO::getRecordId).containsExactly(2040024L);
        assertThat(ycloud.getSendAccount()).isEqualTo("+12040000");

        // Only this record, with data source 3 and channel 4, is expected among the provider
        // cards; the creator's other records saved in this test have data source 1.
        TtsRecord byEmail = record(2040023L, 5, 3);
        byEmail.setChannel(4);
        ttsRecordService.updateById(byEmail);
        EmailChatMessageDialogue dialogue = new EmailChatMessageDialogue();
        dialogue.setId("cr2_cs_dialogue");
        dialogue.setTtsCreatorId(2040001L);
        dialogue.setCreatorHandle("cr2_cs_f1");
        // The dialogue has a fixed string id, so it is deleted before the insert to let reruns
        // succeed.
        dialogueMapper.deleteById("cr2_cs_dialogue");
        dialogueMapper.insert(dialogue);
        // The provider lookup goes from the dialogue id to its creator, then returns the fans and
        // handle plus one overview card per matching record, with the product name.
        CreatorBasicInfoByProviderVO provider = creatorService.getCreatorBasicInfoByProvider("cr2_cs_dialogue");
        assertThat(provider.getCreatorFans()).isEqualTo(1000);
        assertThat(provider.getCreatorHandle()).isEqualTo("cr2_cs_f1");
        assertThat(provider.getTtsRecordOverviewCardVOS()).extracting(TtsRecordOverviewCardVO::getRecordId, TtsRecordOverviewCardVO::getProductName)
                .containsExactly(org.assertj.core.groups.Tuple.tuple(2040023L, "cr2_cs_product"));
    }

    @Test
    void ownReviewUploadKeepsFailedRowsAndConfirmMovesTheRecords() {
        // Emptying USER's failed-row list first means the failed rows read back afterwards come
        // only from this upload.
        redisCache.setCacheList("creator_review:failed_upload:" + USER, List.of());
        record(2040011L, 5, 1);
        record(2040012L, 6, 1);
        // Three rows: 2040011 is in status 5 and succeeds; 2040012 is in status 6 and fails for
        // not awaiting merchant review; 2049999 has no record at all. The counts come out as 1 and
        // 1, so the missing record is neither counted nor kept among the failed rows.
        CreatorReviewUploadVO upload = call(() -> creatorService.creatorReviewBatchUpload(reviewSheet(CreatorReviewTemplate.class,
                List.of(ownRow(2040011L, "通过"), ownRow(2040012L, "通过"), ownRow(2049999L, "通过"))), USER));
        assertThat(upload.getSuccessCount()).isEqualTo(1);
        assertThat(upload.getFailedCount()).isEqualTo(1);
        CreatorReviewInfo info = upload.getCreatorReviewInfo().get(0);
        assertThat(info.getRecordId()).isEqualTo(2040011L);
        // The result text "通过" becomes 1, and the fans come from the parse row of creator f1.
        assertThat(info.getReviewResult()).isEqualTo(1);
        assertThat(info.getCreatorFans()).isEqualTo(1000);
        List<CreatorReviewTemplate> failed = creatorService.getExportUploadFailedResult(USER);
        assertThat(failed).extracting(CreatorReviewTemplate::getRecordId).containsExactly(2040012L);
        assertThat(failed.get(0).getFailReason()).isEqualTo("合作记录当前状态不是待商家审核");

        // 2040013 is the record that confirm() rejects, so it is reset to status 5 before any
        // confirm runs.
        record(2040013L, 5, 1);
        // A rejection for "其他" with a null other reason makes the whole confirm return R.FAIL,
        // with a message naming the empty field.
        R<?> refused = creatorService.confirmUpload(confirm(null));
        assertThat(refused.getCode()).isEqualTo(R.FAIL);
        assertThat(refused.getMsg()).contains("其他原因-不能为空");
        // an amount rejection without a bargain amount is refused, and the returned rows can still be shown
        CreatorReviewConfirmUploadRO noBargain = confirm("cr2_too_small");
        // Setting rejection type 1 on the rejected row requires a bargain amount. The refused
        // response still returns the rows, and that row's seller review reason reads only "其他",
        // without the other reason appended.
        noBargain.getCreatorReviewConfirmUploadInfos().get(1).setRejectionType(1);
        R<CreatorReviewConfirmUploadVO> refusedAmount = creatorService.confirmUpload(noBargain);
        assertThat(refusedAmount.getMsg()).contains("议价金额-不能为空");
        assertThat(refusedAmount.getData().getCreatorReviewConfirmUploadInfos().get(1)).asString().contains("sellerReviewReason=其他,");
        // After both refusals the passed record is still in status 5, so a refused confirm applies
        // none of its rows.
        assertThat(ttsRecordService.getById(2040011L).getStatus()).isEqualTo(5);

        // Once the confirm succeeds, the passed record moves from 5 to 10 and the rejected one
        // from 5 to 6, with the reason built as "其他-" plus the other reason.
        assertThat(creatorService.confirmUpload(confirm("cr2_too_small")).getCode()).isEqualTo(R.SUCCESS);
        assertThat(ttsRecordService.getById(2040011L).getStatus()).isEqualTo(10);
        TtsRecord rejected = ttsRecordService.getById(2040013L);
        assertThat(rejected.getStatus()).isEqualTo(6);
        assertThat(rejected.getSellerReviewReason()).isEqualTo("其他-cr2_too_small");
        // one() expects exactly one review log for the rejected record, written with USER as
        // creator and user type 2.
        RecordReviewLog log = recordReviewLogService.lambdaQuery().eq(RecordReviewLog::getRecordId, 2040013L).one();
        assertThat(log.getCreateBy()).isEqualTo(String.valueOf(USER));
        assertThat(log.getUserType()).isEqualTo(2);
        // the log shows the remark as the reason of a rejection for 其他
        RecordReviewLogPageRO logs = new RecordReviewLogPageRO();
        logs.setRecordId(2040013L);
        // The log page shows rejection type 0 and builds its details from the remark "cr2_remark",
        // not from the other reason. Filtering by review type 2 returns nothing, so this log has a
        // different review type.
        assertThat(recordReviewLogService.pageQuery(logs)).extracting("id", "rejectionType", "details")
                .containsExactly(org.assertj.core.groups.Tuple.tuple(log.getId(), 0, "商家 审核不通过 原因: cr2_remark"));
        logs.setReviewType(2);
        assertThat(recordReviewLogService.pageQuery(logs)).isEmpty();
    }

    @Test
    void ownPageAndExport() {
        // Three records: one awaiting review (status 5, data source 1), one rejected (status 6)
        // with a "reason-detail" text, and one in status 5 with data source 3.
        TtsRecord waiting = record(2040031L, 5, 1);
        TtsRecord failed = record(2040032L, 6, 1);
        failed.setSellerReviewReason("其他-价格过高");
        failed.setRejectionType(0);
        ttsRecordService.updateById(failed);
        record(2040033L, 5, 3);
        // Review result 0 lists the waiting record but neither the rejected one nor the
        // data-source-3 one. For the waiting record it adds the product name, fans 1000 and the
        // video average 500 from the parse row.
        List<CreatorExaminePageVO> page = SignIn.user(USER, "cr2_cs").sellerProfile(PROFILE).call(() -> {
            CreatorExaminePageRO ro = new CreatorExaminePageRO();
            ro.setReviewResult(0);
            return creatorService.pageList(ro);
        });
        assertThat(page).extracting(CreatorExaminePageVO::getRecordId).contains(waiting.getRecordId())
                .doesNotContain(failed.getRecordId(), 2040033L);
        assertThat(page).filteredOn(v -> v.getRecordId().equals(waiting.getRecordId()))
                .extracting(CreatorExaminePageVO::getProductName, CreatorExaminePageVO::getCreatorFans, CreatorExaminePageVO::getVideoTenAvgVv)
                .containsExactly(org.assertj.core.groups.Tuple.tuple("cr2_cs_product", 1000, 500));

        // The submission log has two attachments: a signed URL with a query string and a bare file
        // name.
        RecordReviewLog submission = new RecordReviewLog();
        submission.setRecordId(failed.getRecordId());
        submission.setUserType(1);
        submission.setReviewType(1);
        submission.setIsInternalReview(0);
        submission.setAttachment("[\"https://cos.test/review/cr2_a.jpg?sign=1\",\"cr2_b.mp4\"]");
        // Older logs of this record are removed first, so the export reads only this submission's
        // attachments.
        recordReviewLogService.remove(Wrappers.<RecordReviewLog>lambdaQuery().eq(RecordReviewLog::getRecordId, failed.getRecordId()));
        recordReviewLogService.save(submission);
        CreatorReviewExportRO export = new CreatorReviewExportRO();
        export.setSellerProfileId(PROFILE);
        // Exporting with review result 2 splits "其他-价格过高" into the reason "其他" and the other
        // reason "价格过高", shows rejection type 0 as the text "达人原因", reduces the URL to its file
        // name "cr2_a.jpg", and leaves the third attachment empty.
        export.setReviewResult(2);
        List<CreatorReviewTemplate> rows = creatorService.export(export);
        CreatorReviewTemplate row = rows.stream().filter(r -> r.getRecordId().equals(failed.getRecordId())).findFirst().orElseThrow();
        assertThat(row.getCreatorHandle()).isEqualTo("cr2_cs_f1");
        assertThat(row.getRejectionReason()).isEqualTo("其他");
        assertThat(row.getRejectionOtherReason()).isEqualTo("价格过高");
        assertThat(row.getRejectionType()).isEqualTo("达人原因");
        assertThat(row.getFirstAttachment()).isEqualTo("cr2_a.jpg");
        assertThat(row.getSecondAttachment()).isEqualTo("cr2_b.mp4");
        assertThat(row.getThirdAttachment()).isNull();
    }

    @Test
    void partnerReviewUploadPageExportAndConfirm() {
        // Empties the partner failed-row list, which is separate from the own list, so only this
        // upload's failures are read back.
        redisCache.setCacheList("creator_review:failed_upload_from_partner:" + USER, List.of());
        // Both records have data source 3; 2040041 awaits review (status 5), while 2040042 is in
        // status 6 and so lands among the failed rows.
        TtsRecord waiting = record(2040041L, 5, 3);
        record(2040042L, 6, 3);
        CreatorReviewFromPartnerTemplate good = new CreatorReviewFromPartnerTemplate();
        good.setRecordId(2040041L);
        good.setReviewResult("不通过");
        good.setRejectionType("达人原因");
        good.setRejectionReason("粉丝太少");
        CreatorReviewFromPartnerTemplate bad = new CreatorReviewFromPartnerTemplate();
        bad.setRecordId(2040042L);
        bad.setReviewResult("通过");
        // The good row rejects with the type text "达人原因", which the upload turns into rejection
        // type 0.
        CreatorReviewUploadFromPartnerVO upload = call(() -> creatorService.creatorReviewBatchUploadFromPartner(
                reviewSheet(CreatorReviewFromPartnerTemplate.class, List.of(good, bad)), USER));
        assertThat(upload.getSuccessCount()).isEqualTo(1);
        assertThat(upload.getCreatorReviewInfo().get(0).getRejectionType()).isEqualTo(0);
        assertThat(creatorService.getExportUploadFailedResultFromPartner(USER))
                .extracting(CreatorReviewFromPartnerTemplate::getRecordId).containsExactly(2040042L);
        // A sheet written with the own template does not match the partner header, and the upload
        // throws an error about the header.
        assertThatThrownBy(() -> creatorService.creatorReviewBatchUploadFromPartner(
                reviewSheet(CreatorReviewTemplate.class, List.of(ownRow(2040041L, "通过"))), USER)).hasMessageContaining("表头");

        // Querying by handle returns both records whatever their status, and takes the GMV range
        // "$1K-$10K" from creator f1's data.
        List<CreatorReviewPageQueryVO> page = SignIn.user(USER, "cr2_cs").sellerProfile(PROFILE).call(() -> {
            CreatorReviewPageQueryRO ro = new CreatorReviewPageQueryRO();
            ro.setCreatorHandle("cr2_cs_f1");
            return creatorService.pageQuery(ro);
        });
        assertThat(page).extracting(CreatorReviewPageQueryVO::getRecordId).contains(2040041L, 2040042L);
        assertThat(page).filteredOn(v -> v.getRecordId() == 2040041L).extracting(CreatorReviewPageQueryVO::getCreatorGmvRange28d)
                .containsExactly("$1K-$10K");
        // The query object is built inside the signed-in call, and the export is expected to
        // include both records.
        CreatorReviewPageQueryRO exportRo = SignIn.user(USER, "cr2_cs").sellerProfile(PROFILE).call(CreatorReviewPageQueryRO::new);
        assertThat(creatorService.exportFromPartner(exportRo)).extracting(CreatorReviewFromPartnerTemplate::getRecordId)
                .contains(2040041L, 2040042L);

        CreatorReviewConfirmUploadInfoFromPartner item = new CreatorReviewConfirmUploadInfoFromPartner();
        item.setRecordId(waiting.getRecordId());
        item.setReviewResult(2);
        item.setRejectionType(0);
        item.setRejectionReason("粉丝太少");
        CreatorReviewConfirmUploadFromPartnerRO ro = new CreatorReviewConfirmUploadFromPartnerRO();
        ro.setCreatorReviewConfirmUploadInfos(List.of(item));
        ro.setUpdateBy(USER);
        // Switching to rejection type 1 demands a bargain amount, so the confirm is refused; the
        // returned row's seller review reason is the bare rejection reason.
        item.setRejectionType(1);
        R<CreatorReviewConfirmUploadFromPartnerVO> refused = creatorService.confirmUploadFromPartner(ro);
        assertThat(refused.getMsg()).contains("议价金额");
        assertThat(refused.getData().getCreatorReviewConfirmUploadInfos().get(0)).asString().contains("sellerReviewReason=粉丝太少,");
        // The same item object is sent again, with its rejection type back to 0 and its error
        // reason cleared.
        item.setRejectionType(0);
        item.setErrorReason(null);
        assertThat(creatorService.confirmUploadFromPartner(ro).getCode()).isEqualTo(R.SUCCESS);
        // The accepted partner rejection moves the record from 5 to 6 and stores the reason with
        // no "其他-" prefix, unlike the own confirm.
        assertThat(ttsRecordService.getById(waiting.getRecordId()).getStatus()).isEqualTo(6);
        assertThat(ttsRecordService.getById(waiting.getRecordId()).getSellerReviewReason()).isEqualTo("粉丝太少");
    }

    /** Passes 2040011 and rejects 2040013 for "其他" with the given other reason. */
    private static CreatorReviewConfirmUploadRO confirm(String otherReason) {
        // The pass row needs only an id and result 1. The reject row uses result 2, rejection type
        // 0 and the remark "cr2_remark", which the review log later shows as its details.
        CreatorReviewConfirmUploadInfo pass = new CreatorReviewConfirmUploadInfo();
        pass.setRecordId(2040011L);
        pass.setReviewResult(1);
        CreatorReviewConfirmUploadInfo reject = new CreatorReviewConfirmUploadInfo();
        reject.setRecordId(2040013L);
        reject.setReviewResult(2);
        reject.setRejectionType(0);
        reject.setRejectionReason("其他");
        reject.setRejectionOtherReason(otherReason);
        reject.setRemark("cr2_remark");
        CreatorReviewConfirmUploadRO ro = new CreatorReviewConfirmUploadRO();
        ro.setCreatorReviewConfirmUploadInfos(List.of(pass, reject));
        ro.setUpdateBy(USER);
        return ro;
    }

    /**
     * Works like Callable, so the lambdas may throw checked exceptions that call() then handles.
     */
    interface Body<T> {
        T get() throws Exception;
    }

    /**
     * Runtime exceptions are rethrown unchanged, so their type and message reach the caller;
     * checked exceptions are wrapped in IllegalStateException.
     */
    private static <T> T call(Body<T> body) {
        try {
            return body.get();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
