/*
 * Drives PromotionPlanUpdateValidationStrategy.validate with plans built by ro, for products and
 * message templates inserted just before each check. Templates accumulate per product, so the
 * order of inserts and calls within a test decides which rule fires. The template count first
 * stays one short of the limit, then reaches it.
 */
package com.ixnomex.system.strategy;

import com.ixnomex.common.exception.base.BaseException;
import com.ixnomex.system.domain.Product;
import com.ixnomex.system.domain.ro.SellerPromotionPlanUpdateRO;
import com.ixnomex.system.mapper.ProductMapper;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Collections;
import java.util.Date;

import static org.assertj.core.api.Assertions.assertThatCode;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Pre-validation of a promotion-plan update.
 */
@SpringBootTest
class PromotionPlanUpdateValidationStrategyTest {

    @Autowired
    private PromotionPlanUpdateValidationStrategy strategy;
    @Autowired
    private ProductMapper productMapper;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Inserts through the mapper and reads the generated id back from the entity.
     */
    private Long product(String englishName) {
        Product product = Product.builder().productName("pd4_product_u").englishProductName(englishName).dataSource(1).build();
        productMapper.insert(product);
        return product.getId();
    }

    /**
     * Adds count identical template rows for the product in one batch; every row shares the same
     * parameter array.
     */
    private void templates(Long productId, int count, String msg) {
        jdbc.batchUpdate("INSERT INTO tt_push_template (product_id, template_name, msg_txt, template_type, template_channel, del_mark) "
                        + "VALUES (?, 'pd4_template', ?, 1, 1, 1)",
                Collections.nCopies(count, new Object[]{productId, msg}));
    }

    private static SellerPromotionPlanUpdateRO ro(Long productId, Integer promotionStatus, int daysToDelivery) {
        SellerPromotionPlanUpdateRO ro = new SellerPromotionPlanUpdateRO();
        ro.setProductId(productId);
        ro.setPromotionStatus(promotionStatus);
        ro.setPaidBrief("https://brief.test/pd4");
        // Delivery is local midnight daysToDelivery days from today, so 15 and 14 fall on either
        // side of the limit.
        ro.setDeliveryDate(Date.from(LocalDate.now().plusDays(daysToDelivery).atStartOfDay(ZoneId.systemDefault()).toInstant()));
        return ro;
    }

    @Test
    void enablingNeedsAHundredTemplatesAndFifteenDaysToDelivery() {
        Long productId = product("pd4 product");
        templates(productId, 99, "Hi, try {product}");
        assertThatThrownBy(() -> strategy.validate(ro(productId, 1, 20)))
                .isInstanceOf(BaseException.class).hasMessage("当前可用话术小于100，请先录入话术");
        // With 99 templates only enabling (status 1) fails; status 0 passes the count check.
        assertThatCode(() -> strategy.validate(ro(productId, 0, 20))).doesNotThrowAnyException();

        templates(productId, 1, "Hi, see {brief}");
        // The hundredth template brings the count to the limit; 15 days is then accepted and 14 is
        // not.
        assertThatCode(() -> strategy.validate(ro(productId, 1, 15))).doesNotThrowAnyException();
        assertThatThrownBy(() -> strategy.validate(ro(productId, 1, 14)))
                .isInstanceOf(BaseException.class).hasMessage("交付日期小于15天，无法开启推广");

        SellerPromotionPlanUpdateRO noBrief = ro(productId, 0, 20);
        // A blank brief fails even at status 0 once a template uses {brief}.
        noBrief.setPaidBrief(" ");
        assertThatThrownBy(() -> strategy.validate(noBrief))
                .isInstanceOf(BaseException.class).hasMessage("当前话术内容有误，{brief}变量为空，请先补充Brief链接");
        SellerPromotionPlanUpdateRO noCategory = ro(productId, 0, 20);
        noCategory.setCategoryTrendFrequency(1);
        assertThatThrownBy(() -> strategy.validate(noCategory))
                .isInstanceOf(BaseException.class).hasMessage("【达人带货类目倾向频率】已选，达人带货倾向类目不能为空，请选择！");
    }

    @Test
    void aProductVariableNeedsTheEnglishProductName() {
        // A null English name with a template using {product} fails even when not enabling and
        // with a single template.
        Long productId = product(null);
        templates(productId, 1, "Hi, try {product}");
        assertThatThrownBy(() -> strategy.validate(ro(productId, 0, 20)))
                .isInstanceOf(BaseException.class).hasMessage("当前话术内容有误，{product}变量为空，请先补充英文产品名称");
    }
}
