/*
 * Exercises TtPushTemplateService against the tt_push_template and product tables, starting each
 * test from one product row reset through JDBC. Templates are saved one at a time with
 * saveOrUpdatePushTemplate or loaded in bulk from spreadsheets built in the test, then read back
 * with the single, list and page queries. Validation failures are expected as BaseException
 * messages, and the upload test shows that a sheet with any bad row saves none of its rows.
 */
package com.ixnomex.system.service;

import com.ixnomex.common.core.domain.R;
import com.ixnomex.common.exception.base.BaseException;
import com.ixnomex.system.domain.TtPushTemplate;
import com.ixnomex.system.domain.dto.TtPushTemplateQueryPageDTO;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.api.Assertions.tuple;

/**
 * Push templates: page, save, get, list, upload (TtPushTemplateService).
 */
@SpringBootTest
class TtPushTemplateServiceTest {

    /**
     * Every test uses this one product id, and the method run before each test clears its
     * templates and product row so that reruns start empty.
     */
    private static final long PRODUCT = 7003001L;
    /**
     * The four header cells, in the order the upload expects. A sheet carrying only the first two
     * is refused later in this class.
     */
    private static final List<String> HEAD = Arrays.asList("话术名称", "第一条话术内容", "第二条话术内容", "第三条话术内容");

    @Autowired
    private TtPushTemplateService service;
    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void data() {
        jdbc.update("DELETE FROM tt_push_template WHERE product_id = ?", PRODUCT);
        jdbc.update("DELETE FROM product WHERE id = ?", PRODUCT);
        // Seller profile 7003011 is what the page query filters on, and the product name is what
        // the page rows report.
        jdbc.update("INSERT INTO product (id, seller_profile_id, product_name, data_source) VALUES (?, 7003011, 'ws7_30 serum', 1)", PRODUCT);
    }

    private static TtPushTemplate template(String name, int type, int channel) {
        return TtPushTemplate.builder().productId(PRODUCT).templateName(name).templateType(type).templateChannel(channel).build();
    }

    /**
     * Each row list becomes one sheet row below the header, and a null element leaves its cell
     * empty.
     */
    private static MockMultipartFile upload(List<Object>... rows) {
        return WsAdminTaskServiceTest.sheet("templates.xlsx", HEAD, Arrays.asList(rows));
    }

    @Test
    void savedAndUploadedTemplatesAreListedWithTheirProduct() throws Exception {
        TtPushTemplate touch = template("ws7_30touch", 1, 1);
        // With type 1 and channel 1, the texts are stored together as one JSON array string.
        assertThat(service.saveOrUpdatePushTemplate(touch, Arrays.asList("hi", "bye"), 1)).isTrue();
        assertThat(service.getTtPushTemplate(PRODUCT).getMsgTxt()).isEqualTo("[\"hi\",\"bye\"]");

        // editing keeps its own name; another channel keeps the first text only
        touch.setTemplateChannel(0);
        // With channel 0 only the first text is stored, as a plain string.
        assertThat(service.saveOrUpdatePushTemplate(touch, Arrays.asList("only", "dropped"), 1)).isTrue();
        assertThat(service.getTtPushTemplate(PRODUCT).getMsgTxt()).isEqualTo("only");

        // This sheet is uploaded with type 2 and channel 1. The empty middle cell of the first row
        // is skipped, giving ["a","c"], and the second row with one text is accepted.
        R<?> result = service.fileUpload(PRODUCT, 2, 1, upload(
                Arrays.asList("ws7_30b1", "a", null, "c"),
                Arrays.asList("ws7_30b2", "x")));
        assertThat(result.getCode()).isEqualTo(R.SUCCESS);
        // Three templates: the edited one plus the two uploaded rows.
        assertThat(service.getTtPushTemplateList(PRODUCT)).hasSize(3);

        TtPushTemplateQueryPageDTO query = new TtPushTemplateQueryPageDTO();
        query.setProductId(PRODUCT);
        query.setTemplateType(2);
        query.setSellerProfileId(7003011L);
        // Only the type-2 templates match. They carry the channel given to the upload and the
        // product name joined from the product row.
        assertThat(service.queryPage(query))
                .extracting(TtPushTemplateQueryPageDTO::getTemplateName, TtPushTemplateQueryPageDTO::getMsgTxt,
                        TtPushTemplateQueryPageDTO::getTemplateChannel, TtPushTemplateQueryPageDTO::getProductName)
                .containsExactlyInAnyOrder(tuple("ws7_30b1", "[\"a\",\"c\"]", 1, "ws7_30 serum"),
                        tuple("ws7_30b2", "[\"x\"]", 1, "ws7_30 serum"));
        // A different seller profile finds nothing, so the page is filtered on the product's
        // seller profile.
        query.setSellerProfileId(7003012L);
        assertThat(service.queryPage(query)).isEmpty();
    }

    @Test
    void saveRefusesDuplicateNamesAndTooManyOrNoTexts() {
        service.saveOrUpdatePushTemplate(template("ws7_30touch", 1, 1), Collections.singletonList("hi"), 1);
        // The name stays taken even with a different type, so names are unique per product across
        // types.
        assertThatThrownBy(() -> service.saveOrUpdatePushTemplate(template("ws7_30touch", 2, 1), Collections.singletonList("hi"), 1))
                .isInstanceOf(BaseException.class).hasMessage("话术名称重复无法提交");
        // An empty text list is refused.
        assertThatThrownBy(() -> service.saveOrUpdatePushTemplate(template("ws7_30new", 1, 1), Collections.emptyList(), 1))
                .isInstanceOf(BaseException.class).hasMessage("商品话术不能为空！至少有一条");
        // Type 1 accepts at most three texts.
        assertThatThrownBy(() -> service.saveOrUpdatePushTemplate(template("ws7_30new", 1, 1), Arrays.asList("1", "2", "3", "4"), 1))
                .isInstanceOf(BaseException.class).hasMessage("触达话术最多添加到3条");
        // Type 2 accepts at most five texts.
        assertThatThrownBy(() -> service.saveOrUpdatePushTemplate(template("ws7_30new", 2, 1), Arrays.asList("1", "2", "3", "4", "5", "6"), 1))
                .isInstanceOf(BaseException.class).hasMessage("brief话术最多添加到5条");
        service.saveOrUpdatePushTemplate(template("ws7_30shop", 0, 0), Collections.singletonList("1"), 1);
        // Only one type-0, channel-0 template may exist per product, even under a different name.
        assertThatThrownBy(() -> service.saveOrUpdatePushTemplate(template("ws7_30new", 0, 0), Collections.singletonList("1"), 1))
                .isInstanceOf(BaseException.class).hasMessage("小店商品话术已经存在！不能再新增");
        // Only the touch template and the shop template were saved; every refused call left
        // nothing.
        assertThat(service.getTtPushTemplateList(PRODUCT)).hasSize(2);
    }

    @Test
    void uploadRefusesBadRowsAndSavesNothing() {
        service.saveOrUpdatePushTemplate(template("ws7_30touch", 1, 1), Collections.singletonList("hi"), 1);
        // Row 2 is valid, row 3 repeats a name already in the table, rows 4 and 5 repeat each
        // other, and row 6 has no name. All three problems are reported together in one exception.
        // Rows are counted with the header as row 1.
        assertThatThrownBy(() -> service.fileUpload(PRODUCT, 1, 1, upload(
                Arrays.asList("ws7_30ok", "a"),
                Arrays.asList("ws7_30touch", "b"),
                Arrays.asList("ws7_30c", "c"),
                Arrays.asList("ws7_30c", "d"),
                Arrays.asList(null, "e"))))
                .isInstanceOf(BaseException.class)
                .hasMessageContaining("【话术名称】列在数据库中存在重复值！")
                .hasMessageContaining("【话术名称】列存在重复值！")
                .hasMessageContaining("第6行第1列【话术名称】为空");
        // A header with only its first two cells is refused before any row is read.
        assertThatThrownBy(() -> service.fileUpload(PRODUCT, 1, 1,
                WsAdminTaskServiceTest.sheet("templates.xlsx", HEAD.subList(0, 2), Collections.singletonList(Arrays.asList("ws7_30ok", "a")))))
                .isInstanceOf(BaseException.class).hasMessage("表头顺序不正确或表头名缺失");
        // Only the template saved first remains, so neither the valid rows of the failed sheet nor
        // anything from the bad header were kept.
        assertThat(service.getTtPushTemplateList(PRODUCT)).extracting(TtPushTemplate::getTemplateName).containsExactly("ws7_30touch");
    }
}
