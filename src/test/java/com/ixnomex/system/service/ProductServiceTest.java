/*
 * Exercises the product service against a running Spring context and database: each test makes its
 * own seller profile through the mapper, adds products through the service, and then reads them
 * back through info, page and list queries. The addProduct helper is the common path: it builds an
 * add request with a fixed SKU tree (Red with S and M, Blue with no second level), one used SKU
 * and one source. It asserts that add returns true and fetches the stored row by seller profile
 * and name. The edit test builds on rows that this helper wrote, so its duplicate checks meet real
 * stored names and links.
 */
package com.ixnomex.system.service;

import com.ixnomex.common.core.domain.KeyValue;
import com.ixnomex.common.core.domain.ValueLabel;
import com.ixnomex.common.exception.base.BaseException;
import com.ixnomex.system.convertor.SkusConvertor;
import com.ixnomex.system.domain.Product;
import com.ixnomex.system.domain.SellerProfiles;
import com.ixnomex.system.domain.Skus;
import com.ixnomex.system.domain.dto.ProductDTO;
import com.ixnomex.system.domain.dto.ProductListPageDTO;
import com.ixnomex.system.domain.dto.SkuDTO;
import com.ixnomex.system.domain.dto.SkuV2DTO;
import com.ixnomex.system.domain.ro.ProductListAddRO;
import com.ixnomex.system.domain.ro.ProductListUpdateRO;
import com.ixnomex.system.domain.ro.ProductPageRO;
import com.ixnomex.system.domain.ro.ProductSourceInfoRO;
import com.ixnomex.system.domain.ro.SellerProfilesPageRO;
import com.ixnomex.system.domain.vo.ProductPageVO;
import com.ixnomex.system.domain.vo.ProductVO;
import com.ixnomex.system.domain.vo.SellerProfilesPageVO;
import com.ixnomex.system.mapper.SellerProfilesMapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Products and their SKUs.
 */
@SpringBootTest
class ProductServiceTest {

    @Autowired
    private IProductService productService;
    @Autowired
    private ISkusService skusService;
    @Autowired
    private SellerProfilesMapper sellerProfilesMapper;
    @Autowired
    private ISellerProfilesService sellerProfilesService;
    /**
     * Raw SQL access, used to write a product_detail row, which none of the services called here
     * creates.
     */
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Builds one SKU tree node, where first is the top-level value and second its children. With
     * no seconds passed, Arrays.asList yields an empty list, which is how Blue ends up with no
     * children.
     */
    private static SkuV2DTO.SkuNode node(String first, String... seconds) {
        SkuV2DTO.SkuNode node = new SkuV2DTO.SkuNode();
        node.setFirst(first);
        node.setSecond(Arrays.asList(seconds));
        return node;
    }

    /**
     * Builds a source entry with productSource fixed at 1. The link is what the edit duplicate
     * check compares, and sourceProductId is read back by the first test.
     */
    private static ProductSourceInfoRO source(String link, String sourceProductId) {
        ProductSourceInfoRO source = new ProductSourceInfoRO();
        source.setProductSource(1);
        source.setProductLink(link);
        source.setSourceProductId(sourceProductId);
        return source;
    }

    /**
     * Inserts a seller profile straight through the mapper with applyMultiProducts set to 1, and
     * returns the id that the insert fills in on the entity. The brand is what info and page
     * results report back for products of this profile.
     */
    private Long sellerProfile(String brand) {
        SellerProfiles profile = SellerProfiles.builder().brand(brand).applyMultiProducts(1).build();
        sellerProfilesMapper.insert(profile);
        return profile.getId();
    }

    /**
     * Adds a product and returns its stored row. getOne by profile and name finds exactly one row
     * because add refuses a second product with the same name in a profile, as the last assertion
     * of the edit test shows.
     */
    private Product addProduct(Long sellerProfileId, String name, String link) {
        assertThat(productService.add(ProductListAddRO.builder().sellerProfileId(sellerProfileId).productName(name)
                .englishProductName(name + "_en").productCategoryList(Collections.singletonList("Beauty"))
                .skuList(Arrays.asList(node("Red", "S", "M"), node("Blue")))
                .useSkuList(Collections.singletonList(node("Red", "S")))
                .productSourceInfoList(Collections.singletonList(source(link, name + "_src")))
                .build())).isTrue();
        return productService.getOne(Wrappers.lambdaQuery(Product.class).eq(Product::getSellerProfileId, sellerProfileId)
                .eq(Product::getProductName, name));
    }

    @Test
    void addsAProductWithItsSkusAndSourcesAndReadsItBack() {
        Long profileId = sellerProfile("pd4_brand_p");
        Product product = addProduct(profileId, "pd4_product_p", "https://shop.test/pd4_p");
        // The request carries no data source, yet the stored row reads 1, so add sets it.
        assertThat(product.getDataSource()).isEqualTo(1);

        // getInfo gathers the product together with its seller profile, categories, SKU tree, used
        // SKUs and sources in one result.
        ProductVO info = productService.getInfo(product.getId());
        assertThat(info.getSellerProfilesVO().getBrand()).isEqualTo("pd4_brand_p");
        SellerProfilesPageRO profiles = new SellerProfilesPageRO();
        profiles.setBrand("pd4_brand_p");
        // Cross-checks that the profile page query filtered by brand returns exactly the profile
        // made above.
        assertThat(sellerProfilesService.queryPage(profiles)).extracting(SellerProfilesPageVO::getId, SellerProfilesPageVO::getBrand)
                .containsExactly(tuple(profileId, "pd4_brand_p"));
        assertThat(info.getProductCategoryList()).containsExactly("Beauty");
        // The stored SKU rows are regrouped into nodes by first value. Blue, which had no
        // children, comes back with an empty list rather than null.
        assertThat(info.getSkuList()).extracting(SkuV2DTO.SkuNode::getFirst, SkuV2DTO.SkuNode::getSecond)
                .containsExactlyInAnyOrder(tuple("Red", Arrays.asList("S", "M")),
                        tuple("Blue", Collections.emptyList()));
        assertThat(info.getUseSkuList()).singleElement().satisfies(n -> {
            assertThat(n.getFirst()).isEqualTo("Red");
            assertThat(n.getSecond()).containsExactly("S");
        });
        assertThat(info.getProductSourceInfoList()).singleElement()
                .satisfies(s -> assertThat(s.getSourceProductId()).isEqualTo("pd4_product_p_src"));

        // Red has two rows, so it is keyed by its text; Blue has one row, keyed by the row id
        List<Skus> rows = skusService.list(Wrappers.lambdaQuery(Skus.class).eq(Skus::getProductId, product.getId()));
        Long blueId = rows.stream().filter(r -> r.getFirst().equals("Blue")).findFirst().get().getId();
        List<ValueLabel> options = skusService.getSkusList(product.getId());
        // Example: rows Red/S, Red/M and Blue give two options. One is Red with children S and M,
        // and the other carries the Blue row id as a string.
        assertThat(options).extracting(ValueLabel::getValue).containsExactlyInAnyOrder("Red", String.valueOf(blueId));
        assertThat(options).filteredOn(o -> o.getLabel().equals("Red")).singleElement()
                .satisfies(o -> assertThat(o.getChildren()).extracting(ValueLabel::getLabel).containsExactly("S", "M"));

        ProductPageRO pageRO = new ProductPageRO();
        pageRO.setSellerProfileId(profileId);
        // pageQuery filtered by seller profile returns only this product. A freshly added product
        // reads 1 for ttPushTemplateStatus, and its source list is attached.
        List<ProductPageVO> page = productService.pageQuery(pageRO);
        assertThat(page).singleElement().satisfies(p -> {
            assertThat(p.getBrand()).isEqualTo("pd4_brand_p");
            assertThat(p.getTtPushTemplateStatus()).isEqualTo(1);
            assertThat(p.getProductSourceInfoList()).hasSize(1);
        });
        ProductListPageDTO listDTO = new ProductListPageDTO();
        listDTO.setSellerProfileId(profileId);
        assertThat(productService.pageListV2(listDTO)).extracting(ProductDTO::getBrand).containsExactly("pd4_brand_p");
        // pageListByYcloud lists only products that have a product_detail row: empty before the
        // insert below, then exactly this product.
        assertThat(productService.pageListByYcloud(listDTO)).isEmpty();
        jdbc.update("INSERT INTO product_detail (product_id) VALUES (?)", product.getId());
        assertThat(productService.pageListByYcloud(listDTO)).extracting(ProductDTO::getId).containsExactly(product.getId());
        // allProduct may return rows from other tests, so only membership is checked.
        assertThat(productService.allProduct(1)).extracting(ProductDTO::getId).contains(product.getId());
        // pageProduct takes page 1, size 10 and a name keyword, and finds the product by its name.
        assertThat(productService.pageProduct(1, 10, "pd4_product_p").getData().getRecords())
                .extracting(Product::getId).containsExactly(product.getId());

        // An id that no test creates makes getInfo return null rather than throw.
        assertThat(productService.getInfo(4009999001L)).isNull();
    }

    @Test
    void editReplacesTheSkusAndSourcesAndChecksDuplicates() {
        Long profileId = sellerProfile("pd4_brand_q");
        Product product = addProduct(profileId, "pd4_product_q", "https://shop.test/pd4_q");
        // adding checks links only within the request, so a second product may take the same link
        addProduct(profileId, "pd4_product_q2", "https://shop.test/pd4_q_new");

        // Edit replaces the whole SKU tree, used SKUs and source list. Afterwards only Green with
        // XL remains, and the single source is the new link.
        assertThat(productService.edit(ProductListUpdateRO.builder().id(product.getId()).sellerProfileId(profileId)
                .productName("pd4_product_q_new").skuList(Collections.singletonList(node("Green", "XL")))
                .useSkuList(Collections.singletonList(node("Green", "XL")))
                .productSourceInfoList(Collections.singletonList(source("https://shop.test/pd4_q_new", "pd4_q_new")))
                .build())).isTrue();
        ProductVO info = productService.getInfo(product.getId());
        assertThat(info.getProductName()).isEqualTo("pd4_product_q_new");
        assertThat(info.getUseSkuList()).extracting(SkuV2DTO.SkuNode::getFirst).containsExactly("Green");
        assertThat(info.getSkuList()).hasSize(1);
        assertThat(info.getProductSourceInfoList()).singleElement()
                .satisfies(s -> assertThat(s.getProductLink()).isEqualTo("https://shop.test/pd4_q_new"));

        // Renaming to the name of another product in the same profile is refused.
        assertThatThrownBy(() -> productService.edit(ProductListUpdateRO.builder().id(product.getId()).sellerProfileId(profileId)
                .productName("pd4_product_q2").skuList(Collections.singletonList(node("Green"))).useSkuList(Collections.emptyList()).build()))
                .isInstanceOf(BaseException.class).hasMessage("商品名称不能重复");
        // Two nodes with the same first value count as duplicate SKUs.
        assertThatThrownBy(() -> productService.edit(ProductListUpdateRO.builder().id(product.getId()).sellerProfileId(profileId)
                .skuList(Arrays.asList(node("Green"), node("Green"))).useSkuList(Collections.emptyList()).build()))
                .isInstanceOf(BaseException.class).hasMessage("当前商品存在重复的SKU");
        // editing finds the link that the product shares with the other product
        assertThatThrownBy(() -> productService.edit(ProductListUpdateRO.builder().id(product.getId()).sellerProfileId(profileId)
                .skuList(Collections.singletonList(node("Green"))).useSkuList(Collections.emptyList())
                .productSourceInfoList(Collections.singletonList(source("https://shop.test/pd4_q_new", "pd4_q_new")))
                .build()))
                .isInstanceOf(BaseException.class).hasMessage("产品链接-不能重复");
        // Adding a product under an existing name in the same profile fails with the same message
        // as edit. add throws, so the helper's assertion that it returned true is never reached.
        assertThatThrownBy(() -> addProduct(profileId, "pd4_product_q2", "https://shop.test/pd4_q3"))
                .isInstanceOf(BaseException.class).hasMessage("商品名称不能重复");
    }

    @Test
    void convertsSkuNodesWithRowIdsToRowsAndBack() {
        SkuDTO.SkuNode red = new SkuDTO.SkuNode();
        red.setFirst("Red");
        red.setSecond(Arrays.asList(new KeyValue(4001001L, "S"), new KeyValue(null, "M")));
        SkuDTO.SkuNode blue = new SkuDTO.SkuNode();
        blue.setFirst("Blue");
        blue.setSecond(Collections.emptyList());

        List<Skus> rows = SkusConvertor.skuNodeToSkus(Arrays.asList(red, blue), 4001002L);
        assertThat(rows).extracting(Skus::getId, Skus::getFirst, Skus::getSecond, Skus::getProductId).containsExactly(
                tuple(4001001L, "Red", "S", 4001002L),
                tuple(null, "Red", "M", 4001002L),
                tuple(null, "Blue", null, 4001002L));
        assertThat(SkusConvertor.skusToSkuNode(rows)).extracting(SkuDTO.SkuNode::getFirst, n -> n.getSecond().size())
                .containsExactlyInAnyOrder(tuple("Red", 2), tuple("Blue", 0));
    }
}
