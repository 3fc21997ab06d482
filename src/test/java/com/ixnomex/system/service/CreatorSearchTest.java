/*
 * Indexes three creator documents straight into the tt_creator_data Elasticsearch index before
 * each test, then checks ICreatorService.search for sort order, paging, field binding and each
 * filter. Every query except the paging test goes through the search helper. That helper first
 * sets the handle filter "cr2_s_", so only these three documents can match, and then lets the
 * lambda add or clear filters.
 */
package com.ixnomex.system.service;

import com.ixnomex.common.core.page.TableDataInfo;
import com.ixnomex.system.domain.dto.CreatorSearchDTO;
import com.ixnomex.system.domain.ro.CreatorSearchRO;
import org.elasticsearch.action.index.IndexRequest;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Creator search in Elasticsearch (ICreatorService.search) over the tt_creator_data index.
 */
@SpringBootTest
class CreatorSearchTest {

    @Autowired
    private ICreatorService creatorService;
    @Autowired
    private RestHighLevelClient client;

    @BeforeEach
    void index() throws IOException {
        // The numbers give each filter its own set of hits. By fans: beta 60000, then alpha 20000,
        // then gamma 3000. By median views: alpha 1500, beta 500, gamma 20000. Beta is the only
        // one without an email.
        put(2050001L, "cr2_s_alpha", "Alpha Cooks", "a@cr2.test", 20000, 1500);
        put(2050002L, "cr2_s_beta", "Beta Plays", null, 60000, 500);
        put(2050003L, "cr2_s_gamma", "Gamma Cooks", "g@cr2.test", 3000, 20000);
    }

    private void put(long id, String handle, String name, String email, int fans, int views) throws IOException {
        Map<String, Object> doc = new HashMap<>();
        doc.put("tts_creator_id", id);
        doc.put("creator_handle", handle);
        doc.put("creator_username", name);
        // A HashMap accepts the null, so beta's document holds an email key with no value, and the
        // contract filter must leave it out.
        doc.put("email", email);
        doc.put("author_fans", fans);
        doc.put("creator_video_med_view_cnt", views);
        doc.put("creator_gmv_range_28d", "1K-10K");
        // The document id is built from the creator id, so running the setup before every test
        // overwrites these documents instead of adding new ones.
        client.index(new IndexRequest("tt_creator_data").id("cr2_" + id).source(doc), RequestOptions.DEFAULT);
    }

    @SuppressWarnings("unchecked")
    private List<CreatorSearchDTO> search(Consumer<CreatorSearchRO> filter) {
        CreatorSearchRO ro = new CreatorSearchRO();
        ro.setCreatorHandle("cr2_s_");
        filter.accept(ro);
        // getRows is not typed to the DTO, hence the unchecked cast.
        return (List<CreatorSearchDTO>) creatorService.search(ro).getRows();
    }

    private static List<String> handles(List<CreatorSearchDTO> rows) {
        return rows.stream().map(CreatorSearchDTO::getCreatorHandle).toList();
    }

    @Test
    void searchPagesMostFollowedFirstAndBindsTheDocument() {
        CreatorSearchRO ro = new CreatorSearchRO();
        ro.setCreatorHandle("cr2_s_");
        // With 3 hits and page size 2, page 1 holds the two with the most fans: beta (60000) and
        // alpha (20000). The total still counts all 3.
        ro.setPageSize(2);
        TableDataInfo page = creatorService.search(ro);
        assertThat(page.getTotal()).isEqualTo(3);
        @SuppressWarnings("unchecked")
        List<CreatorSearchDTO> rows = (List<CreatorSearchDTO>) page.getRows();
        assertThat(handles(rows)).containsExactly("cr2_s_beta", "cr2_s_alpha");
        CreatorSearchDTO alpha = rows.get(1);
        assertThat(alpha.getTtsCreatorId()).isEqualTo(2050001L);
        assertThat(alpha.getCreatorMail()).isEqualTo("a@cr2.test");
        // The fans count was indexed as an int but binds to the DTO as the String "20000".
        assertThat(alpha.getAuthorFans()).isEqualTo("20000");
        assertThat(alpha.getCreatorGmvRange28d()).isEqualTo("1K-10K");
        // The same request object is reused, so only the page number changes; page 2 holds the
        // remaining gamma.
        ro.setPageNum(2);
        assertThat(handles((List<CreatorSearchDTO>) creatorService.search(ro).getRows())).containsExactly("cr2_s_gamma");
    }

    @Test
    void filtersNarrowTheHits() {
        assertThat(handles(search(ro -> ro.setAuthorFans("1万-5万")))).containsExactly("cr2_s_alpha");
        assertThat(handles(search(ro -> ro.setAuthorFans("5万")))).containsExactly("cr2_s_beta");
        // Only alpha's 1500 views fall in 1K-10K; beta's 500 and gamma's 20000 fall outside.
        assertThat(handles(search(ro -> ro.setCreatorVideoMedViewCnt("1K-10K")))).containsExactly("cr2_s_alpha");
        assertThat(handles(search(ro -> ro.setContract("email")))).containsExactly("cr2_s_alpha", "cr2_s_gamma");
        // The lower-case "cooks" still matches "Alpha Cooks" and "Gamma Cooks". Alpha comes first
        // on fans, 20000 against 3000.
        assertThat(handles(search(ro -> ro.setCreatorUserName("cooks")))).containsExactly("cr2_s_alpha", "cr2_s_gamma");
        assertThat(handles(search(ro -> {
            // The handle filter is cleared so the id list alone limits the hits. Ordering by
            // median views puts gamma (20000) before beta (500).
            ro.setCreatorHandle(null);
            ro.setTtsCreatorIds(List.of(2050003L, 2050002L));
            ro.setOrderBy("creator_video_med_view_cnt");
        }))).containsExactly("cr2_s_gamma", "cr2_s_beta");
        // A query with no hits returns an empty list, not null.
        assertThat(search(ro -> ro.setCreatorHandle("cr2_s_nobody"))).isEmpty();
    }
}
