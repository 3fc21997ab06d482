/*
 * Drives the promotion plan service through save, info, process toggles, data board, paging,
 * keyword search and copying from product plans. Plans are saved inside
 * SignIn.user(...).sellerProfile(...), and the saved row carries PROFILE as its seller profile.
 * The first test then links the plan to a product promotion plan with updateById. The tts records
 * it inserts carry that product plan id as their promotionPlanId, and getDataBoard on the plan
 * counts exactly those four records.
 */
package com.ixnomex.system.service;

import cn.hutool.core.date.DateUtil;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ixnomex.SignIn;
import com.ixnomex.system.domain.ProcessToggle;
import com.ixnomex.system.domain.ProductPromotionPlan;
import com.ixnomex.system.domain.PromotionPlan;
import com.ixnomex.system.domain.ReleaseRecords;
import com.ixnomex.system.domain.TtsRecord;
import com.ixnomex.system.domain.ro.PromotionPlanPageQueryRO;
import com.ixnomex.system.domain.ro.PromotionPlanPageRO;
import com.ixnomex.system.domain.ro.SearchByKeywordFromPromotionPlanRO;
import com.ixnomex.system.domain.vo.PromotionPlanDataBoardVO;
import com.ixnomex.system.domain.vo.PromotionPlanInfoVO;
import com.ixnomex.system.domain.vo.PromotionPlanPageQueryVO;
import com.ixnomex.system.domain.vo.SearchPromotionPlanBasicInfoByKeywordVO;
import com.ixnomex.system.mapper.ReleaseRecordsMapper;
import com.ixnomex.system.mapper.TtsRecordMapper;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Promotion plans.
 */
@SpringBootTest
class PromotionPlanServiceTest {

    /**
     * Seller profile that the first test signs in under; the saved plan is looked up by it and
     * still carries it after the update.
     */
    private static final long PROFILE = 400301L;

    @Autowired
    private IPromotionPlanService service;
    @Autowired
    private IProductPromotionPlanService productPromotionPlanService;
    @Autowired
    private TtsRecordMapper ttsRecordMapper;
    @Autowired
    private ReleaseRecordsMapper releaseRecordsMapper;

    /**
     * Builds a process toggle with a code and a status. The first test saves code 1 with status 1
     * and code 2 with status 0, and getProcessStatus reads them back as true and false.
     */
    private static ProcessToggle toggle(String code, int status) {
        ProcessToggle toggle = new ProcessToggle();
        toggle.setCode(code);
        toggle.setStatus(status);
        return toggle;
    }

    /**
     * Inserts a tts record under the given plan id with a creator handle, status and waybill. In
     * the board test the two records with a waybill are the two counted as sample shipments.
     */
    private TtsRecord record(Long planId, String handle, int status, String wayBill) {
        TtsRecord record = TtsRecord.builder().promotionPlanId(planId).creatorHandle(handle).status(status)
                .wayBillNbr(wayBill).build();
        ttsRecordMapper.insert(record);
        return record;
    }

    @Test
    void savesAPlanOfTheSignedInSellerAndShowsItsBoard() {
        // The product plan requests 4 in total. The board and delivery progress below are read
        // against this product plan once the promotion plan is linked to it.
        ProductPromotionPlan productPlan = ProductPromotionPlan.builder()
                .productId(4003001L).promotionPlanName("pd4_ppp").status(1).promotionStatus(1).totalRequestNumber(4).build();
        productPromotionPlanService.insertProductPromotionPlan(productPlan);

        // call runs the lambda as the signed-in seller and returns its value, so both the save and
        // the lookup happen under that seller and profile.
        PromotionPlan plan = SignIn.user(4003L, "pd4_seller").sellerProfile(PROFILE).call(() -> {
            PromotionPlanPageRO ro = new PromotionPlanPageRO();
            ro.setPromotionPlanName("pd4_plan_x");
            ro.setDeliveryQuantity(4);
            ro.setPromotionStatus(3);
            ro.setSource(1);
            ro.setDesc("pd4 description");
            ro.setProcessToggleList(Arrays.asList(toggle("1", 1), toggle("2", 0)));
            assertThat(service.saveOrUpdate(ro)).isTrue();
            return service.getOne(Wrappers.lambdaQuery(PromotionPlan.class).eq(PromotionPlan::getSellerProfileId, PROFILE)
                    .eq(PromotionPlan::getPromotionPlanName, "pd4_plan_x"));
        });
        // Only the fields set here change. The description and toggles saved earlier are still
        // read back below.
        service.updateById(PromotionPlan.builder().id(plan.getId()).productPromotionPlanId(productPlan.getId()).productId(4003001L).build());

        PromotionPlanInfoVO info = service.getInfo(plan.getId());
        assertThat(info.getDesc()).isEqualTo("pd4 description");
        assertThat(info.getProcessToggleList()).extracting(ProcessToggle::getCode).containsExactly("1", "2");
        assertThat(service.getProcessStatus(plan.getId(), 1)).isTrue();
        assertThat(service.getProcessStatus(plan.getId(), 2)).isFalse();
        assertThat(service.getSource(plan.getId())).isEqualTo(1);
        assertThat(service.getBasicInfo(plan.getId()).getName()).isEqualTo("pd4_plan_x");

        TtsRecord released = record(productPlan.getId(), "pd4_creator_1", 10, "pd4_wb_1");
        // A release record for the status-10 record, which makes it the one video counted as
        // released.
        releaseRecordsMapper.insert(ReleaseRecords.builder().recordId(released.getRecordId()).status(1).releaseStatus(1).build());
        record(productPlan.getId(), "pd4_creator_2", 5, null);
        record(productPlan.getId(), "pd4_creator_3", 6, "pd4_wb_3");
        record(productPlan.getId(), "pd4_creator_4", 1, null);

        PromotionPlanDataBoardVO board = service.getDataBoard(plan.getId());
        assertThat(board.getPromotionPlanInfo().getPromotionPlanName()).isEqualTo("pd4_plan_x");
        // Four inserted records give 4 cooperations and 4 invited talents. With 3 of them counted
        // as replied, the reply rate reads 75.
        assertThat(board.getCooperationRecordCount()).isEqualTo(4);
        assertThat(board.getPendingTalentReviewCount()).isEqualTo(1);
        assertThat(board.getSampleShipmentCount()).isEqualTo(2);
        assertThat(board.getVideoReleaseCount()).isEqualTo(1);
        assertThat(board.getPendingDraftReviewCount()).isEqualTo(1);
        assertThat(board.getTalentApprovalRate()).isEqualByComparingTo("50");
        assertThat(board.getFulfillmentRate()).isEqualByComparingTo("50");
        assertThat(board.getInvitedTalentCount()).isEqualTo(4);
        assertThat(board.getRepliedCount()).isEqualTo(3);
        assertThat(board.getReplyRate()).isEqualByComparingTo("75");
        // An unknown plan id gives a null board rather than an exception.
        assertThat(service.getDataBoard(4009999001L)).isNull();

        // run is the form without a return value, used here because pageQuery and searchByKeyword
        // need the signed-in context.
        SignIn.user(4003L, "pd4_seller").sellerProfile(PROFILE).run(() -> {
            List<PromotionPlanPageQueryVO> page = service.pageQuery(new PromotionPlanPageQueryRO());
            assertThat(page).singleElement().satisfies(p -> {
                // One released video against a requested 4 shows as a delivery progress of 25.
                assertThat(p.getDeliveryProgress()).isEqualTo(25);
                assertThat(p.getIsActive()).isEqualTo(1);
            });
            SearchByKeywordFromPromotionPlanRO search = new SearchByKeywordFromPromotionPlanRO();
            search.setPromotionPlanName("pd4_plan");
            // The name filter matches on the prefix pd4_plan. The product id in the result is the
            // one set by updateById.
            assertThat(service.searchByKeyword(search)).extracting(SearchPromotionPlanBasicInfoByKeywordVO::getProductId)
                    .containsExactly(4003001L);
        });

        // an update through the same call keeps the row
        PromotionPlanPageRO update = new PromotionPlanPageRO();
        update.setId(plan.getId());
        update.setPromotionPlanName("pd4_plan_y");
        // Here saveOrUpdate runs outside any sign-in. With an id set it updates the existing row,
        // and the seller profile saved earlier stays PROFILE.
        assertThat(service.saveOrUpdate(update)).isTrue();
        assertThat(service.getById(plan.getId()).getPromotionPlanName()).isEqualTo("pd4_plan_y");
        assertThat(service.getById(plan.getId()).getSellerProfileId()).isEqualTo(PROFILE);
    }

    @Test
    void copiesProductPlansIntoASellerProfileAsAuthorizedPlans() {
        // A day boundary 30 days ahead carries no time-of-day part, so the copied end date can be
        // compared with isEqualTo.
        Date deliveryDate = DateUtil.beginOfDay(DateUtil.offsetDay(new Date(), 30));
        ProductPromotionPlan productPlan = ProductPromotionPlan.builder().productId(4003002L).promotionPlanName("pd4_ppp_copy")
                .status(1).promotionStatus(1).totalRequestNumber(7).deliveryDate(deliveryDate).pricePerItem(25).build();
        productPromotionPlanService.insertProductPromotionPlan(productPlan);

        // batchInsert copies only plans that exist, so the unknown id is skipped and the count is
        // 1. An empty list copies nothing and returns 0.
        assertThat(service.batchInsert(400302L, Arrays.asList(productPlan.getId(), 4009999001L))).isEqualTo(1);
        assertThat(service.batchInsert(400302L, Collections.emptyList())).isEqualTo(0);
        PromotionPlan copy = service.getOne(Wrappers.lambdaQuery(PromotionPlan.class).eq(PromotionPlan::getSellerProfileId, 400302L));
        assertThat(copy.getProductPromotionPlanId()).isEqualTo(productPlan.getId());
        // The copy takes totalRequestNumber as deliveryQuantity and deliveryDate as
        // endPromotionDate. Its source reads 2, while the plan saved through saveOrUpdate in the
        // other test reads 1.
        assertThat(copy.getDeliveryQuantity()).isEqualTo(7);
        assertThat(copy.getEndPromotionDate()).isEqualTo(deliveryDate);
        assertThat(service.getSource(copy.getId())).isEqualTo(2);
    }
}
