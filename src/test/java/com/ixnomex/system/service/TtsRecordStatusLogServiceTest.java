/*
 * Checks that the status-log service stores every status change of a record as its own row, in
 * insertion order. The test writes through the service and reads the rows back through the mapper,
 * which the service does not touch, so the check covers what actually reached the table.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ixnomex.system.domain.TtsRecordStatusLog;
import com.ixnomex.system.mapper.TtsRecordStatusLogMapper;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.groups.Tuple.tuple;

/**
 * The status log of sample records.
 */
@SpringBootTest
class TtsRecordStatusLogServiceTest {

    @Autowired
    private ITtsRecordStatusLogService service;
    @Autowired
    private TtsRecordStatusLogMapper mapper;

    @Test
    void eachTransitionIsKeptAsOneRow() {
        // The first transition goes from 8 to 9 and is made by "5001". The second continues from 9
        // to 10, so the two rows form a chain on the same record id.
        service.insertTtsRecordStatusLog(TtsRecordStatusLog.builder().recordId(5024001L)
                .previousStatus(8).currentStatus(9).updateBy("5001").build());
        TtsRecordStatusLog second = TtsRecordStatusLog.builder().recordId(5024001L)
                .previousStatus(9).currentStatus(10).updateBy("系统").build();
        service.insertTtsRecordStatusLog(second);

        // The generated id is written back onto the entity that was passed in, so the caller's
        // object holds it after the insert.
        assertThat(second.getId()).isNotNull();
        // Ordering by the generated id gives insertion order, so containsExactly proves both that
        // there are two rows and that they are in that sequence.
        assertThat(mapper.selectList(Wrappers.<TtsRecordStatusLog>lambdaQuery()
                .eq(TtsRecordStatusLog::getRecordId, 5024001L).orderByAsc(TtsRecordStatusLog::getId)))
                .extracting("previousStatus", "currentStatus", "updateBy")
                .containsExactly(tuple(8, 9, "5001"), tuple(9, 10, "系统"));
    }
}
