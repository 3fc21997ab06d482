/*
 * Extends the generic MyBatis-Plus service for StatisticsTtsRecordStatusByProduct with one update
 * method that takes Integer from and to values plus three Date arguments and returns an int.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.StatisticsTtsRecordStatusByProduct;

import java.util.Date;

public interface IStatisticsTtsRecordStatusByProductService extends IService<StatisticsTtsRecordStatusByProduct> {
    int updateSuccessReachCount(Integer from, Integer to, Date nextTime,Date lastTime, Date date);
}
