/*
 * Declares operation log operations: insert, list by example, lookup by id, delete by ids and
 * clear all.
 */
package com.ixnomex.system.service;

import com.ixnomex.system.domain.SysOperLog;

import java.util.List;

public interface ISysOperLogService {
    void insertOperlog(SysOperLog operLog);

    List<SysOperLog> selectOperLogList(SysOperLog operLog);

    int deleteOperLogByIds(Long[] operIds);

    SysOperLog selectOperLogById(Long operId);

    void cleanOperLog();
}
