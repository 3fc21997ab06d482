/*
 * Drives waybill tracking for sample records through a local tracking service. It saves records
 * with waybill numbers, posts carrier scans to a local HTTP endpoint, and repeatedly calls
 * updateWaybillStatus. Each call re-reads the records to see how waybill status, times and
 * cooperation status follow the scans.
 */
package com.ixnomex.system.service;

import cn.hutool.http.HttpUtil;
import com.ixnomex.system.domain.TtsRecord;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Waybill tracking through the 17track stand-in (stubs/tracking.py).
 */
@SpringBootTest
class TrackingApiServiceTest {

    @Autowired
    private ITrackingApiService service;
    @Autowired
    private ITtsRecordService ttsRecordService;

    @Test
    void carrierScansMoveTheWaybillStatusAndADeliveryMovesTheRecordToPublishing() {
        // nanoTime makes the waybill number unique to this run, so the tracker holds no earlier
        // scans for it.
        String number = "rc5_TRK" + System.nanoTime();
        // The number is saved with surrounding spaces, while the scans below post it bare. The
        // record still moves on each scan, so the padding does not stop the match.
        ttsRecordService.save(TtsRecord.builder().recordId(5022001L).status(9).wayBillStatus(2)
                .wayBillNbr(" " + number + " ").build());
        ttsRecordService.save(TtsRecord.builder().recordId(5022002L).status(9).wayBillStatus(2)
                .wayBillNbr(" ").build());

        // The first pass registers the numbers. The padded one moves to waybill status 6 and gets
        // an update time, while its cooperation status stays at 9.
        assertThat(service.updateWaybillStatus(List.of(ttsRecordService.getById(5022001L),
                ttsRecordService.getById(5022002L)))).isTrue();
        TtsRecord registered = ttsRecordService.getById(5022001L);
        assertThat(registered.getWayBillStatus()).isEqualTo(6);
        assertThat(registered.getWayBillUpdateTime()).isNotNull();
        assertThat(registered.getStatus()).isEqualTo(9);
        // a blank number is rejected by the tracker and its record left as it was
        assertThat(ttsRecordService.getById(5022002L).getWayBillStatus()).isEqualTo(2);

        // A scan is posted to the local endpoint on port 9303, which sets what the tracker reports
        // for this number on the next update.
        HttpUtil.post("http://127.0.0.1:9303/stub/scan", "{\"number\":\"" + number + "\",\"status\":\"InTransit\"}");
        assertThat(service.updateWaybillStatus(List.of(ttsRecordService.getById(5022001L)))).isTrue();
        TtsRecord inTransit = ttsRecordService.getById(5022001L);
        assertThat(inTransit.getWayBillStatus()).isEqualTo(3);
        // While the waybill is in transit, the dispatch time stays empty.
        assertThat(inTransit.getWayBillDispatchTime()).isNull();

        HttpUtil.post("http://127.0.0.1:9303/stub/scan", "{\"number\":\"" + number + "\",\"status\":\"Delivered\"}");
        assertThat(service.updateWaybillStatus(List.of(ttsRecordService.getById(5022001L)))).isTrue();
        TtsRecord delivered = ttsRecordService.getById(5022001L);
        assertThat(delivered.getWayBillStatus()).isEqualTo(4);
        assertThat(delivered.getWayBillDispatchTime()).isNotNull();
        // A delivered scan sets waybill status 4 and the dispatch time, moves the record from 9 to
        // 10, and keeps 9 as the previous cooperation status.
        assertThat(delivered.getStatus()).isEqualTo(10);
        assertThat(delivered.getPreviousCooperationStatus()).isEqualTo(9);

        // An empty list does nothing and still returns true.
        assertThat(service.updateWaybillStatus(List.of())).isTrue();
    }
}
