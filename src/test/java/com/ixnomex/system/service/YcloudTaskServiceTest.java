/*
 * Checks the Ycloud task page query and the task status update against seeded rows. data inserts
 * two tasks, plus two creators of the first task, all with ids in 7002900–7002999. mine pages
 * through queryPage and keeps only that id range, and the status test reads the tables back with
 * JdbcTemplate.
 */
package com.ixnomex.system.service;

import com.ixnomex.system.domain.ro.YcloudTaskPageRO;
import com.ixnomex.system.domain.vo.YcloudTaskPageVO;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;
import java.util.stream.Collectors;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Ycloud tasks: page, status (IYcloudTaskService).
 */
@SpringBootTest
class YcloudTaskServiceTest {

    private static final long TASK = 7002901L;
    private static final long OTHER_TASK = 7002902L;

    @Autowired
    private IYcloudTaskService service;
    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void data() {
        // Creators are deleted before their tasks, then both are re-inserted with fixed ids, so
        // every test starts from the same rows.
        jdbc.update("DELETE FROM ycloud_task_creator WHERE task_id BETWEEN 7002900 AND 7002999");
        jdbc.update("DELETE FROM ycloud_task WHERE id BETWEEN 7002900 AND 7002999");
        jdbc.update("INSERT INTO ycloud_task (id, name, task_status) VALUES (?, 'ws7_29a', 0), (?, 'ws7_29b', 1)", TASK, OTHER_TASK);
        jdbc.update("INSERT INTO ycloud_task_creator (id, task_id, creator_handle, task_status, status) "
                + "VALUES (7002911, ?, 'ws7_29c', 0, 1), (7002912, ?, 'ws7_29d', 0, 0)", TASK, TASK);
    }

    private List<YcloudTaskPageVO> mine(Integer taskStatus) {
        YcloudTaskPageRO ro = new YcloudTaskPageRO();
        ro.setTaskStatus(taskStatus);
        // Integer division drops the last two digits, e.g. 7002901 / 100 = 70029, so rows from
        // other data in the shared tables are ignored.
        return service.queryPage(ro).stream().filter(t -> t.getId() / 100 == 70029).collect(Collectors.toList());
    }

    @Test
    void pageFiltersByStatusNewestFirst() {
        // With no status filter both tasks appear, OTHER_TASK before TASK; filter 0 keeps only
        // TASK.
        assertThat(mine(null)).extracting(YcloudTaskPageVO::getName).containsExactly("ws7_29b", "ws7_29a");
        List<YcloudTaskPageVO> waiting = mine(0);
        assertThat(waiting).extracting(YcloudTaskPageVO::getId).containsExactly(TASK);
        assertThat(waiting.get(0).getTaskStatus()).isZero();
        assertThat(waiting.get(0).getCreateTime()).isNotNull();
    }

    @Test
    void statusChangeOfATaskMarksItsActiveCreators() {
        assertThat(service.updateTaskStatusById(TASK, 2)).isTrue();
        assertThat(jdbc.queryForObject("SELECT task_status FROM ycloud_task WHERE id = ?", Integer.class, TASK)).isEqualTo(2);
        // Only the creator inserted with status 1 gets task_status 1; the one with status 0 keeps
        // 0.
        assertThat(jdbc.queryForList("SELECT task_status FROM ycloud_task_creator WHERE task_id = ? ORDER BY id", Integer.class, TASK))
                .containsExactly(1, 0);

        // An id inside the cleaned range that was never inserted yields false.
        assertThat(service.updateTaskStatusById(7002999L, 2)).isFalse();
        // a task without creators changes its status but reports false
        assertThat(service.updateTaskStatusById(OTHER_TASK, 3)).isFalse();
        assertThat(jdbc.queryForObject("SELECT task_status FROM ycloud_task WHERE id = ?", Integer.class, OTHER_TASK)).isEqualTo(3);
    }
}
