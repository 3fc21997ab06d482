/*
 * Stores TtsRecordStatusLog entries through its mapper. It implements the service interface
 * directly rather than extending ServiceImpl, so callers get only the insert operation shown here.
 */
package com.ixnomex.system.service.impl;

import com.ixnomex.system.domain.TtsRecordStatusLog;
import com.ixnomex.system.mapper.TtsRecordStatusLogMapper;
import com.ixnomex.system.service.ITtsRecordService;
import com.ixnomex.system.service.ITtsRecordStatusLogService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TtsRecordStatusLogServiceImpl implements ITtsRecordStatusLogService {
    @Autowired
    private TtsRecordStatusLogMapper ttsRecordStatusLogMapper;
    @Autowired
    private ITtsRecordService ttsRecordService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void insertTtsRecordStatusLog(TtsRecordStatusLog ttsRecordStatusLog) {
        ttsRecordStatusLogMapper.insert(ttsRecordStatusLog);
    }
}
