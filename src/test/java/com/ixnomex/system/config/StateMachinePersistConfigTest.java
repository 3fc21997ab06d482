/*
 * Checks that the injected persister maps a TtsRecord's numeric status to and from a cooperation
 * state. A saved record with status 8 restores a machine to WAIT_SAMPLE_DELIVERY. Firing
 * WAYBILL_ENTERED moves it to WAIT_SIGNATURE, which persist writes back as status 9, and a second
 * machine restored from the updated row starts in WAIT_SIGNATURE.
 */
package com.ixnomex.system.config;

import com.ixnomex.common.enums.CooperationEventsEnum;
import com.ixnomex.common.enums.CooperationStateEnum;
import com.ixnomex.system.domain.TtsRecord;
import com.ixnomex.system.service.ITtsRecordService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.statemachine.StateMachine;
import org.springframework.statemachine.config.StateMachineBuilder;
import org.springframework.statemachine.persist.StateMachinePersister;

import java.util.EnumSet;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The cooperation state persisted into and restored from a sample record.
 */
@SpringBootTest
class StateMachinePersistConfigTest {

    @Autowired
    private StateMachinePersister<CooperationStateEnum, CooperationEventsEnum, TtsRecord> persister;
    @Autowired
    private ITtsRecordService ttsRecordService;

    /**
     * Builds a throwaway machine with every state registered and only the one transition the test
     * fires, so a restore can land on any state and the event succeeds only from
     * WAIT_SAMPLE_DELIVERY.
     */
    private static StateMachine<CooperationStateEnum, CooperationEventsEnum> machine() throws Exception {
        StateMachineBuilder.Builder<CooperationStateEnum, CooperationEventsEnum> builder = StateMachineBuilder.builder();
        builder.configureStates().withStates().initial(CooperationStateEnum.ALREADY_REPLIED)
                .states(EnumSet.allOf(CooperationStateEnum.class));
        builder.configureTransitions().withExternal().source(CooperationStateEnum.WAIT_SAMPLE_DELIVERY)
                .target(CooperationStateEnum.WAIT_SIGNATURE).event(CooperationEventsEnum.WAYBILL_ENTERED);
        return builder.build();
    }

    @Test
    void theStateIsWrittenIntoTheRecordAndReadBackFromIt() throws Exception {
        // A fixed id lets each step reload the row with getById.
        ttsRecordService.save(TtsRecord.builder().recordId(5032001L).status(8).build());
        StateMachine<CooperationStateEnum, CooperationEventsEnum> machine = machine();

        persister.restore(machine, ttsRecordService.getById(5032001L));
        assertThat(machine.getState().getId()).isEqualTo(CooperationStateEnum.WAIT_SAMPLE_DELIVERY);
        assertThat(machine.sendEvent(CooperationEventsEnum.WAYBILL_ENTERED)).isTrue();
        TtsRecord record = ttsRecordService.getById(5032001L);
        // persist only sets the status on the in-memory record; updateById below is what stores 9
        // in the database.
        persister.persist(machine, record);
        assertThat(record.getStatus()).isEqualTo(9);
        ttsRecordService.updateById(record);

        // A new machine restored from a fresh read proves the state survived the database round
        // trip, not just the Java object.
        StateMachine<CooperationStateEnum, CooperationEventsEnum> restored = machine();
        persister.restore(restored, ttsRecordService.getById(5032001L));
        assertThat(restored.getState().getId()).isEqualTo(CooperationStateEnum.WAIT_SIGNATURE);

        // a record without a status, or with an unknown one, resumes from ALREADY_REPLIED
        persister.restore(restored, TtsRecord.builder().recordId(5032002L).build());
        assertThat(restored.getState().getId()).isEqualTo(CooperationStateEnum.ALREADY_REPLIED);
        // Reusing the first machine, which is in WAIT_SIGNATURE, shows that restore replaces a
        // state already held.
        persister.restore(machine, TtsRecord.builder().recordId(5032003L).status(99).build());
        assertThat(machine.getState().getId()).isEqualTo(CooperationStateEnum.ALREADY_REPLIED);
    }
}
