/*
 * Plain interface, not an IService, so ReminderRecords gets only these four methods: lookup by id,
 * list, insert and update.
 */
package com.ixnomex.system.service;

import com.ixnomex.system.domain.ReminderRecords;

import java.util.List;

public interface IReminderRecordsService {


    ReminderRecords selectReminderRecordsById(Long id);

    /**
     * The query argument is itself a ReminderRecords instance.
     */
    List<ReminderRecords> selectReminderRecordsList(ReminderRecords reminderRecords);

    int insertReminderRecords(ReminderRecords reminderRecords);

    int updateReminderRecords(ReminderRecords reminderRecords);
}
