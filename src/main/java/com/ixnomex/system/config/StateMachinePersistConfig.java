/*
 * Stores and restores a Spring Statemachine's state through a TtsRecord's status field, so a
 * machine can be saved against a record and rebuilt from it later. The persister bean wraps an
 * anonymous StateMachinePersist: persisting a machine calls write, which copies the current
 * state's code onto the record, and restoring calls read, which turns the record's status back
 * into a context. read falls back to ALREADY_REPLIED when the status is null or when turning it
 * into a state throws.
 */
package com.ixnomex.system.config;

import com.ixnomex.common.enums.CooperationEventsEnum;
import com.ixnomex.common.enums.CooperationStateEnum;
import com.ixnomex.system.domain.TtsRecord;
import com.ixnomex.system.service.INoticeMessageService;
import com.ixnomex.system.service.ITtsRecordService;
import com.ixnomex.system.service.ITtsRecordStatusLogService;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.statemachine.StateMachineContext;
import org.springframework.statemachine.StateMachinePersist;
import org.springframework.statemachine.persist.DefaultStateMachinePersister;
import org.springframework.statemachine.persist.StateMachinePersister;
import org.springframework.statemachine.support.DefaultStateMachineContext;

/**
 * 状态机持久化配置
 * 
 */
@Slf4j
@Configuration
public class StateMachinePersistConfig {

    @Autowired
    private ITtsRecordService ttsRecordService;

    @Autowired
    private INoticeMessageService noticeMessageService;

    @Autowired
    private ITtsRecordStatusLogService ttsRecordStatusLogService;

    /**
     * 状态机持久化器
     * 
     * @return 状态机持久化器
     */
    @Bean
    public StateMachinePersister<CooperationStateEnum, CooperationEventsEnum, TtsRecord> persister() {
        // DefaultStateMachinePersister drives the anonymous strategy below: persist(machine,
        // record) builds a context from the machine and hands it to write, and restore(machine,
        // record) resets the machine to whatever read returns.
        return new DefaultStateMachinePersister<>(
                new StateMachinePersist<CooperationStateEnum, CooperationEventsEnum, TtsRecord>() {

                    @Override
                    public void write(StateMachineContext<CooperationStateEnum, CooperationEventsEnum> context,
                            TtsRecord ttsRecord) throws Exception {
                        // The method only sets the status code on the passed record object and
                        // saves nothing itself.
                        CooperationStateEnum state = context.getState();
                        log.info("状态机状态持久化: recordId={}, status={}", ttsRecord.getRecordId(), state);
                        
                        // 将状态机状态映射到TtsRecord状态
                        ttsRecord.setStatus(state.getCode());
                    }

                    @Override
                    public StateMachineContext<CooperationStateEnum, CooperationEventsEnum> read(TtsRecord contextObj) {
                        // Any exception raised while mapping or logging is caught, so read returns
                        // a usable context instead of failing the restore.
                        try {
                            // 检查状态是否为空
                            if (contextObj.getStatus() == null) {
                                log.info("状态机初始状态: recordId={}, status={}", contextObj.getRecordId(), CooperationStateEnum.ALREADY_REPLIED);
                                // A record that has no status yet starts in ALREADY_REPLIED; the
                                // null event, extended state and id mean only the state itself is
                                // restored.
                                return new DefaultStateMachineContext<>(CooperationStateEnum.ALREADY_REPLIED, null, null, null);
                            }
                            
                            // 从TtsRecord状态恢复状态机状态
                            CooperationStateEnum state = CooperationStateEnum.getEnum(contextObj.getStatus());
                            log.info("状态机状态恢复: recordId={}, status={}", contextObj.getRecordId(), state);
                            // The context carries just the mapped state, with no last event,
                            // extended state or machine id.
                            return new DefaultStateMachineContext<>(state, null, null, null);
                        } catch (Exception e) {
                            // Only the exception message is logged, not the stack trace, before
                            // the record falls back to the same default state as a null status.
                            log.error("状态机状态恢复失败: recordId={}, error={}", contextObj.getRecordId(), e.getMessage());
                            // 如果出错，返回默认状态
                            return new DefaultStateMachineContext<>(CooperationStateEnum.ALREADY_REPLIED, null, null, null);
                        }
                    }

                });
    }
}
