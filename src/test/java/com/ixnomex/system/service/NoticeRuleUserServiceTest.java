/*
 * Seeds rule 614001 (enabled, cooperation status 12) and rule 614002 (disabled, cooperation status
 * 13) before each test. Initializing as a signed-in user gives that user a switched-on row for
 * every rule. Only enabled rules then count as matching, and getNoticeRuleIdByCondition maps a
 * user and cooperation status to a rule id or null. toggleStatus flips one notice_rule_user row by
 * its id, and listQuery, matching and lookup all follow the flip.
 */
package com.ixnomex.system.service;

import com.ixnomex.SignIn;
import com.ixnomex.system.domain.ro.NoticeRuleListQueryRO;
import com.ixnomex.system.domain.vo.NoticeRuleListQueryVO;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * A user's notice rules: list, initialize, toggle, matching rules.
 */
@SpringBootTest
class NoticeRuleUserServiceTest {

    private static final long USER = 6041L;
    private static final long TOGGLING_USER = 6042L;
    /**
     * ENABLED_RULE has status 1 and cooperation status 12; DISABLED_RULE has status 0 and
     * cooperation status 13. TOGGLED_ROW is the id of the user row inserted by the toggle test.
     */
    private static final long ENABLED_RULE = 614001L;
    private static final long DISABLED_RULE = 614002L;
    private static final long TOGGLED_ROW = 614101L;

    @Autowired
    private INoticeRuleUserService service;
    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void data() {
        // User rows are deleted before the rules they point to.
        jdbc.update("DELETE FROM notice_rule_user WHERE user_id IN (6041, 6042)");
        jdbc.update("DELETE FROM notice_rule WHERE id IN (614001, 614002)");
        jdbc.update("INSERT INTO notice_rule (id, title, flag_style, cooperation_status, status) VALUES "
                + "(614001, 'nt6_done', 3, 12, 1), (614002, 'nt6_stopped', 3, 13, 0)");
    }

    @Test
    void initializeGivesTheSignedInUserEveryRuleSwitchedOn() {
        // The call runs as the signed-in user. The result can include rules from other tests,
        // which the filter below drops.
        List<NoticeRuleListQueryVO> rows = SignIn.user(USER, "nt6_alice")
                .call(() -> service.initializeNoticeMessage(query(USER)));

        List<NoticeRuleListQueryVO> mine = rows.stream()
                .filter(row -> row.getRuleId() == ENABLED_RULE || row.getRuleId() == DISABLED_RULE)
                .collect(Collectors.toList());
        assertEquals(2, mine.size());
        // The two rows come back with 614001 before 614002.
        assertEquals("nt6_done", mine.get(0).getTitle());
        assertEquals("nt6_stopped", mine.get(1).getTitle());
        // Every rule, the disabled one too, gets a switched-on row for the user.
        assertTrue(mine.stream().allMatch(row -> row.getStatus() == 1));
        // only the enabled rule matches, for its cooperation status
        assertTrue(isMatching(USER, ENABLED_RULE));
        assertFalse(isMatching(USER, DISABLED_RULE));
        // Cooperation status 12 leads to the enabled rule. Status 13 belongs only to the disabled
        // rule, so the lookup returns null.
        assertEquals(ENABLED_RULE, service.getNoticeRuleIdByCondition(USER, 12));
        assertNull(service.getNoticeRuleIdByCondition(USER, 13));
    }

    @Test
    void toggleSwitchesTheUsersRuleOffAndOnAgain() {
        jdbc.update("INSERT INTO notice_rule_user (id, user_id, rule_id, status) VALUES (614101, 6042, 614001, 1)");

        // toggleStatus returns the number of rows changed, which is 1 for each flip of the
        // existing row.
        assertEquals(1, service.toggleStatus(TOGGLED_ROW));
        assertEquals(0, service.listQuery(query(TOGGLING_USER)).get(0).getStatus());
        // Once the row is switched off it no longer matches, and status 12 yields no rule.
        assertFalse(isMatching(TOGGLING_USER, ENABLED_RULE));
        assertNull(service.getNoticeRuleIdByCondition(TOGGLING_USER, 12));

        assertEquals(1, service.toggleStatus(TOGGLED_ROW));
        assertEquals(1, service.listQuery(query(TOGGLING_USER)).get(0).getStatus());
        assertEquals(ENABLED_RULE, service.getNoticeRuleIdByCondition(TOGGLING_USER, 12));
        // an unknown row changes nothing
        assertEquals(0, service.toggleStatus(6099999L));
    }

    /**
     * Scans every matching user/rule pair for this one pair.
     */
    private boolean isMatching(long userId, long ruleId) {
        return service.getMatchingNoticeRuleInfos().stream()
                .anyMatch(info -> info.getUserId() == userId && info.getRuleId() == ruleId);
    }

    private static NoticeRuleListQueryRO query(long userId) {
        NoticeRuleListQueryRO ro = new NoticeRuleListQueryRO();
        ro.setUserId(userId);
        return ro;
    }
}
