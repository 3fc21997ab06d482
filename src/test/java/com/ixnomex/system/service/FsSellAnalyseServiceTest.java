/*
 * Writes one sales-analysis row through the mapper and reads it back through the service by
 * creator uid, passing the uid as text although the row stores it as a Long.
 */
package com.ixnomex.system.service;

import com.ixnomex.system.domain.FsSellAnalyse;
import com.ixnomex.system.mapper.FsSellAnalyseMapper;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import java.math.BigDecimal;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Sales analysis by creator.
 */
@SpringBootTest
class FsSellAnalyseServiceTest {

    @Autowired
    private IFsSellAnalyseService service;

    @Autowired
    private FsSellAnalyseMapper mapper;

    @Test
    void findsTheSalesAnalysisOfOneCreatorByUid() {
        FsSellAnalyse row = new FsSellAnalyse();
        row.setId("pd4_sell_1");
        row.setUid(4001101L);
        row.setAwemeCount(12L);
        row.setRegion("US");
        row.setVideoSaleAmount(new BigDecimal("1234.50"));
        mapper.insert(row);

        // The lookup takes the uid as a string, and the row saved just above under 4001101 must
        // come back with its fields unchanged.
        FsSellAnalyse found = service.selectFsSellAnalyseByUId("4001101");
        assertThat(found.getId()).isEqualTo("pd4_sell_1");
        assertThat(found.getAwemeCount()).isEqualTo(12L);
        assertThat(found.getRegion()).isEqualTo("US");
        // isEqualByComparingTo ignores scale, so the stored 1234.50 matches 1234.5.
        assertThat(found.getVideoSaleAmount()).isEqualByComparingTo("1234.5");

        // A uid with no row yields null rather than an exception.
        assertThat(service.selectFsSellAnalyseByUId("4001199")).isNull();
    }
}
