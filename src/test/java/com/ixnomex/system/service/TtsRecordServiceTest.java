/*
 * Exercises ITtsRecordService and the review log service inside a Spring Boot context.
 * productWithPlan seeds a seller profile, a product, its source info and a promotion plan, and
 * newRecord builds a complete creator record for such a product. The tests push records through
 * insert, internal review and merchant review, then read back status logs, review logs, list and
 * statistics queries, order and delivery lists, creation from a push, and the hand-over to live
 * support. Users, roles and seller profiles come from SignIn wrappers, and some supporting rows
 * are inserted with plain SQL through JdbcTemplate.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixnomex.SignIn;
import com.ixnomex.common.enums.CooperationStateEnum;
import com.ixnomex.common.exception.base.BaseException;
import com.ixnomex.system.domain.Product;
import com.ixnomex.system.domain.ProductPromotionPlan;
import com.ixnomex.system.domain.ProductSourceInfo;
import com.ixnomex.system.domain.RecordReviewLog;
import com.ixnomex.system.domain.SellerProfiles;
import com.ixnomex.system.domain.TapOrder;
import com.ixnomex.system.domain.TkChatMessageTask;
import com.ixnomex.system.domain.TkPushRecord;
import com.ixnomex.system.domain.TtsRecord;
import com.ixnomex.system.domain.TtsRecordDetail;
import com.ixnomex.system.domain.TtsRecordStatusLog;
import com.ixnomex.system.domain.TtsRecordVideoReview;
import com.ixnomex.system.domain.ro.CooperateRecordsSellerReviewRO;
import com.ixnomex.system.domain.ro.RecordReviewClientLogRO;
import com.ixnomex.system.domain.ro.RecordReviewPartnerLogRO;
import com.ixnomex.system.domain.ro.SystemRecordPageRO;
import com.ixnomex.system.domain.ro.TransferToLiveSupportRO;
import com.ixnomex.system.domain.ro.TtsRecordPageByProviderRO;
import com.ixnomex.system.domain.ro.TtsRecordInternalReviewRO;
import com.ixnomex.system.domain.vo.TtsRecordByAdminPageVO;
import com.ixnomex.system.domain.vo.TtsRecordVO;
import com.ixnomex.system.mapper.TkChatMessageTaskMapper;
import com.ixnomex.system.mapper.TkPushRecordMapper;
import com.ixnomex.system.mapper.TtsRecordStatusLogMapper;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.groups.Tuple.tuple;

/**
 * Sample records — add, update, status flow, reviews, statistics, orders, deliveries, system
 * records.
 */
@SpringBootTest
class TtsRecordServiceTest {

    @Autowired
    private ITtsRecordService service;
    @Autowired
    private ISellerProfilesService sellerProfilesService;
    @Autowired
    private IProductService productService;
    @Autowired
    private IProductSourceInfoService productSourceInfoService;
    @Autowired
    private IProductPromotionPlanService planService;
    @Autowired
    private ITapOrderService tapOrderService;
    @Autowired
    private ITtsRecordVideoReviewService videoReviewService;
    @Autowired
    private TtsRecordStatusLogMapper statusLogMapper;
    @Autowired
    private IRecordReviewLogService reviewLogService;
    @Autowired
    private ITtsRecordDetailService detailService;
    @Autowired
    private TkChatMessageTaskMapper chatTaskMapper;
    @Autowired
    private TkPushRecordMapper pushRecordMapper;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private ObjectMapper objectMapper;

    /** A non-virtual product of seller profile `profile` with a plan that needs merchant review. */
    private Long productWithPlan(long productId, long profile) {
        sellerProfilesService.save(SellerProfiles.builder().id(profile).brand("rc5_brand").build());
        productService.save(Product.builder().id(productId).sellerProfileId(profile).productName("rc5_product").build());
        ProductSourceInfo source = new ProductSourceInfo();
        source.setId(productId);
        source.setProductId(productId);
        source.setProductSource(1);
        productSourceInfoService.save(source);
        ProductPromotionPlan plan = ProductPromotionPlan.builder().productId(productId).promotionPlanName("rc5_plan")
                .merchantIsPassed(1).merchantIsAdcode(0).internalReviewRequired(1).sampleSendMethod("1, 2").build();
        planService.save(plan);
        return plan.getId();
    }

    /**
     * No record id is set, so saving assigns one; createType 2 is the path that the push-based
     * test replaces with createType 1.
     */
    private static TtsRecord newRecord(long productId, Long planId, long creatorId) {
        return TtsRecord.builder().createType(2).productId(productId).promotionPlanId(planId).ttsCreatorId(creatorId)
                .creatorHandle("rc5_c" + creatorId).channel(0).sampleSendMethod(2).sku("rc5_sku")
                .creatorAddressName("rc5 name").creatorAddressTel("1555").creatorAddressProvince("CA")
                .creatorAddressCity("LA").creatorAddress("rc5 street 1").creatorAddressZipcode("90001").build();
    }

    @Test
    void aRecordIsAddedReviewedAndListed() {
        Long planId = productWithPlan(5023001L, 502301L);
        SignIn owner = SignIn.user(5001L, "rc5_owner").sellerProfile(502301L);

        // Both records share the same creator and product, which lets the merchant's acceptance of
        // one reject the other.
        TtsRecord record = newRecord(5023001L, planId, 5023001L);
        TtsRecord rival = newRecord(5023001L, planId, 5023001L);
        owner.run(() -> {
            // The insert returns 1. The stored record comes out with status 3, the signed-in name
            // as owner, data source 1, sample status 1, inquiry status 6 and the plan name copied
            // from the plan.
            assertThat(service.insertTtsRecord(record, 5001L, CooperationStateEnum.ALREADY_REPLIED)).isEqualTo(1);
            service.insertTtsRecord(rival, 5001L, CooperationStateEnum.ALREADY_REPLIED);
        });
        TtsRecord added = service.getById(record.getRecordId());
        assertThat(added).extracting("status", "owner", "dataSource", "sampleStatus", "cooperationInquiryStatus",
                "promotionPlanName").containsExactly(3, "rc5_owner", 1, 1, 6, "rc5_plan");

        // Status 1 passes internal review; the same request object is reused for the rival, moving
        // both records from 3 to 5.
        TtsRecordInternalReviewRO pass = new TtsRecordInternalReviewRO();
        pass.setId(record.getRecordId());
        pass.setStatus(1);
        owner.run(() -> {
            service.internalReview(pass);
            pass.setId(rival.getRecordId());
            service.internalReview(pass);
        });
        assertThat(service.getById(record.getRecordId()).getStatus()).isEqualTo(5);

        // the merchant takes one record; the other one of the same creator and product is rejected
        owner.run(() -> service.preSellerReview(CooperateRecordsSellerReviewRO.builder()
                .id(record.getRecordId()).status(1).build()));
        TtsRecord taken = service.getById(record.getRecordId());
        // Merchant approval moves the record from 5 to 8 and sets the waybill status to 1.
        assertThat(taken.getStatus()).isEqualTo(8);
        assertThat(taken.getWayBillStatus()).isEqualTo(1);
        // The rival record of the same creator and product is rejected with status 6 and the fixed
        // reason "其他-已同意合作其他产品".
        assertThat(service.getById(rival.getRecordId()))
                .extracting("status", "sellerReviewReason").containsExactly(6, "其他-已同意合作其他产品");
        // The status log, read in id order, holds one row per step: 2→3 on insert, 3→5 after
        // internal review and 5→8 after merchant review.
        assertThat(statusLogMapper.selectList(Wrappers.<TtsRecordStatusLog>lambdaQuery()
                .eq(TtsRecordStatusLog::getRecordId, record.getRecordId()).orderByAsc(TtsRecordStatusLog::getId)))
                .extracting("previousStatus", "currentStatus").containsExactly(tuple(2, 3), tuple(3, 5), tuple(5, 8));

        // The update carries only the id and a remark, and getInfo still reports status 8, so
        // fields left null are kept.
        service.updateTtsRecord(TtsRecord.builder().recordId(record.getRecordId()).remark("rc5_note").build());
        TtsRecordVO info = service.getInfo(record.getRecordId());
        assertThat(info).extracting("remark", "productName", "promotionPlanName", "status")
                .containsExactly("rc5_note", "rc5_product", "rc5_plan", 8);
        assertThat(info.getSampleSendMethods()).containsExactly(1, 2);
        // Type 4 for seller profile 502301 lists just the accepted record; the rejected rival does
        // not appear.
        assertThat(service.selectTtsRecordList(new TtsRecord(), 4, null, null, null, 502301L))
                .extracting("recordId", "productName", "promotionPlanName")
                .containsExactly(tuple(record.getRecordId(), "rc5_product", "rc5_plan"));

        // The call creates one video review row for the record, with review log id 5023001 and
        // review status 1.
        service.changeTtsRecordVideoReviewStatus(record.getRecordId(), 5023001L, "视频审核-提交", 3);
        assertThat(videoReviewService.list(Wrappers.<TtsRecordVideoReview>lambdaQuery()
                .eq(TtsRecordVideoReview::getRecordId, record.getRecordId())))
                .extracting("reviewLogId", "reviewStatus").containsExactly(tuple(5023001L, 1));

        // With tap status 1 the record shows up among order records; after changing to tap status
        // 2 it shows up among delivery records.
        TapOrder order = new TapOrder();
        order.setRecordId(record.getRecordId());
        order.setTapStatus(1);
        order.setCreatorUid(5023001L);
        tapOrderService.save(order);
        assertThat(service.toOrderRecord()).extracting("recordId", "creatorUid")
                .contains(tuple(record.getRecordId(), 5023001L));
        order.setTapStatus(2);
        tapOrderService.updateById(order);
        assertThat(service.toDeliveryRecord()).extracting("recordId").contains(record.getRecordId());

        owner.run(() -> {
            // The statistics map uses status numbers as text keys; for rc5_owner it expects one
            // record in each of 6 and 8 and none in 3 or 5.
            assertThat(service.statisticsTtsRecordByStatus("rc5_owner"))
                    .extractingByKeys("3", "5", "6", "8").map(Number.class::cast).map(Number::intValue)
                    .containsExactly(0, 0, 1, 1);
            // Besides the unpublished count, a system page filtered to status 8 returns only the
            // accepted record, together with its product name.
            assertThat(service.statisticsUnpublished()).isEqualTo(1);
            SystemRecordPageRO page = new SystemRecordPageRO();
            page.setStatus(8);
            List<TtsRecordByAdminPageVO> rows = service.pageSystemRecord(page);
            assertThat(rows).extracting("recordId", "status", "productName")
                    .containsExactly(tuple(record.getRecordId(), 8, "rc5_product"));
        });
    }

    @Test
    void aRecordMadeFromAPushIsSavedUnderItsGivenIdWithThePushTime() {
        Long planId = productWithPlan(5023101L, 502311L);
        // A fixed instant, so the record's creation time can be compared exactly with the push
        // time.
        Date pushTime = new Date(1_700_000_000_000L);
        TkPushRecord push = new TkPushRecord();
        push.setAccountId(5023101L);
        push.setTtsCreatorId(5023101L);
        push.setCreateTime(pushTime);
        // The push record links the account to the creator, and its creation time becomes the new
        // record's creation time.
        pushRecordMapper.insert(push);
        TtsRecord pushed = newRecord(5023101L, planId, 5023101L);
        // createType 1 keeps the given record id and account id instead of generating an id, and
        // the record is still saved with status 3.
        pushed.setCreateType(1);
        pushed.setRecordId(5023101L);
        pushed.setAccountId(5023101L);

        SignIn.user(5001L, "rc5_owner").sellerProfile(502311L)
                .run(() -> service.insertTtsRecord(pushed, 5001L, CooperationStateEnum.ALREADY_REPLIED));
        assertThat(service.getById(5023101L)).extracting("status", "createTime").containsExactly(3, pushTime);
    }

    @Test
    void theListsShowWhatTheCallersRolesAllow() {
        productWithPlan(5023020L, 502320L);
        // These rows supply a user of partner 5029, a dictionary entry whose value is the role
        // "rc5_view_all" under the all-records-view type, and the seller whose name the provider
        // list shows.
        jdbc.update("INSERT INTO sys_user (user_id, user_name, partner_id) VALUES (5020, 'rc5_partner_user', 5029)");
        jdbc.update("INSERT INTO sys_dict_data (dict_code, dict_value, dict_type) VALUES (5023020, 'rc5_view_all', 'all_cooperation_records_view')");
        jdbc.update("INSERT INTO sellers (id, name) VALUES (5023021, 'rc5_follower')");
        TtsRecord replied = listed(2, "rc5_lister", null);
        TtsRecord partnerReplied = listed(2, "rc5_partner_user", null);
        TtsRecord inReview = listed(3, "rc5_lister", null);
        TtsRecord partnerRejected = listed(4, "rc5_partner_user", null);
        TtsRecord address = listed(7, "rc5_lister", null);
        // Only the status 8 record carries seller profile 502320, which the list without a type
        // later filters on.
        TtsRecord sending = listed(8, "rc5_lister", 502320L);
        // The provided record has data source 3 and is created by seller 5023021, whose name comes
        // back as the follower.
        TtsRecord provided = listed(5, null, 502321L);
        provided.setDataSource(3);
        provided.setCreateBy("5023021");
        // Product 2300358 has no row saved in this test, and the lister's list expects a null
        // product name for it.
        TtsRecord topProduct = listed(2, "rc5_lister", null);
        topProduct.setProductId(2300358L);
        topProduct.setCreatorHandle("rc5_top");
        service.saveBatch(List.of(replied, partnerReplied, inReview, partnerRejected, address, sending, provided, topProduct));
        // Two release rows for the same record produce the release count of 2 in the provider
        // list.
        jdbc.update("INSERT INTO release_records (record_id, status) VALUES (?, 1), (?, 1)", provided.getRecordId(), provided.getRecordId());
        // Filter objects: one narrows by product 5023020 and the other by the handle "rc5_top".
        TtsRecord ofProduct = TtsRecord.builder().productId(5023020L).build();
        TtsRecord topHandle = TtsRecord.builder().creatorHandle("rc5_top").build();

        // type 1 (replied): own records; the dictionary's roles see all, or their partner's; product reviewers the top product
        SignIn lister = SignIn.user(5021L, "rc5_lister");
        SignIn viewer = SignIn.user(5022L, "rc5_viewer").roles("rc5_view_all");
        SignIn productReviewer = SignIn.user(5023L, "rc5_product_reviewer").roles("product.review.operation");
        // Type 1 for the lister returns the status 2 records it owns: the 5023020 one, with its
        // product name, and the top-product one.
        assertThat(lister.call(() -> service.selectTtsRecordList(new TtsRecord(), 1, null, "rc5_lister", null, null)))
                .extracting("recordId", "productName").containsExactlyInAnyOrder(tuple(replied.getRecordId(), "rc5_product"),
                        tuple(topProduct.getRecordId(), null));
        // The dictionary role sees every status 2 record of the product, including the partner
        // user's; the top-product record drops out because of its different product id.
        assertThat(viewer.call(() -> service.selectTtsRecordList(ofProduct, 1, null, "rc5_viewer", null, null)))
                .extracting("recordId").containsExactlyInAnyOrder(replied.getRecordId(), partnerReplied.getRecordId());
        // Passing partner id 5029 narrows the list to records owned by that partner's user.
        assertThat(viewer.call(() -> service.selectTtsRecordList(ofProduct, 1, null, "rc5_viewer", 5029L, null)))
                .extracting("recordId").containsExactly(partnerReplied.getRecordId());
        // The product review role, filtered by handle, returns the top-product record.
        assertThat(productReviewer.call(() -> service.selectTtsRecordList(topHandle, 1, null, "rc5_product_reviewer", null, null)))
                .extracting("recordId").containsExactly(topProduct.getRecordId());
        // type 2 (internal review): own records, or an internal reviewer's partner's
        assertThat(lister.call(() -> service.selectTtsRecordList(new TtsRecord(), 2, null, "rc5_lister", null, null)))
                .extracting("recordId").containsExactly(inReview.getRecordId());
        // With the internal review role and partner 5029, type 2 returns the partner user's status
        // 4 record and not the lister's status 3 one.
        assertThat(SignIn.user(5024L, "rc5_reviewer").roles("internal.review.operation")
                .call(() -> service.selectTtsRecordList(new TtsRecord(), 2, null, "rc5_reviewer", 5029L, null)))
                .extracting("recordId").containsExactly(partnerRejected.getRecordId());
        // type 3: from address completion on, or the given status
        assertThat(lister.call(() -> service.selectTtsRecordList(new TtsRecord(), 3, null, "rc5_lister", null, null)))
                .extracting("recordId").containsExactly(address.getRecordId());
        // Without a status, type 3 returns the status 7 record; with status 8 it returns the
        // status 8 record.
        assertThat(lister.call(() -> service.selectTtsRecordList(new TtsRecord(), 3, 8, "rc5_lister", null, null)))
                .extracting("recordId").containsExactly(sending.getRecordId());
        // other types: the samples of the caller's seller profile
        assertThat(SignIn.user(5025L, "rc5_sender").sellerProfile(502320L)
                .call(() -> service.selectTtsRecordList(new TtsRecord(), 0, null, "rc5_sender", null, null)))
                .extracting("recordId", "productName").containsExactly(tuple(sending.getRecordId(), "rc5_product"));

        // the provider's records with their follower and number of releases
        List<TtsRecordVO> provider = SignIn.user(5026L, "rc5_provider").sellerProfile(502321L)
                .call(() -> {
                    TtsRecordPageByProviderRO query = new TtsRecordPageByProviderRO();
                    query.setCreateBy("5023021");
                    return service.selectTtsRecordSellerList(query);
                });
        assertThat(provider).extracting("recordId", "sellersName", "releaseNum", "productName")
                .containsExactly(tuple(provided.getRecordId(), "rc5_follower", 2, "rc5_product"));
    }

    /**
     * Each listed record shares product 5023020 and data source 1, and gets no id until saveBatch
     * assigns one.
     */
    private static TtsRecord listed(int status, String owner, Long sellerProfileId) {
        return TtsRecord.builder().status(status).owner(owner).sellerProfileId(sellerProfileId).productId(5023020L)
                .creatorHandle("rc5_listed").dataSource(1).build();
    }

    @Test
    void rejectionsAndRefusedSubmissions() {
        Long planId = productWithPlan(5023002L, 502302L);
        SignIn owner = SignIn.user(5002L, "rc5_owner2").sellerProfile(502302L);
        TtsRecord first = newRecord(5023002L, planId, 5023002L);
        // Both records are saved directly in status 3 with data source 1, without going through
        // the insert path.
        first.setStatus(3);
        first.setDataSource(1);
        TtsRecord second = newRecord(5023002L, planId, 5023002L);
        second.setStatus(3);
        second.setDataSource(1);
        service.saveBatch(List.of(first, second));

        TtsRecordInternalReviewRO reject = new TtsRecordInternalReviewRO();
        reject.setId(first.getRecordId());
        reject.setStatus(0);
        reject.setInternalReviewReason("rc5_not_fit");
        // Status 0 rejects: the record goes from 3 to 4 and keeps the reason, and a review log of
        // type 1 is written by user 5002.
        owner.run(() -> service.internalReview(reject));
        assertThat(service.getById(first.getRecordId())).extracting("status", "internalReviewReason")
                .containsExactly(4, "rc5_not_fit");
        assertThat(reviewLogService.list(Wrappers.<RecordReviewLog>lambdaQuery()
                .eq(RecordReviewLog::getRecordId, first.getRecordId())))
                .extracting("reviewType", "rejectionReason", "createBy").containsExactly(tuple(1, "rc5_not_fit", "5002"));
        // review logs sent as request bodies are the signed-in user's, and a partner's keeps its attachments
        reviewLogService.addPartnerRecordReviewLog(owner.call(() -> objectMapper.convertValue(Map.of("recordId", first.getRecordId(),
                "createBy", "9999", "attachmentList", List.of("rc5_a.jpg")), RecordReviewPartnerLogRO.class)));
        // The client log ignores the userId 9999 in the body and records the seller 5023 as its
        // creator.
        reviewLogService.addClientRecordReviewLog(SignIn.user(5002L, "rc5_owner2").seller(5023L).call(() -> objectMapper.convertValue(
                Map.of("recordId", first.getRecordId(), "userId", 9999), RecordReviewClientLogRO.class)));
        // The internal review log stored "[]" as its attachment, so an empty attachment list is
        // written as an empty JSON array rather than null.
        assertThat(reviewLogService.list(Wrappers.<RecordReviewLog>lambdaQuery()
                .eq(RecordReviewLog::getRecordId, first.getRecordId()).orderByAsc(RecordReviewLog::getId)))
                .extracting("createBy", "attachment")
                .containsExactly(tuple("5002", "[]"), tuple("5002", "[\"rc5_a.jpg\"]"), tuple("5023", "[]"));
        // the same cooperation cannot be rejected twice
        reject.setId(second.getRecordId());
        // Rejecting the second record of the same creator and product throws, and that record
        // stays in status 3.
        assertThatThrownBy(() -> owner.run(() -> service.internalReview(reject)))
                .isInstanceOf(BaseException.class).hasMessageContaining("内部审核不通过状态");
        assertThat(service.getById(second.getRecordId()).getStatus()).isEqualTo(3);

        // a creator already under review for the product is refused a new submission
        assertThatThrownBy(() -> service.verifyTtsRecordRepeat(5023002L, "rc5_c5023002", 5023002L))
                .isInstanceOf(BaseException.class).hasMessageContaining("已经提审过了");
        // Different creator values pass the check without an exception.
        service.verifyTtsRecordRepeat(5023099L, "rc5_c5023099", 5023002L);

        // an online record without push records cannot be added
        TtsRecord online = newRecord(5023002L, planId, 5023003L);
        // The push path needs a push record for the creator, and none exists for 5023003, so the
        // insert throws.
        online.setRecordId(5023999L);
        online.setCreateType(1);
        assertThatThrownBy(() -> owner.run(() -> service.insertTtsRecord(online, 5002L, CooperationStateEnum.ALREADY_REPLIED)))
                .isInstanceOf(BaseException.class).hasMessageContaining("没有推送记录");
    }

    @Test
    void providerRecordsAboveTheContractAmountWaitForTheContract() {
        Long planId = productWithPlan(5023003L, 502303L);
        TtsRecord provider = newRecord(5023003L, planId, 5023004L);
        provider.setStatus(5);
        provider.setDataSource(3);
        provider.setCreateBy("5003");
        // This amount is far above any contract threshold, and the approval ends in status 14
        // instead of the normal acceptance status.
        provider.setCooperationMoney(new java.math.BigDecimal("99999999.00"));
        TtsRecord rejected = newRecord(5023003L, planId, 5023005L);
        rejected.setStatus(5);
        rejected.setDataSource(3);
        rejected.setCreateBy("5003");
        service.saveBatch(List.of(provider, rejected));
        // A detail row with an old brief already exists, and the approval's brief replaces it and
        // sets newBriefFlag to 1.
        detailService.save(TtsRecordDetail.builder().recordId(provider.getRecordId()).paidBrief("rc5_old").build());

        SignIn merchant = SignIn.user(5003L, "rc5_merchant").sellerProfile(502303L);
        merchant.run(() -> {
            service.preSellerReview(CooperateRecordsSellerReviewRO.builder().id(provider.getRecordId()).status(1)
                    .paidBrief("rc5_brief").build());
            // Status 0 rejects the second record with status 6 and stores the given reason as it
            // is, with no "其他-" prefix.
            service.preSellerReview(CooperateRecordsSellerReviewRO.builder().id(rejected.getRecordId()).status(0)
                    .sellerReviewReason("rc5_too_small").build());
        });
        assertThat(service.getById(provider.getRecordId()).getStatus()).isEqualTo(14);
        assertThat(detailService.getById(provider.getRecordId())).extracting("paidBrief", "newBriefFlag")
                .containsExactly("rc5_brief", 1);
        assertThat(service.getById(rejected.getRecordId())).extracting("status", "sellerReviewReason")
                .containsExactly(6, "rc5_too_small");
    }

    @Test
    void aHandOverToLiveSupportOpensBothChatChannels() {
        // The record is matched by the same account id and creator id that the request carries.
        TtsRecord record = TtsRecord.builder().accountId(5023010L).ttsCreatorId(5023010L).status(2).dataSource(1).build();
        service.save(record);
        TransferToLiveSupportRO ro = new TransferToLiveSupportRO();
        ro.setAccountId(5023010L);
        ro.setTtsCreatorId(5023010L);
        ro.setTransferReason("rc5_needs_a_human");

        // The hand-over returns true, opens chat tasks on channels 1 and 2, both with chat message
        // status 2, and stores the reason on the record.
        assertThat(service.transferToLiveSupport(ro)).isTrue();
        assertThat(chatTaskMapper.selectList(Wrappers.<TkChatMessageTask>lambdaQuery()
                .eq(TkChatMessageTask::getAccountId, 5023010L).orderByAsc(TkChatMessageTask::getMsgChannel)))
                .extracting("msgChannel", "chatMsgStatus").containsExactly(tuple(1, 2), tuple(2, 2));
        assertThat(service.getById(record.getRecordId()).getTransferReason()).isEqualTo("rc5_needs_a_human");

        // without an account or a creator account nothing is handed over
        ro.setAccountId(null);
        assertThat(service.transferToLiveSupport(ro)).isFalse();
    }
}
