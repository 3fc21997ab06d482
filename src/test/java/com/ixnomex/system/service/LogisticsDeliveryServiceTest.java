/*
 * Seeds two TTS records in status 8 for one seller profile, then signs in as a user acting for
 * that profile and drives the logistics delivery service. Waybill sheets are built in memory as
 * Excel files and uploaded. The test checks how rows split into accepted and failed, confirms the
 * upload, and then checks that the accepted record moved to status 9 with a status-log row and
 * shows up in the page query. Staged uploads are looked up by the user id passed in, so uploads,
 * the failed-row export and confirmUpload must all use the same id, in that order. A second test
 * checks that a non-Excel file and an Excel file without rows are both refused.
 */
package com.ixnomex.system.service;

import com.alibaba.excel.EasyExcel;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ixnomex.SignIn;
import com.ixnomex.common.core.domain.template.LogisticsDeliveryFromPartnerTemplate;
import com.ixnomex.common.exception.base.BaseException;
import com.ixnomex.system.domain.TtsRecord;
import com.ixnomex.system.domain.TtsRecordStatusLog;
import com.ixnomex.system.domain.ro.LogisticsDeliveryPageQueryRO;
import com.ixnomex.system.domain.vo.LogisticsDeliveryPageQueryVO;
import com.ixnomex.system.domain.vo.LogisticsDeliveryUploadVO;
import com.ixnomex.system.mapper.TtsRecordStatusLogMapper;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockMultipartFile;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.groups.Tuple.tuple;

/**
 * Logistics delivery — page, pending count, waybill upload, confirm, failed rows.
 */
@SpringBootTest
class LogisticsDeliveryServiceTest {

    /**
     * The profile owns both seeded records and is also the profile the signed-in user acts for.
     * USER is the key under which the service keeps staged uploads.
     */
    private static final long PROFILE = 501201L;
    private static final long USER = 5001L;

    @Autowired
    private ILogisticsDeliveryService service;
    @Autowired
    private ITtsRecordService ttsRecordService;
    @Autowired
    private TtsRecordStatusLogMapper statusLogMapper;

    /**
     * Every row carries the same creator handle, so only record id, waybill and carrier differ
     * between rows.
     */
    private static LogisticsDeliveryFromPartnerTemplate row(Long recordId, String waybill, String carrier) {
        LogisticsDeliveryFromPartnerTemplate row = new LogisticsDeliveryFromPartnerTemplate();
        row.setRecordId(recordId);
        row.setCreatorHandle("rc5_creator");
        row.setWayBillNbr(waybill);
        row.setWayBillServiceProvider(carrier);
        return row;
    }

    /**
     * Writes the rows into a one-sheet Excel workbook in memory, leaving out the failReason
     * column. The bytes are wrapped as a multipart field named file with a null content type, so
     * only the name and bytes describe the upload.
     */
    private static MockMultipartFile sheet(String name, LogisticsDeliveryFromPartnerTemplate... rows) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        EasyExcel.write(out, LogisticsDeliveryFromPartnerTemplate.class).excludeColumnFieldNames(List.of("failReason"))
                .sheet("s").doWrite(Arrays.asList(rows));
        return new MockMultipartFile("file", name, null, out.toByteArray());
    }

    @Test
    void uploadedWaybillsAreStagedThenConfirmedOntoTheRecords() throws Exception {
        // Both records start in status 8. statisticsPendingLogisticsDelivery counts two of them
        // before the upload and one after the confirm moves 5012001 on.
        TtsRecord waiting = TtsRecord.builder().recordId(5012001L).status(8).sellerProfileId(PROFILE)
                .creatorHandle("rc5_creator").cooperationMoney(new BigDecimal("120.00")).build();
        TtsRecord other = TtsRecord.builder().recordId(5012002L).status(8).sellerProfileId(PROFILE)
                .creatorHandle("rc5_other").build();
        ttsRecordService.saveOrUpdateBatch(List.of(waiting, other));

        // The service calls below run inside a signed-in context for this profile. The checks
        // after the block read the database directly and need no sign-in.
        SignIn.user(USER, "rc5_user").sellerProfile(PROFILE).run(() -> {
            assertThat(service.statisticsPendingLogisticsDelivery(PROFILE)).isEqualTo(2);
            LogisticsDeliveryUploadVO uploaded;
            // The first upload only stages rows. Uploading a second file for the same user before
            // confirming replaces it, so its rc5_WB0 waybill never reaches the record.
            try {
                // a first file, replaced by the next one before it is confirmed, leaves nothing behind
                service.uploads(sheet("first.xlsx", row(5012001L, "rc5_WB0", "USPS"), row(5012002L, "", "UPS")), USER);
                // Of three rows, 5012001 is valid, 5012002 has an empty waybill and fails, and
                // 5999999 is not a record of the profile. The counts below show that the last row
                // is dropped from both the success and the failed count.
                uploaded = service.uploads(sheet("waybills.xlsx",
                        row(5012001L, "rc5_WB1", "USPS"),
                        row(5012002L, "", "USPS"),
                        row(5999999L, "rc5_WB9", "USPS")), USER);
            } catch (Exception e) {
                // Checked exceptions cannot leave the Runnable passed to run, so they are rethrown
                // unchecked and still fail the test.
                throw new IllegalStateException(e);
            }
            assertThat(uploaded.getSuccessCount()).isEqualTo(1);
            assertThat(uploaded.getFailedCount()).isEqualTo(1);
            // Only the accepted row is staged and returned for display.
            assertThat(uploaded.getLogisticsDeliveryInfoList()).extracting("wayBillNbr").containsExactly("rc5_WB1");
            // Failed rows come back with failReason filled in, so they can be exported back to the
            // user.
            List<LogisticsDeliveryFromPartnerTemplate> failed = service.getExportUploadFailedResult(USER);
            assertThat(failed).extracting("recordId", "failReason").containsExactly(
                    tuple(5012002L, "运单号-不能为空"));

            // Confirming applies the staged rows and clears the user's staged and failed data.
            // That is why the failed list is then empty and a second confirm finds nothing and
            // returns false.
            assertThat(service.confirmUpload(USER)).isTrue();
            assertThat(service.getExportUploadFailedResult(USER)).isEmpty();
            assertThat(service.confirmUpload(USER)).isFalse();
        });

        // The confirmed record went from 8 to 9 with the waybill, the carrier and waybill status 2
        // set. Fields not in the sheet, such as cooperationMoney, keep their values.
        TtsRecord sent = ttsRecordService.getById(5012001L);
        assertThat(sent.getStatus()).isEqualTo(9);
        assertThat(sent.getWayBillNbr()).isEqualTo("rc5_WB1");
        assertThat(sent.getWayBillServiceProvider()).isEqualTo("USPS");
        assertThat(sent.getWayBillStatus()).isEqualTo(2);
        assertThat(sent.getCooperationMoney()).isEqualByComparingTo("120.00");
        // Exactly one status-log row records the change, and its updateBy holds the seller profile
        // id as text, not the user id.
        assertThat(statusLogMapper.selectList(Wrappers.<TtsRecordStatusLog>lambdaQuery()
                .eq(TtsRecordStatusLog::getRecordId, 5012001L)))
                .extracting("previousStatus", "currentStatus", "updateBy")
                .containsExactly(tuple(8, 9, String.valueOf(PROFILE)));

        LogisticsDeliveryPageQueryRO query = LogisticsDeliveryPageQueryRO.builder().sellerProfileId(PROFILE).build();
        List<LogisticsDeliveryPageQueryVO> page = service.pageQuery(query);
        // With no filter both records of the profile come back, in descending id order here.
        assertThat(page).extracting("id").containsExactly(5012002L, 5012001L);
        // The waybill filter narrows the page to the one record that now carries rc5_WB1.
        query.setWayBillNbr("rc5_WB1");
        assertThat(service.pageQuery(query)).extracting("id").containsExactly(5012001L);
        assertThat(service.statisticsPendingLogisticsDelivery(PROFILE)).isEqualTo(1);
    }

    @Test
    void aFileOfAnotherTypeOrWithoutRowsIsRefused() {
        // A file that is not Excel is refused with a format error before any row is read. A valid
        // workbook with no data rows is refused as empty. The second call uses a different user id
        // from USER.
        assertThatThrownBy(() -> service.uploads(new MockMultipartFile("file", "waybills.txt", null, new byte[]{1}), USER))
                .isInstanceOf(BaseException.class).hasMessageContaining("文件格式");
        assertThatThrownBy(() -> service.uploads(sheet("empty.xlsx"), 5002L))
                .isInstanceOf(BaseException.class).hasMessageContaining("不能为空");
    }
}
