/*
 * Verifies that a saved user action is found by getInfo only when both the user id and the action
 * type match. Any other pair returns null rather than a default object.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ixnomex.system.domain.UserActionRecord;
import com.ixnomex.system.domain.vo.UserActionRecordVO;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * User action records.
 */
@SpringBootTest
class UserActionRecordServiceTest {

    private static final long USER = 6025L;

    @Autowired
    private IUserActionRecordService service;

    @Test
    void savedActionIsFoundByUserAndTypeOnly() {
        // Removes every earlier row of this user first, so getInfo sees exactly the one record
        // saved below and the test can be rerun.
        service.remove(Wrappers.<UserActionRecord>lambdaQuery().eq(UserActionRecord::getUserId, USER));
        UserActionRecord record = new UserActionRecord();
        record.setUserId(USER);
        record.setActionType(1);
        service.save(record);

        // The lookup (USER, 1) matches the saved record, so a VO carrying the same user id and
        // action type comes back.
        UserActionRecordVO info = service.getInfo(USER, 1);
        assertEquals(USER, info.getUserId());
        assertEquals(1, info.getActionType());
        // another action type of the same user, and an unknown user
        assertNull(service.getInfo(USER, 2));
        assertNull(service.getInfo(6099L, 1));
    }
}
