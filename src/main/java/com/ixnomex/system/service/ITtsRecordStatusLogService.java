package com.ixnomex.system.service;

import com.ixnomex.system.domain.TtsRecordStatusLog;

/**
 * @Description 即时通讯合作记录状态日志服务
 */
public interface ITtsRecordStatusLogService {

    /**
     * 保存管理状态修改日志
     *
     * @param ttsRecord 即时通讯合作记录
     */
    void insertTtsRecordStatusLog(TtsRecordStatusLog ttsRecord);
}
