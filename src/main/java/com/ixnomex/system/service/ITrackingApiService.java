/*
 * Declares one batch operation that updates waybill status for TtsRecord entries and returns a
 * boolean.
 */
package com.ixnomex.system.service;

import com.ixnomex.system.domain.TtsRecord;

import java.util.List;

public interface ITrackingApiService {

    boolean updateWaybillStatus(List<TtsRecord> ttsRecordList);
}
