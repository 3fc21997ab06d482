/*
 * Drives TtsRecordAddValidationStrategy.validate for new sample records on one seller's products.
 * The test inserts a seller profile and two products, then checks a valid request, the address
 * field rules and the no-address case. It also checks existing TtsRecord rows that block or allow
 * a new one. Each record scenario uses its own creator id, so records inserted for one check do
 * not affect the others.
 */
package com.ixnomex.system.strategy;

import com.ixnomex.common.exception.base.BaseException;
import com.ixnomex.system.domain.Product;
import com.ixnomex.system.domain.SellerProfiles;
import com.ixnomex.system.domain.TtsRecord;
import com.ixnomex.system.domain.ro.TtsRecordAddRO;
import com.ixnomex.system.mapper.ProductMapper;
import com.ixnomex.system.mapper.SellerProfilesMapper;
import com.ixnomex.system.mapper.TtsRecordMapper;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThatCode;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Pre-validation of a new sample record.
 */
@SpringBootTest
class TtsRecordAddValidationStrategyTest {

    @Autowired
    private TtsRecordAddValidationStrategy strategy;
    @Autowired
    private SellerProfilesMapper sellerProfilesMapper;
    @Autowired
    private ProductMapper productMapper;
    @Autowired
    private TtsRecordMapper ttsRecordMapper;

    /**
     * Inserts through the mapper and returns the id set on the entity by the insert.
     */
    private Long product(Long sellerProfileId, String name) {
        Product product = Product.builder().sellerProfileId(sellerProfileId).productName(name).build();
        productMapper.insert(product);
        return product.getId();
    }

    /**
     * The handle is built from the id, e.g. 4031002 gives pd4_handle_4031002, matching the handles
     * of the records inserted later. All address fields are filled, so only the field a test
     * blanks can fail.
     */
    private static TtsRecordAddRO ro(long creatorId, Long productId) {
        TtsRecordAddRO ro = new TtsRecordAddRO();
        ro.setTtsCreatorId(creatorId);
        ro.setCreatorHandle("pd4_handle_" + creatorId);
        ro.setProductId(productId);
        ro.setCreatorAddressName("Pat Doe");
        ro.setCreatorAddressProvince("CA");
        ro.setCreatorAddressCity("Los Angeles");
        ro.setCreatorAddress("1 Main St");
        ro.setCreatorAddressZipcode("90001");
        return ro;
    }

    @Test
    void acceptsANewRecordAndRejectsBadAddressesAndRunningCooperations() {
        // Both products belong to this seller, which has applyMultiProducts 0; the cross-product
        // check below runs under this setting.
        SellerProfiles profile = SellerProfiles.builder().brand("pd4_brand_v").applyMultiProducts(0).build();
        sellerProfilesMapper.insert(profile);
        Long productId = product(profile.getId(), "pd4_product_v");
        Long otherProductId = product(profile.getId(), "pd4_product_v2");

        assertThatCode(() -> strategy.validate(ro(4031001L, productId))).doesNotThrowAnyException();

        TtsRecordAddRO noName = ro(4031001L, productId);
        noName.setCreatorAddressName(" ");
        assertThatThrownBy(() -> strategy.validate(noName)).isInstanceOf(BaseException.class).hasMessage("收件人名称-不能为空");
        TtsRecordAddRO longZip = ro(4031001L, productId);
        // Eleven characters, one over the limit.
        longZip.setCreatorAddressZipcode("12345678901");
        assertThatThrownBy(() -> strategy.validate(longZip)).isInstanceOf(BaseException.class).hasMessage("邮编-长度不能超过10个字符");
        // No handle or address fields are set, yet with noAddress true validation passes, so the
        // address checks are skipped.
        TtsRecordAddRO noAddress = new TtsRecordAddRO();
        noAddress.setTtsCreatorId(4031001L);
        noAddress.setProductId(productId);
        noAddress.setNoAddress(true);
        assertThatCode(() -> strategy.validate(noAddress)).doesNotThrowAnyException();

        // the creator is waiting for the merchant's review on this product
        ttsRecordMapper.insert(TtsRecord.builder().ttsCreatorId(4031002L).creatorHandle("pd4_handle_4031002")
                .productId(productId).status(5).build());
        // Same creator and same product as the existing record, so the request is rejected as
        // already submitted.
        assertThatThrownBy(() -> strategy.validate(ro(4031002L, productId)))
                .isInstanceOf(BaseException.class).hasMessage("该商品与该达人已经提审过了");

        // the merchant allows one running cooperation per creator across its products
        ttsRecordMapper.insert(TtsRecord.builder().ttsCreatorId(4031003L).creatorHandle("pd4_handle_4031003")
                .productId(otherProductId).status(8).build());
        // The running record is on otherProductId, yet the request for productId is refused.
        assertThatThrownBy(() -> strategy.validate(ro(4031003L, productId)))
                .isInstanceOf(BaseException.class).hasMessage("商家已于该达人合作");
        // a finished cooperation does not block a new one
        ttsRecordMapper.insert(TtsRecord.builder().ttsCreatorId(4031004L).creatorHandle("pd4_handle_4031004")
                .productId(otherProductId).status(12).build());
        // Same setup as the blocked case except the status, so the status alone decides the
        // outcome.
        assertThatCode(() -> strategy.validate(ro(4031004L, productId))).doesNotThrowAnyException();
    }
}
