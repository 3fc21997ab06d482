/*
 * Exercises the email outreach task service against a live Spring context, seeding rows with
 * JdbcTemplate and calling the service as a signed-in seller through SignIn.call. The helpers
 * build an in-memory spreadsheet with EasyExcel, wrap it as a multipart upload, and build the
 * confirm request for an uploaded task. The main test follows one flow in order: page plans,
 * templates and accounts, upload a sheet, confirm it into a task, read the task back, stop it,
 * then upload again to check the 7-day exclusion. The second test covers refused files and tasks
 * that cannot be stopped. Each test seeds its rows under its own seller profile and user id.
 */
package com.ixnomex.system.service;

import com.alibaba.excel.EasyExcel;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.ixnomex.SignIn;
import com.ixnomex.common.core.domain.template.EmailTaskNotesTemplate;
import com.ixnomex.common.core.redis.RedisCache;
import com.ixnomex.common.exception.base.CustomRuntimeException;
import com.ixnomex.system.domain.ProductPromotionPlan;
import com.ixnomex.system.domain.dto.EmailAdminTaskCreatorPageDTO;
import com.ixnomex.system.domain.dto.EmailAdminTaskPageDTO;
import com.ixnomex.system.domain.ro.EmailAdminTaskRO;
import com.ixnomex.system.domain.vo.EmailAdminTaskUploadVO;
import com.ixnomex.system.domain.vo.EmailTaskInfoVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Email outreach tasks — pages, remaining count, upload and confirm, failed rows, stop, task info,
 * creators, address history.
 */
@SpringBootTest
class EmailAdminTaskServiceTest {

    /**
     * The three column titles in the order the upload accepts; badFilesAndTasksThatCannotStop
     * swaps the first two to get the header-order error.
     */
    private static final List<String> HEAD = Arrays.asList("达人handle", "达人邮箱地址", "备注");

    @Autowired
    private IEmailAdminTaskService service;
    @Autowired
    private JdbcTemplate jdbc;
    /**
     * Used only to read what the upload left in Redis for a user after a refused file.
     */
    @Autowired
    private RedisCache redisCache;

    /**
     * Each title is wrapped in its own single-element list because EasyExcel takes the head as one
     * title path per column; the rows follow below it. The bytes are always xlsx and the content
     * type is null, so a name such as "creators.csv" is the only thing that differs in the format
     * check.
     */
    private static MockMultipartFile sheet(String name, List<String> head, List<List<Object>> rows) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        EasyExcel.write(out).head(head.stream().map(Collections::singletonList).collect(Collectors.toList()))
                .sheet().doWrite(rows);
        return new MockMultipartFile("file", name, null, out.toByteArray());
    }

    /**
     * batchUploadEmailTask declares IOException, so it is rethrown unchecked and the lambda handed
     * to call needs no throws clause.
     */
    private EmailAdminTaskUploadVO upload(SignIn user, MockMultipartFile file) {
        return user.call(() -> {
            try {
                return service.batchUploadEmailTask(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /**
     * The id must be the task id returned by the upload, so confirm works on the rows that upload
     * cached. The task gets one email account and a 23:59:59 send time, the same late time the
     * second test shows can still be stopped. An exclude value of 1 turns on the 7-day invited
     * exclusion.
     */
    private static EmailAdminTaskRO task(long id, long planId, long templateId, long accountId, int exclude) {
        EmailAdminTaskRO ro = new EmailAdminTaskRO();
        ro.setId(id);
        ro.setTaskName("em3_task_" + id);
        ro.setPromotionPlanId(planId);
        ro.setPushTemplateId(templateId);
        ro.setEmailAccountIdList(Collections.singletonList(accountId));
        ro.setScheduledSendTime("23:59:59");
        ro.setExcludeInvitedLast7day(exclude);
        return ro;
    }

    @Test
    @SuppressWarnings("unchecked")
    void uploadConfirmPagesInfoStopAndHistory() {
        // Seeds one product with three plans bound to the profile, one template, one account with
        // a daily limit of 10, one message that account sent today, and one known creator whose
        // handle em3_h1 maps to id 3007001.
        long profile = 300701L;
        SignIn user = SignIn.user(3011L, "em3_tasker").sellerProfile(profile);
        jdbc.update("INSERT INTO product (id, seller_profile_id, product_name) VALUES (3007001, ?, 'em3_lamp')", profile);
        jdbc.update("INSERT INTO product_promotion_plan (id, product_id, promotion_plan_name) VALUES "
                + "(3007001, 3007001, 'em3_plan_a'), (3007002, 3007001, 'em3_plan_b'), (3007003, 3007001, 'em3_plan_c')");
        jdbc.update("INSERT INTO sellers_profiles_promotion_plan_bind (seller_profile_id, promotion_plan_id) VALUES "
                + "(?, 3007001), (?, 3007002), (?, 3007003)", profile, profile, profile);
        jdbc.update("INSERT INTO email_push_template (id, seller_profile_id, template_name, del_mark, create_by) "
                + "VALUES (3007001, ?, 'em3_hello', 1, '3011')", profile);
        jdbc.update("INSERT INTO email_account_info (id, email_name, email_address, daily_max_send_volume, type, "
                + "user_auth_status, email_status, seller_profile_id, create_by) "
                + "VALUES (3007001, 'em3_box', 'em3_box@em3.test', 10, 0, 1, 1, ?, '3011')", profile);
        jdbc.update("INSERT INTO email_chat_message (id, send_email, creator_email, message_type, send_time) "
                + "VALUES (3007001, 'em3_box@em3.test', 'em3_old@em3.test', 1, NOW())");
        jdbc.update("INSERT INTO tt_creator_data (tts_creator_id, creator_handle, handle_status) VALUES (3007001, 'em3_h1', 1)");

        // the bound plans are paged once: page 2 of size 2 holds the third, and a name matches on any page
        Page<ProductPromotionPlan> first = (Page<ProductPromotionPlan>) user.call(() -> service.pagePromotionPlan(1, 2, null)).getData();
        Page<ProductPromotionPlan> second = (Page<ProductPromotionPlan>) user.call(() -> service.pagePromotionPlan(2, 2, null)).getData();
        assertThat(first.getTotal()).isEqualTo(3);
        assertThat(first.getRecords()).extracting(ProductPromotionPlan::getId).containsExactly(3007001L, 3007002L);
        assertThat(second.getRecords()).extracting(ProductPromotionPlan::getId).containsExactly(3007003L);
        Page<ProductPromotionPlan> named = (Page<ProductPromotionPlan>) user.call(() -> service.pagePromotionPlan(1, 2, "plan_c")).getData();
        assertThat(named.getRecords()).extracting(ProductPromotionPlan::getId).containsExactly(3007003L);
        // The "em3_" search finds the single seeded template and the single seeded account.
        assertThat(((Page<?>) user.call(() -> service.pagePushTemplate(1, 10, "em3_")).getData()).getRecords()).hasSize(1);
        assertThat(((Page<?>) user.call(() -> service.pagePushEmail(1, 10, "em3_")).getData()).getRecords()).hasSize(1);
        // Remaining count 9 is the account's daily limit of 10 minus the one message it sent today
        // (row 3007001, sent at NOW()).
        assertThat(user.call(() -> service.getTodayRemainingCount(Collections.singletonList(3007001L))).getData()).isEqualTo(9);

        // Four rows, two expected to pass and two to fail: h1/c1 is valid and known, h2/c2 is
        // valid with an unknown handle, h1/c3 repeats handle h1 with another address, and h4 has a
        // malformed address.
        MockMultipartFile file = sheet("creators.xlsx", HEAD, Arrays.asList(
                Arrays.asList("em3_h1", "em3_c1@em3.test", "vip"),
                Arrays.asList("em3_h2", "em3_c2@em3.test", ""),
                Arrays.asList("em3_h1", "em3_c3@em3.test", ""),
                Arrays.asList("em3_h4", "not-an-address", "")));
        EmailAdminTaskUploadVO upload = upload(user, file);
        assertThat(upload.getSuccessCount()).isEqualTo(2);
        assertThat(upload.getFailedCount()).isEqualTo(2);
        // Creator ids come back in sheet order: 3007001 for the known handle and -1 for the handle
        // with no tt_creator_data row.
        assertThat(upload.getUploadData()).extracting(EmailTaskNotesTemplate::getTtsCreatorId).containsExactly(3007001L, -1L);
        // Failed rows are read by user id and upload id without SignIn, in sheet order: the
        // repeated h1 row gives the duplicate error, the malformed address gives the format error.
        List<EmailTaskNotesTemplate> failed = service.getExportUploadFailedResult(3011L, upload.getTaskId());
        assertThat(failed).extracting(EmailTaskNotesTemplate::getErrorInfo).containsExactly("重复上传订单", "达人邮箱地址格式不正确");

        long taskId = upload.getTaskId();
        // Confirm returns 2, the rows that passed. The task row then has status 0, two unique
        // creators, and the account list stored as the text "[3007001]".
        assertThat(user.call(() -> service.confirmUploadEmailTask(task(taskId, 3007001L, 3007001L, 3007001L, 0)))).isEqualTo(2);
        assertThat(jdbc.queryForMap("SELECT task_status, unique_creator_count, email_account_id FROM email_admin_task WHERE id = ?", taskId))
                .containsEntry("task_status", 0).containsEntry("unique_creator_count", 2).containsEntry("email_account_id", "[3007001]");

        // Filtering by plan name em3_plan_a and status 0 finds just this task, with its template
        // name joined in and both counts at 2.
        Page<EmailAdminTaskPageDTO> tasks = (Page<EmailAdminTaskPageDTO>) user.call(
                () -> service.pageEmailAdminTask(1, 10, Collections.singletonList("em3_plan_a"), 0)).getData();
        assertThat(tasks.getRecords()).singleElement().satisfies(t -> {
            assertThat(t.getTemplateName()).isEqualTo("em3_hello");
            assertThat(t.getTaskCount()).isEqualTo(2);
            assertThat(t.getTotalPlanned()).isEqualTo(2);
        });
        // Info reaches the product name through the plan; remaining invites is still 2 because
        // nothing has been sent for this task.
        EmailTaskInfoVO info = user.call(() -> service.getEmailTaskInfo(taskId));
        assertThat(info.getProductName()).isEqualTo("em3_lamp");
        assertThat(info.getRemainingInvites()).isEqualTo(2);
        assertThat(info.getEmailNames()).isEqualTo("em3_box");
        // Both creators are still pending ("待发送"); with a null filter getEmailTaskCreator lists
        // exactly c1 and c2, so the two failed rows never became creators.
        Page<EmailAdminTaskCreatorPageDTO> creators = (Page<EmailAdminTaskCreatorPageDTO>) user.call(
                () -> service.pageEmailTaskCreator(1, 10, taskId, 0)).getData();
        assertThat(creators.getRecords()).extracting(EmailAdminTaskCreatorPageDTO::getPushStatus).containsOnly("待发送").hasSize(2);
        assertThat(user.call(() -> service.getEmailTaskCreator(taskId, null)))
                .extracting(EmailAdminTaskCreatorPageDTO::getEmailAddress).containsExactlyInAnyOrder("em3_c1@em3.test", "em3_c2@em3.test");

        // Stopping returns 1 and moves the task from status 0 to 3.
        assertThat(user.call(() -> service.stopPromotionTask(taskId)).getData()).isEqualTo(1);
        assertThat(jdbc.queryForObject("SELECT task_status FROM email_admin_task WHERE id = ?", Integer.class, taskId)).isEqualTo(3);

        // a mail of this task went to c1 today: with the 7-day exclusion a new task of the same plan skips c1
        jdbc.update("INSERT INTO email_chat_message (id, task_id, send_email, creator_email, message_type, send_time) "
                + "VALUES (3007002, ?, 'em3_box@em3.test', 'em3_c1@em3.test', 1, NOW())", taskId);
        // Only c1 has a message tied to a task of plan 3007001 for this profile, so it is the one
        // address returned from the two asked about.
        assertThat(service.getEmailAddressFromHistory(new HashSet<>(Arrays.asList("em3_c1@em3.test", "em3_c2@em3.test")), profile, 3007001L))
                .containsExactly("em3_c1@em3.test");
        // Re-uploads c1 and c2 and confirms them with exclusion 1, so c1, mailed today, is dropped
        // and only c2 remains in the new task.
        EmailAdminTaskUploadVO again = upload(user, sheet("again.xlsx", HEAD, Arrays.asList(
                Arrays.asList("em3_h1", "em3_c1@em3.test", ""), Arrays.asList("em3_h2", "em3_c2@em3.test", ""))));
        user.call(() -> service.confirmUploadEmailTask(task(again.getTaskId(), 3007001L, 3007001L, 3007001L, 1)));
        assertThat(user.call(() -> service.getEmailTaskCreator(again.getTaskId(), null)))
                .extracting(EmailAdminTaskCreatorPageDTO::getEmailAddress).containsExactly("em3_c2@em3.test");
    }

    @Test
    void badFilesAndTasksThatCannotStop() {
        // A separate profile and user 3012, so the Redis keys read below belong to this test
        // alone.
        long profile = 300702L;
        SignIn user = SignIn.user(3012L, "em3_tasker2").sellerProfile(profile);
        List<List<Object>> rows = Collections.singletonList(Arrays.asList("em3_h9", "em3_c9@em3.test", ""));
        assertThatThrownBy(() -> upload(user, sheet("creators.csv", HEAD, rows)))
                .isInstanceOf(CustomRuntimeException.class).hasMessageContaining("仅允许导入xls或xlsx格式文件");
        // A sheet holding only the header row counts as empty.
        assertThatThrownBy(() -> upload(user, sheet("empty.xlsx", HEAD, Collections.emptyList())))
                .isInstanceOf(CustomRuntimeException.class).hasMessage("上传的文件数据不能为空！请重新填写再上传");
        // a wrong header is refused and nothing of the file is cached
        assertThatThrownBy(() -> upload(user, sheet("creators.xlsx", Arrays.asList("达人邮箱地址", "达人handle", "备注"),
                Arrays.asList(rows.get(0), Arrays.asList("em3_h8", "em3_c8@em3.test", "")))))
                .isInstanceOf(CustomRuntimeException.class).hasMessage("表头顺序不正确或表头名缺失");
        // Whatever upload id Redis holds for user 3012 after the refused attempts has no cached
        // success rows and no failed rows, so the refused file left nothing behind.
        Long refused = redisCache.getCacheObject("email:task:id:3012");
        assertThat(redisCache.getOpsForListSize("email:task:success:3012:" + refused)).isZero();
        assertThat(service.getExportUploadFailedResult(3012L, refused)).isEmpty();

        // An id with no task row is refused.
        assertThatThrownBy(() -> user.call(() -> service.stopPromotionTask(3007999L)))
                .isInstanceOf(CustomRuntimeException.class).hasMessage("当前邮箱ID有误");
        // Two running tasks (status 1): one scheduled at 00:00:00 and one at 23:59:59.
        jdbc.update("INSERT INTO email_admin_task (id, seller_profile_id, task_name, scheduled_send_time, task_status, create_by) "
                + "VALUES (3007011, ?, 'em3_running', '00:00:00', 1, '3012'), (3007012, ?, 'em3_later', '23:59:59', 1, '3012')",
                profile, profile);
        // The task scheduled at 00:00:00 is refused as being inside its run window, while the one
        // at 23:59:59 stops and returns 1.
        assertThatThrownBy(() -> user.call(() -> service.stopPromotionTask(3007011L)))
                .isInstanceOf(CustomRuntimeException.class).hasMessage("处于任务执行时间段不可停止任务!");
        assertThat(user.call(() -> service.stopPromotionTask(3007012L)).getData()).isEqualTo(1);
    }
}
