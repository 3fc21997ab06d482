/*
 * Exercises promotion plans against real mappers. Helpers insert a seller profile, a product of
 * it, a plan created through the service, TTS records tied to the product and plan, and release
 * rows for a record. The tests cover plan creation and its renamed name, listing and paging by
 * product, profile and creator, counting releases, and pending-video counts for a signed-in
 * seller. They also cover effective plans reached from an email or a dialogue through a profile
 * binding, batch pausing, reordering within a product, and automatic stopping once releases reach
 * the requested total. Every id comes from an insert, so each test builds its own chain of rows
 * and does not depend on the others.
 */
package com.ixnomex.system.service;

import cn.hutool.core.date.DateUtil;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.ixnomex.SignIn;
import com.ixnomex.common.core.domain.R;
import com.ixnomex.system.domain.Product;
import com.ixnomex.system.domain.ProductPromotionPlan;
import com.ixnomex.system.domain.ReleaseRecords;
import com.ixnomex.system.domain.SellerProfiles;
import com.ixnomex.system.domain.TtsRecord;
import com.ixnomex.system.domain.dto.ProductPromotionPageDTO;
import com.ixnomex.system.domain.dto.SellerPromotionPlanPageDTO;
import com.ixnomex.system.domain.ro.EffectiveProductPromotionPlanListByEmailRO;
import com.ixnomex.system.domain.ro.EffectiveProductPromotionPlanListByProviderRO;
import com.ixnomex.system.domain.ro.ProductPromotionPlanBatchUpdateRO;
import com.ixnomex.system.domain.ro.ProductPromotionPlanPageQueryRO;
import com.ixnomex.system.domain.ro.ProductPromotionPlanPageRO;
import com.ixnomex.system.domain.ro.SellerPromotionPlanAddRO;
import com.ixnomex.system.domain.vo.EffectiveProductPromotionPlanListByEmailVO;
import com.ixnomex.system.domain.vo.EffectiveProductPromotionPlanListByProviderVO;
import com.ixnomex.system.domain.vo.ProductPromotionPlanPageQueryVO;
import com.ixnomex.system.domain.vo.SellerPromotionPlanPageVO;
import com.ixnomex.system.mapper.ProductMapper;
import com.ixnomex.system.mapper.ReleaseRecordsMapper;
import com.ixnomex.system.mapper.SellerProfilesMapper;
import com.ixnomex.system.mapper.TtsRecordMapper;
import org.junit.jupiter.api.Test;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/**
 * Product promotion plans.
 */
@SpringBootTest
class ProductPromotionPlanServiceTest {

    @Autowired
    private IProductPromotionPlanService service;
    @Autowired
    private SellerProfilesMapper sellerProfilesMapper;
    @Autowired
    private ProductMapper productMapper;
    @Autowired
    private TtsRecordMapper ttsRecordMapper;
    @Autowired
    private ReleaseRecordsMapper releaseRecordsMapper;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Only the brand is set, and the insert fills in the id used as the foreign key further down.
     */
    private SellerProfiles sellerProfile(String brand) {
        SellerProfiles profile = SellerProfiles.builder().brand(brand).build();
        sellerProfilesMapper.insert(profile);
        return profile;
    }

    /**
     * The product belongs to the profile and has data source 1.
     */
    private Product product(Long sellerProfileId, String name) {
        Product product = Product.builder().sellerProfileId(sellerProfileId).productName(name).dataSource(1).build();
        productMapper.insert(product);
        return product;
    }

    /**
     * The plan is created through the service, so its insert logic, such as renaming, applies. It
     * starts enabled (status 1) and running (promotionStatus 1), and total is the number of
     * releases that stops it.
     */
    private ProductPromotionPlan plan(Long productId, String name, Integer order, Integer total) {
        ProductPromotionPlan plan = ProductPromotionPlan.builder().productId(productId).promotionPlanName(name)
                .promotionOrder(order).status(1).promotionStatus(1).totalRequestNumber(total).build();
        assertThat(service.insertProductPromotionPlan(plan)).isEqualTo(1);
        return plan;
    }

    /**
     * Status is the record's cooperation status. In these tests 10 counts towards releases and 13
     * does not.
     */
    private TtsRecord record(Long productId, Long planId, String handle, int status) {
        TtsRecord record = TtsRecord.builder().productId(productId).promotionPlanId(planId)
                .creatorHandle(handle).status(status).build();
        ttsRecordMapper.insert(record);
        return record;
    }

    /**
     * Every release row has status 1, while releaseStatus and the ad code vary per call.
     */
    private void release(Long recordId, int releaseStatus, String adcode) {
        releaseRecordsMapper.insert(ReleaseRecords.builder().recordId(recordId).status(1)
                .releaseStatus(releaseStatus).videoAdcode(adcode).build());
    }

    @Test
    void createsListsAndCountsThePlansOfAProduct() {
        SellerProfiles profile = sellerProfile("pd4_brand_a");
        Product product = product(profile.getId(), "pd4_product_a");
        // The date is fixed to the start of a day 30 days ahead, and the exact-equality checks
        // below compare against it after reading back.
        Date deliveryDate = DateUtil.beginOfDay(DateUtil.offsetDay(new Date(), 30));
        SellerPromotionPlanAddRO addRO = new SellerPromotionPlanAddRO();
        addRO.setProductId(product.getId());
        addRO.setPromotionPlanName("pd4_plan_a");
        addRO.setPromotionStatus(1);
        addRO.setTotalRequestNumber(5);
        addRO.setDeliveryDate(deliveryDate);
        addRO.setPricePerItem(25);
        // copyProperties copies the matching request properties onto a plan already marked status
        // 1.
        ProductPromotionPlan plan = ProductPromotionPlan.builder().status(1).build();
        BeanUtils.copyProperties(addRO, plan);
        assertThat(service.insertProductPromotionPlan(plan)).isEqualTo(1);
        // The insert sets the generated id on the passed object and appends a hyphen and that id
        // to the name, so pd4_plan_a becomes pd4_plan_a-<id>.
        assertThat(plan.getPromotionPlanName()).isEqualTo("pd4_plan_a-" + plan.getId());

        // Record a (status 10) gets two releases, with releaseStatus 1 and 2. Record b (status 13)
        // gets one.
        TtsRecord record = record(product.getId(), plan.getId(), "pd4_creator_a", 10);
        release(record.getRecordId(), 1, null);
        release(record.getRecordId(), 2, null);
        TtsRecord stopped = record(product.getId(), plan.getId(), "pd4_creator_b", 13);
        release(stopped.getRecordId(), 1, null);

        SellerPromotionPlanPageDTO dto = new SellerPromotionPlanPageDTO();
        dto.setProductId(product.getId());
        // The query by product returns only this plan, joined to the product name and the
        // profile's brand.
        List<ProductPromotionPageDTO> ofProduct = service.queryProductPromotionPlan(dto);
        assertThat(ofProduct).singleElement().satisfies(p -> {
            assertThat(p.getId()).isEqualTo(plan.getId());
            assertThat(p.getProductName()).isEqualTo("pd4_product_a");
            assertThat(p.getBrand()).isEqualTo("pd4_brand_a");
            assertThat(p.getDeliveryDate()).isEqualTo(deliveryDate);
            assertThat(p.getPricePerItem()).isEqualTo(25);
        });

        ProductPromotionPlanPageRO pageRO = new ProductPromotionPlanPageRO();
        pageRO.setSellerProfileId(profile.getId());
        pageRO.setCreatorHandle("pd4_creator_a");
        // Paging by profile and creator handle finds the plan through record a only.
        List<SellerPromotionPlanPageVO> page = service.pageQuery(pageRO);
        assertThat(page).extracting(SellerPromotionPlanPageVO::getId, SellerPromotionPlanPageVO::getBrand,
                        SellerPromotionPlanPageVO::getDeliveryDate, SellerPromotionPlanPageVO::getPricePerItem)
                .containsExactly(tuple(plan.getId(), "pd4_brand_a", deliveryDate, 25));

        // two enabled releases of the running record; the stopped record's release is left out
        assertThat(service.statisticsReleaseVideo(Collections.singletonList(plan.getId()))).isEqualTo(2);

        // pagePromotionPlan and sumPendingVideoCount take the seller profile from the signed-in
        // context, since the request object is empty. The profile has one plan, so the summed
        // pending count equals that plan's count of 1.
        SignIn.user(4001L, "pd4_seller").sellerProfile(profile.getId()).run(() -> {
            ProductPromotionPlanPageQueryRO queryRO = new ProductPromotionPlanPageQueryRO();
            R<?> result = service.pagePromotionPlan(queryRO);
            // The result's data type is not visible to the compiler, hence the unchecked cast to
            // the page type.
            @SuppressWarnings("unchecked")
            Page<ProductPromotionPlanPageQueryVO> plans = (Page<ProductPromotionPlanPageQueryVO>) result.getData();
            assertThat(plans.getTotal()).isEqualTo(1);
            assertThat(plans.getRecords().get(0).getReleaseVideoTotal()).isEqualTo(2);
            assertThat(plans.getRecords().get(0).getPendingVideoCount()).isEqualTo(1);
            assertThat(service.sumPendingVideoCount().getData()).isEqualTo(1L);
        });

        // Paging by the full generated name returns just this plan.
        Page<ProductPromotionPlan> named = service.pageProductPlan(1, 10, plan.getPromotionPlanName()).getData();
        assertThat(named.getRecords()).extracting(ProductPromotionPlan::getId).containsExactly(plan.getId());
    }

    @Test
    void listsTheEffectivePlansBoundToAnEmailOrADialogueSellerProfile() {
        SellerProfiles profile = sellerProfile("pd4_brand_b");
        Product product = product(profile.getId(), "pd4_product_b");
        ProductPromotionPlan effective = plan(product.getId(), "pd4_plan_b", null, 5);
        // The plan is reached from an email or a dialogue only through this binding. Both lookup
        // rows inserted next point at the bound profile.
        jdbc.update("INSERT INTO sellers_profiles_promotion_plan_bind (seller_profile_id, promotion_plan_id) VALUES (?, ?)",
                profile.getId(), effective.getId());
        jdbc.update("INSERT INTO email_account_info (email_address, seller_profile_id) VALUES ('pd4_b@ixnomex.test', ?)",
                profile.getId());
        jdbc.update("INSERT INTO email_chat_message_dialogue (id, seller_profile_id) VALUES ('pd4_dialogue_b', ?)",
                profile.getId());

        EffectiveProductPromotionPlanListByEmailRO byEmail = new EffectiveProductPromotionPlanListByEmailRO();
        byEmail.setEmail("pd4_b@ixnomex.test");
        // The lookup by email goes from the account row to the profile and then to the bound plans
        // that are running.
        assertThat(service.getEffectiveProductPromotionPlanListByEmail(byEmail))
                .extracting(EffectiveProductPromotionPlanListByEmailVO::getId).containsExactly(effective.getId());
        EffectiveProductPromotionPlanListByProviderRO byDialogue = new EffectiveProductPromotionPlanListByProviderRO();
        byDialogue.setDialogueId("pd4_dialogue_b");
        // The lookup by dialogue id follows the same chain and is checked by the plan's generated
        // name.
        assertThat(service.getEffectiveProductPromotionPlanListByProvider(byDialogue))
                .extracting(EffectiveProductPromotionPlanListByProviderVO::getPromotionPlanName)
                .containsExactly(effective.getPromotionPlanName());

        // a paused plan is no longer effective
        ProductPromotionPlanBatchUpdateRO pause = new ProductPromotionPlanBatchUpdateRO();
        pause.setIds(Collections.singletonList(effective.getId()));
        pause.setPromotionStatus(0);
        // The batch update sets promotionStatus 0 on the listed ids, and the paused plan then
        // drops out of the effective list.
        assertThat(service.batchUpdate(pause)).isTrue();
        assertThat(service.getById(effective.getId()).getPromotionStatus()).isEqualTo(0);
        assertThat(service.getEffectiveProductPromotionPlanListByEmail(byEmail)).isEmpty();

        byEmail.setEmail("pd4_unknown@ixnomex.test");
        // An email with no account row gives an empty list rather than an error.
        assertThat(service.getEffectiveProductPromotionPlanListByEmail(byEmail)).isEmpty();
    }

    @Test
    void movingAPlanInTheOrderShiftsThePlansBetween() {
        Product product = product(sellerProfile("pd4_brand_c").getId(), "pd4_product_c");
        // Three plans of one product take the orders 400101, 400102 and 400103.
        ProductPromotionPlan first = plan(product.getId(), "pd4_plan_c1", 400101, 1);
        ProductPromotionPlan second = plan(product.getId(), "pd4_plan_c2", 400102, 1);
        ProductPromotionPlan third = plan(product.getId(), "pd4_plan_c3", 400103, 1);

        // Moving the third plan to 400101 shifts the plans between 400101 and 400102 up by one.
        // That gives first 400102, second 400103 and third 400101.
        service.updateProductPromotionPlan(ProductPromotionPlan.builder().id(third.getId()).promotionOrder(400101).build());
        assertThat(Arrays.asList(first, second, third)).extracting(p -> service.getById(p.getId()).getPromotionOrder())
                .containsExactly(400102, 400103, 400101);

        // Moving it back to 400103 shifts the plans between down by one and restores the original
        // order.
        service.updateProductPromotionPlan(ProductPromotionPlan.builder().id(third.getId()).promotionOrder(400103).build());
        assertThat(Arrays.asList(first, second, third)).extracting(p -> service.getById(p.getId()).getPromotionOrder())
                .containsExactly(400101, 400102, 400103);
    }

    @Test
    void stopsAPlanOnceItsReleasesReachTheRequestedNumber() {
        Product product = product(sellerProfile("pd4_brand_d").getId(), "pd4_product_d");
        ProductPromotionPlan plan = plan(product.getId(), "pd4_plan_d", null, 2);
        TtsRecord record = record(product.getId(), plan.getId(), "pd4_creator_d", 10);
        release(record.getRecordId(), 1, null);

        // One release of the running record is below the total of 2, so the plan stays at
        // promotionStatus 1.
        service.stopProductPromotionPlan(record.getRecordId());
        assertThat(service.getById(plan.getId()).getPromotionStatus()).isEqualTo(1);

        release(record.getRecordId(), 1, null);
        // The second release brings the count to the total of 2, and the plan is paused to 0.
        service.stopProductPromotionPlan(record.getRecordId());
        assertThat(service.getById(plan.getId()).getPromotionStatus()).isEqualTo(0);

        // an ad-code plan counts only releases that carry an ad code
        ProductPromotionPlan adcodePlan = plan(product.getId(), "pd4_plan_d2", null, 2);
        // With merchantIsAdcode 1 only releases carrying an ad code count. Two releases, one of
        // them with a code, count as 1, which is below 2, so the plan keeps running.
        service.updateById(ProductPromotionPlan.builder().id(adcodePlan.getId()).merchantIsAdcode(1).build());
        TtsRecord adcodeRecord = record(product.getId(), adcodePlan.getId(), "pd4_creator_d2", 10);
        release(adcodeRecord.getRecordId(), 1, "pd4_adcode");
        release(adcodeRecord.getRecordId(), 1, null);
        service.stopProductPromotionPlan(adcodeRecord.getRecordId());
        assertThat(service.getById(adcodePlan.getId()).getPromotionStatus()).isEqualTo(1);

        // an unknown record changes nothing
        service.stopProductPromotionPlan(4009999001L);
    }
}
