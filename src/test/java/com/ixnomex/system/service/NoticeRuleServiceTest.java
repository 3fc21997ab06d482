/*
 * Inserts one enabled and one disabled notice rule and checks that the title search with no
 * keyword returns the enabled rule as an id/name pair and never the disabled one.
 */
package com.ixnomex.system.service;

import com.ixnomex.system.domain.ro.NoticeRuleTitleSearchByKeywordRO;
import com.ixnomex.system.domain.vo.SearchByKeywordVO;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Notice rule title search (every enabled rule as an id/title pair).
 */
@SpringBootTest
class NoticeRuleServiceTest {

    @Autowired
    private INoticeRuleService service;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void titleSearchListsEnabledRulesOnly() {
        // Deleting first keeps the fixed ids insertable on every run.
        jdbc.update("DELETE FROM notice_rule WHERE id IN (614011, 614012)");
        jdbc.update("INSERT INTO notice_rule (id, title, flag_style, cooperation_status, status) VALUES "
                + "(614011, 'nt6_enabled', 1, 12, 1), (614012, 'nt6_disabled', 1, 12, 0)");

        // The empty request carries no keyword, so every enabled rule comes back, including rows
        // from other tests. For that reason the checks look for the two ids instead of comparing
        // the whole list.
        List<SearchByKeywordVO> found = service.titleSearchByKeyword(new NoticeRuleTitleSearchByKeywordRO());
        assertTrue(found.stream().anyMatch(vo -> vo.getId() == 614011L && "nt6_enabled".equals(vo.getName())));
        assertFalse(found.stream().anyMatch(vo -> vo.getId() == 614012L));
    }
}
