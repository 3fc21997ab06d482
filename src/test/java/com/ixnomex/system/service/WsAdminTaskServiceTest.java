/*
 * Exercises the WhatsApp task spreadsheet upload end to end. Each test seeds a creator and two
 * connected accounts with JDBC, builds an xlsx in memory, and calls fileUpload with chosen account
 * ids and an application scene. It then checks the counts in the returned CreatorUploadVO, the
 * rows written to ws_admin_task_creator, and the failed rows read back by upload id. All test data
 * uses the 'ws7_26' handle prefix or fixed ids, so the cleanup removes only this test's rows.
 */
package com.ixnomex.system.service;

import com.alibaba.excel.EasyExcel;
import com.ixnomex.common.core.domain.template.WsAdminTaskUploadFailTemplate;
import com.ixnomex.common.exception.base.BaseException;
import com.ixnomex.system.domain.vo.CreatorUploadVO;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * WhatsApp task upload and failed rows (IWsAdminTaskService).
 */
@SpringBootTest
class WsAdminTaskServiceTest {

    private static final long CREATOR = 7002601L;
    private static final long ACCOUNT_A = 7002611L;
    private static final long ACCOUNT_B = 7002612L;
    /**
     * The id of a task row that one test inserts as the newest of the day, so that the next task's
     * name is numbered after it.
     */
    private static final long LATEST_TASK = 7002690L;

    @Autowired
    private IWsAdminTaskService service;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Bindings and chat tasks are cleared by handle prefix, while the creator, the task and the
     * accounts are cleared by id. Clearing them first lets the inserts below reuse the same ids on
     * every run. The inserts leave one creator, ws7_26anna, and two CONNECTED accounts whose phone
     * numbers later show up as send_account.
     */
    @BeforeEach
    void data() {
        jdbc.update("DELETE FROM ws_admin_task_creator WHERE creator_handle LIKE 'ws7_26%'");
        jdbc.update("DELETE FROM ws_chat_message_task WHERE creator_handle LIKE 'ws7_26%'");
        jdbc.update("DELETE FROM tt_creator_data WHERE tts_creator_id = ?", CREATOR);
        jdbc.update("DELETE FROM ws_admin_task WHERE id = ?", LATEST_TASK);
        jdbc.update("DELETE FROM ws_account WHERE id IN (?, ?)", ACCOUNT_A, ACCOUNT_B);
        jdbc.update("INSERT INTO tt_creator_data (tts_creator_id, creator_handle, creator_uid) VALUES (?, 'ws7_26anna', 'ws7_uid26')", CREATOR);
        jdbc.update("INSERT INTO ws_account (id, phone_number, status) VALUES (?, '+17700261100', 'CONNECTED'), (?, '+17700261200', 'CONNECTED')",
                ACCOUNT_A, ACCOUNT_B);
    }

    /**
     * EasyExcel takes headers as one list per column, so each header name is wrapped in a
     * single-element list. The rows are then written under those headers. The result is posted as
     * the multipart part "file" with no content type, so only the file name and the bytes reach
     * the service.
     */
    static MockMultipartFile sheet(String name, List<String> head, List<List<Object>> rows) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        EasyExcel.write(out).head(head.stream().map(Collections::singletonList).collect(Collectors.toList()))
                .sheet().doWrite(rows);
        return new MockMultipartFile("file", name, null, out.toByteArray());
    }

    /**
     * The header order is fixed as handle first, then phone number. Calling it with no rows yields
     * a header-only sheet.
     */
    private static MockMultipartFile tasks(List<Object>... rows) {
        return sheet("tasks.xlsx", Arrays.asList("达人Handle", "电话号码"), Arrays.asList(rows));
    }

    @Test
    void uploadBindsValidCreatorsToTheChosenAccountAndKeepsFailedRows() throws Exception {
        // the latest task of the day numbers the next one
        String today = LocalDate.now().toString();
        // Setting create_time an hour ahead makes this the latest task. Its name ends in ":41", so
        // the upload below is expected to create a task named with ":42".
        jdbc.update("INSERT INTO ws_admin_task (id, name, create_time) VALUES (?, ?, NOW() + INTERVAL 1 HOUR)",
                LATEST_TASK, "ycTask:" + today + ":41");
        // Of the three rows, only the first is valid. The second repeats the creator with a number
        // lacking "+" and fails the phone rule. The third names a handle that has no row in
        // tt_creator_data.
        CreatorUploadVO vo = service.fileUpload(tasks(
                        Arrays.asList("ws7_26anna", "+17700260001"),
                        Arrays.asList("ws7_26anna", "7700260001"),
                        Arrays.asList("ws7_26nobody", "+17700260002")),
                Collections.singletonList(ACCOUNT_A), 13);

        // One valid row and two rejected rows give counts of 1 and 2.
        assertThat(vo.getSuccessCount()).isEqualTo(1);
        assertThat(vo.getFailedCount()).isEqualTo(2);
        List<Map<String, Object>> bindings = jdbc.queryForList(
                "SELECT c.*, t.name AS task_name FROM ws_admin_task_creator c JOIN ws_admin_task t ON t.id = c.task_id WHERE c.tts_creator_id = ?",
                CREATOR);
        assertThat(bindings).hasSize(1);
        Map<String, Object> binding = bindings.get(0);
        assertThat(binding.get("ws_id")).isEqualTo(ACCOUNT_A);
        // send_account is copied from the chosen account's phone_number and creator_uid from
        // tt_creator_data. creator_account keeps the number as uploaded, and application_scene is
        // the argument 13.
        assertThat(binding.get("send_account")).isEqualTo("+17700261100");
        assertThat(binding.get("creator_uid")).isEqualTo("ws7_uid26");
        assertThat(binding.get("creator_account")).isEqualTo("+17700260001");
        assertThat(binding.get("application_scene")).isEqualTo(13);
        assertThat(binding.get("status")).isEqualTo(1);
        assertThat(binding.get("bind_source")).isEqualTo(1);
        assertThat(binding.get("task_name")).isEqualTo("ycTask:" + today + ":42");
        // Removes the latest task again so that uploads in the other tests are not numbered after
        // it.
        jdbc.update("DELETE FROM ws_admin_task WHERE id = ?", LATEST_TASK);

        List<WsAdminTaskUploadFailTemplate> failed = service.getFileUploadFailData(vo.getUploadId());
        // Failed rows are stored under the upload id and returned in sheet order: first the bad
        // phone number, then the unknown handle.
        assertThat(failed).extracting(WsAdminTaskUploadFailTemplate::getFailReason)
                .containsExactly("电话号码不符合要求", "ws7_26nobody在数据库中不存在");
    }

    @Test
    void creatorsInvitedBeforeFromAnotherAccountAreBoundToThatAccountTooAndInvitedNumbersFail() throws Exception {
        // Two earlier chat tasks already reached anna at +17700260009, one from each account's
        // number, with scene 13.
        jdbc.update("INSERT INTO ws_chat_message_task (tts_creator_id, creator_handle, creator_account, send_account, application_scene) "
                + "VALUES (?, 'ws7_26anna', '+17700260009', '+17700261100', 13), (?, 'ws7_26anna', '+17700260009', '+17700261200', 13)",
                CREATOR, CREATOR);

        // both accounts are chosen, and each is bound once
        CreatorUploadVO vo = service.fileUpload(tasks(
                        Arrays.asList("ws7_26anna", "+17700260001"),
                        Arrays.asList("ws7_26anna", "+17700260009")),
                Arrays.asList(ACCOUNT_A, ACCOUNT_B), 5);

        // The +17700260001 row succeeds. The +17700260009 row fails because that number was
        // already invited.
        assertThat(vo.getSuccessCount()).isEqualTo(1);
        assertThat(service.getFileUploadFailData(vo.getUploadId()))
                .extracting(WsAdminTaskUploadFailTemplate::getFailReason)
                .containsExactly("达人：ws7_26anna,电话号码：+17700260009已首次邀约");
        List<Map<String, Object>> bindings = jdbc.queryForList(
                "SELECT ws_id, send_account, bind_source, application_scene FROM ws_admin_task_creator WHERE tts_creator_id = ? ORDER BY ws_id",
                CREATOR);
        // Ordered by ws_id, there is one binding per chosen account, A before B.
        assertThat(bindings).extracting(b -> b.get("ws_id")).containsExactly(ACCOUNT_A, ACCOUNT_B);
        // Account B's binding has bind_source 2, and its application_scene is 13 from the earlier
        // chat task rather than the upload's 5.
        assertThat(bindings.get(1).get("bind_source")).isEqualTo(2);
        assertThat(bindings.get(1).get("send_account")).isEqualTo("+17700261200");
        assertThat(bindings.get(1).get("application_scene")).isEqualTo(13);

        // a second upload of the same creator adds no binding where an enabled one exists
        service.fileUpload(tasks(Arrays.asList("ws7_26anna", "+17700260003")), Collections.singletonList(ACCOUNT_A), 5);
        // The count stays at 2 because both accounts already hold an enabled binding for this
        // creator.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM ws_admin_task_creator WHERE tts_creator_id = ?", Long.class, CREATOR))
                .isEqualTo(2L);
    }

    /**
     * Covers three rejected files: a .csv name, headers in reverse order, and a header-only sheet.
     * Each throws BaseException even with a null account list, and no ws_admin_task row is added.
     */
    @Test
    void uploadRejectsWrongFilesAndSavesNothing() {
        // The task count is captured before any upload, so the final assertion shows that none of
        // the failing calls wrote a task.
        Long tasksBefore = jdbc.queryForObject("SELECT COUNT(*) FROM ws_admin_task", Long.class);
        assertThatThrownBy(() -> service.fileUpload(new MockMultipartFile("file", "tasks.csv", null, new byte[1]), null, 13))
                .isInstanceOf(BaseException.class).hasMessageContaining("xls或xlsx");
        assertThatThrownBy(() -> service.fileUpload(sheet("tasks.xlsx", Arrays.asList("电话号码", "达人Handle"),
                Collections.singletonList(Arrays.asList("+17700260001", "ws7_26anna"))), null, 13))
                .isInstanceOf(BaseException.class).hasMessageContaining("表头顺序不正确");
        assertThatThrownBy(() -> service.fileUpload(tasks(), null, 13))
                .isInstanceOf(BaseException.class).hasMessageContaining("上传的文件数据不能为空");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM ws_admin_task", Long.class)).isEqualTo(tasksBefore);
    }
}
