/*
 * Checks that the machine-touch count for a product counts only the push records of one calendar
 * day. A push reaches a product through a task list, then a task creator, then the push rows that
 * push() builds for that chain.
 */
package com.ixnomex.system.service;

import com.ixnomex.system.domain.TkCreatorTaskList;
import com.ixnomex.system.domain.TkPushRecord;
import com.ixnomex.system.domain.TkTaskCreator;
import com.ixnomex.system.mapper.TkCreatorTaskListMapper;
import com.ixnomex.system.mapper.TkPushRecordMapper;
import com.ixnomex.system.mapper.TkTaskCreatorMapper;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import java.util.Date;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Machine-touch statistics (machine pushes of a day for a product).
 */
@SpringBootTest
class TkCreatorTaskServiceTest {

    /**
     * One day in milliseconds, used to floor timestamps to a day and to step by whole days.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Autowired
    private ITkCreatorTaskService service;
    @Autowired
    private TkCreatorTaskListMapper taskListMapper;
    @Autowired
    private TkTaskCreatorMapper taskCreatorMapper;
    @Autowired
    private TkPushRecordMapper pushRecordMapper;

    /**
     * Each call creates its own list and creator, so a product can have several chains. All of the
     * call's `times` push rows share one timestamp.
     */
    private void push(long productId, Date time, int times) {
        TkCreatorTaskList list = new TkCreatorTaskList();
        list.setProductId(productId);
        taskListMapper.insert(list);
        TkTaskCreator creator = new TkTaskCreator();
        creator.setTaskListId(list.getId());
        creator.setCreatorHandle("tk1_creator");
        taskCreatorMapper.insert(creator);
        for (int i = 0; i < times; i++) {
            TkPushRecord record = new TkPushRecord();
            record.setTaskCreatorId(creator.getId());
            record.setCreateTime(time);
            pushRecordMapper.insert(record);
        }
    }

    @Test
    void countsTheProductsMachinePushesOfTheDay() {
        // The product id gets a clock-derived suffix, so push rows from earlier runs do not add to
        // these counts.
        long productId = 1_021_000_000_000L + System.currentTimeMillis() % 1_000_000_000L;
        // Flooring to a whole UTC day and adding half a day gives that day's noon. For example,
        // 1_700_000_000_000 floors to 1_699_920_000_000 and becomes 1_699_963_200_000. Noon keeps
        // the timestamp away from midnight in any zone within twelve hours of UTC.
        Date noon = new Date(System.currentTimeMillis() / DAY * DAY + DAY / 2);
        Date dayBefore = new Date(noon.getTime() - DAY);
        push(productId, noon, 2);
        push(productId, dayBefore, 1);
        push(productId + 1, noon, 1);

        // Only the two pushes of this product at noon count; the push of productId + 1 on the same
        // day does not.
        assertThat(service.getMachineTouchStatistics(noon, productId)).isEqualTo(2);
        assertThat(service.getMachineTouchStatistics(dayBefore, productId)).isEqualTo(1);
        assertThat(service.getMachineTouchStatistics(new Date(noon.getTime() + DAY), productId)).isZero();
        assertThat(service.getMachineTouchStatistics(noon, productId + 2)).isZero();
        // A null date drops the day filter, so all three of this product's pushes count (2 + 1).
        assertThat(service.getMachineTouchStatistics(null, productId)).isEqualTo(3);
    }
}
