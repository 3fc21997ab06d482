/*
 * Exercises IAdminTaskService against the test database through a shared fixture: four creators, a
 * product owned by seller profile 2030001, and that profile's speed setting with multiplier 3 for
 * today. Spreadsheets built in memory with EasyExcel feed batchUpload, and createV2 turns the
 * resulting upload id into a task. The task's creators, counts and status are read back through
 * detail, list, listV2 and countUploadTask, then changed by stopTask and delete. Calls that need
 * the seller's identity run inside asSeller, which signs in user 2001 with that profile.
 */
package com.ixnomex.system.service;

import com.alibaba.excel.EasyExcel;
import com.ixnomex.SignIn;
import com.ixnomex.common.exception.base.BaseException;
import com.ixnomex.system.domain.AdminTask;
import com.ixnomex.system.domain.AdminTaskCreator;
import com.ixnomex.system.domain.AiSpeedSettings;
import com.ixnomex.system.domain.Product;
import com.ixnomex.system.domain.TtCreatorData;
import com.ixnomex.system.domain.dto.AdminTaskCreateDTO;
import com.ixnomex.system.domain.dto.AdminTaskPageDTO;
import com.ixnomex.system.domain.ro.AdminTaskCreateV2RO;
import com.ixnomex.system.domain.vo.CreatorUploadVO;
import com.ixnomex.system.mapper.AiSpeedSettingsMapper;
import com.ixnomex.system.mapper.TtCreatorDataMapper;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockMultipartFile;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Creator-outreach admin tasks (IAdminTaskService): upload creators, create, list, detail,
 * stop, delete, failed rows.
 */
@SpringBootTest
class AdminTaskServiceTest {

    /**
     * The profile and the product share a numeric value but key different tables.
     */
    private static final long PROFILE = 2030001L;
    private static final long PRODUCT = 2030001L;

    @Autowired
    private IAdminTaskService adminTaskService;
    @Autowired
    private IProductService productService;
    /**
     * The mappers seed fixture rows directly instead of going through the services under test.
     */
    @Autowired
    private TtCreatorDataMapper ttCreatorDataMapper;
    @Autowired
    private AiSpeedSettingsMapper aiSpeedSettingsMapper;

    /**
     * Idempotent across tests: creators and the product are inserted only when absent, while the
     * speed setting is deleted and reinserted so every test sees multiplier 3 dated at the start
     * of today.
     */
    @BeforeEach
    void data() {
        saveCreator(2030001L, "cr2_at_a");
        saveCreator(2030002L, "cr2_at_b");
        saveCreator(2030003L, "cr2_at_c");
        saveCreator(2030004L, "cr2_at_d");
        if (productService.getById(PRODUCT) == null) {
            Product product = new Product();
            product.setId(PRODUCT);
            product.setSellerProfileId(PROFILE);
            product.setProductName("cr2_at_product");
            productService.save(product);
        }
        aiSpeedSettingsMapper.deleteById(PROFILE);
        aiSpeedSettingsMapper.insert(AiSpeedSettings.builder().sellerProfileId(PROFILE)
                .executionDate(cn.hutool.core.date.DateUtil.beginOfDay(new Date())).multiplier(3).status(1).build());
    }

    private void saveCreator(long id, String handle) {
        if (ttCreatorDataMapper.selectById(id) == null) {
            ttCreatorDataMapper.insert(TtCreatorData.builder().ttsCreatorId(id).creatorHandle(handle)
                    .creatorUid("uid_" + handle).build());
        }
    }

    /**
     * Each header name becomes a single-element list, which EasyExcel treats as one column's head;
     * the returned file keeps the given name, whose extension batchUpload checks, and has no
     * content type.
     */
    static MockMultipartFile sheet(String name, List<String> head, List<List<Object>> rows) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<List<String>> heads = new ArrayList<>();
        head.forEach(h -> heads.add(List.of(h)));
        EasyExcel.write(out).head(heads).sheet().doWrite(rows);
        return new MockMultipartFile("file", name, null, out.toByteArray());
    }

    /**
     * A supplier that may throw checked exceptions, for bodies passed to asSeller.
     */
    interface Body<T> {
        T get() throws Exception;
    }

    /**
     * Runs the body as user 2001 with seller profile PROFILE. Runtime exceptions pass through
     * unchanged so assertions still see the service's message, and checked ones are wrapped in
     * IllegalStateException.
     */
    private <T> T asSeller(Body<T> body) {
        return SignIn.user(2001L, "cr2_seller").sellerProfile(PROFILE).call(() -> {
            try {
                return body.get();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * Searches an unfiltered list for the task's row, returning null when list omits it.
     */
    private AdminTaskPageDTO row(Long taskId) {
        return adminTaskService.list(new AdminTaskPageDTO()).stream()
                .filter(r -> r.getId().equals(taskId)).findFirst().orElse(null);
    }

    @Test
    void uploadCreateListStopAndDeleteATask() {
        // Of three handles, two match fixture creators and one matches none, giving 2 successes, 1
        // failure and the failed handle stored under the upload id.
        CreatorUploadVO upload = asSeller(() -> adminTaskService.batchUpload(sheet("creators.xlsx", List.of("达人ID"),
                List.of(List.of("cr2_at_a"), List.of("cr2_at_b"), List.of("cr2_at_missing")))));
        assertThat(upload.getSuccessCount()).isEqualTo(2);
        assertThat(upload.getFailedCount()).isEqualTo(1);
        assertThat(adminTaskService.getCreatorUploadFail(upload.getUploadId())).containsExactly("cr2_at_missing");

        AdminTaskCreateV2RO ro = new AdminTaskCreateV2RO();
        ro.setTaskName("cr2_at_task_" + upload.getUploadId());
        ro.setProductId(PRODUCT);
        ro.setUploadId(upload.getUploadId());
        assertThat(asSeller(() -> adminTaskService.createV2(ro))).isTrue();
        AdminTask task = adminTaskService.lambdaQuery().eq(AdminTask::getTaskName, ro.getTaskName()).one();
        assertThat(task.getProductName()).isEqualTo("cr2_at_product");
        assertThat(task.getSellerProfileId()).isEqualTo(PROFILE);
        // 2 uploaded creators times the fixture's multiplier 3 gives an authorized size of 6.
        assertThat(task.getAuthTaskSize()).isEqualTo(6L);
        assertThat(task.getTaskStatus()).isEqualTo(0);

        List<AdminTaskCreator> creators = adminTaskService.detail(task.getId());
        assertThat(creators).extracting(AdminTaskCreator::getCreatorHandle).containsExactlyInAnyOrder("cr2_at_a", "cr2_at_b");
        // Both creators start at push status 0, matching the noSend count of 2 below.
        assertThat(creators).extracting(AdminTaskCreator::getPushStatus).containsOnly(0);

        AdminTask pending = new AdminTask();
        pending.setTaskStatus(0);
        assertThat(adminTaskService.listV2(pending)).filteredOn(r -> r.getId().equals(task.getId()))
                .extracting(AdminTaskPageDTO::getNoSend).containsExactly(2);
        AdminTaskPageDTO row = row(task.getId());
        assertThat(row.getNoSend()).isEqualTo(2);
        assertThat(row.getTotal()).isEqualTo(2);
        assertThat(row.getPercent()).isEqualTo("0%");
        // The list row reports status 1 while the stored taskStatus is 0, so the status from list
        // is not the raw column.
        assertThat(row.getTaskStatus()).isEqualTo(1);

        // the pending tasks' counts include this task's two creators until it is stopped
        AdminTaskPageDTO counted = adminTaskService.countUploadTask(pending);
        assertThat(counted.getTaskStatus()).isEqualTo(0);
        assertThat(adminTaskService.stopTask(task.getId())).isTrue();
        AdminTaskPageDTO afterStop = adminTaskService.countUploadTask(pending);
        // Comparing differences rather than absolute counts keeps the check independent of other
        // pending tasks in the shared database.
        assertThat(counted.getNoSend() - afterStop.getNoSend()).isEqualTo(2);
        assertThat(counted.getTotal() - afterStop.getTotal()).isEqualTo(2);
        // Stopping sets every creator of the task to push status 8.
        assertThat(adminTaskService.detail(task.getId())).extracting(AdminTaskCreator::getPushStatus).containsOnly(8);
        AdminTaskPageDTO stopped = new AdminTaskPageDTO();
        // Under filter 3 list returns the stopped task; under 1, the status it showed before
        // stopping, it no longer does.
        stopped.setTaskStatus(3);
        assertThat(adminTaskService.list(stopped)).extracting(AdminTaskPageDTO::getId).contains(task.getId());
        stopped.setTaskStatus(1);
        assertThat(adminTaskService.list(stopped)).extracting(AdminTaskPageDTO::getId).doesNotContain(task.getId());
        // A second stop throws instead of succeeding again.
        assertThatThrownBy(() -> adminTaskService.stopTask(task.getId())).hasMessageContaining("已停止推广");

        adminTaskService.delete(task.getId());
        assertThat(adminTaskService.getById(task.getId())).isNull();
        // Delete also removes the task's creator rows, so detail returns an empty list.
        assertThat(adminTaskService.detail(task.getId())).isEmpty();
    }

    @Test
    void createRefusesACreatorAlreadyInAPendingTaskAndAppendingRaisesTheAuthorizedSize() {
        AdminTaskCreateDTO dto = new AdminTaskCreateDTO();
        // nanoTime keeps the name unique, so the one() lookup by name below finds a single row.
        dto.setTaskName("cr2_at_v1_" + System.nanoTime());
        dto.setProductId(PRODUCT);
        TtCreatorData c = ttCreatorDataMapper.selectById(2030003L);
        // create takes creator rows directly, with no upload and no signed-in seller.
        adminTaskService.create(List.of(c, ttCreatorDataMapper.selectById(2030004L)), dto);
        AdminTask task = adminTaskService.lambdaQuery().eq(AdminTask::getTaskName, dto.getTaskName()).one();
        assertThat(adminTaskService.detail(task.getId())).extracting(AdminTaskCreator::getCreatorHandle)
                .containsExactlyInAnyOrder("cr2_at_c", "cr2_at_d");
        // c is still in the pending task just made, so creating again with it fails with its
        // handle in the message.
        assertThatThrownBy(() -> adminTaskService.create(List.of(c), dto)).hasMessageContaining("cr2_at_c");

        // the task made by create starts with no authorized size; two appended creators at multiplier 3 make 6
        asSeller(() -> adminTaskService.createAdminTaskCreator(List.of(
                AdminTaskCreator.builder().taskId(task.getId()).ttsCreatorId(2030001L).creatorHandle("cr2_at_a").build(),
                AdminTaskCreator.builder().taskId(task.getId()).ttsCreatorId(2030002L).creatorHandle("cr2_at_b").build())));
        assertThat(adminTaskService.getById(task.getId()).getAuthTaskSize()).isEqualTo(6L);
        assertThat(adminTaskService.detail(task.getId())).hasSize(4);
        // Removing the task keeps its four creators out of any pending task once the test ends.
        adminTaskService.delete(task.getId());
    }

    @Test
    void badUploadsAndAnUnknownUploadAreRefused() {
        // A .txt file name is refused by its extension with a BaseException.
        assertThatThrownBy(() -> adminTaskService.batchUpload(sheet("creators.txt", List.of("达人ID"), List.of())))
                .isInstanceOf(BaseException.class).hasMessageContaining("文件格式不正确");
        assertThatThrownBy(() -> adminTaskService.batchUpload(sheet("creators.xlsx", List.of("handle"),
                List.of(List.of("cr2_at_a"))))).hasMessageContaining("表头");
        List<Object> blank = new ArrayList<>();
        blank.add(null);
        blank.add("x");
        // The row's 达人ID cell is null, and the refusal names its row and column.
        assertThatThrownBy(() -> adminTaskService.batchUpload(sheet("creators.xlsx", List.of("达人ID"), List.of(blank))))
                .hasMessageContaining("第2行第3列【达人ID】为空");
        // A header with no data rows is refused as empty.
        assertThatThrownBy(() -> adminTaskService.batchUpload(sheet("creators.xlsx", List.of("达人ID"), List.of())))
                .hasMessageContaining("不能为空");
        // a file of unknown creators only counts every row as failed
        CreatorUploadVO unknown = asSeller(() -> adminTaskService.batchUpload(sheet("creators.xlsx", List.of("达人ID"),
                List.of(List.of("cr2_at_nobody1"), List.of("cr2_at_nobody2")))));
        assertThat(unknown.getFailedCount()).isEqualTo(2);

        AdminTaskCreateV2RO ro = new AdminTaskCreateV2RO();
        ro.setTaskName("cr2_at_none");
        ro.setProductId(PRODUCT);
        // No upload is stored under this id, so createV2 finds no creator ids and throws.
        ro.setUploadId(2039999L);
        assertThatThrownBy(() -> asSeller(() -> adminTaskService.createV2(ro))).hasMessageContaining("无可用达人ID");
    }
}
