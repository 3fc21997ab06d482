package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.StatisticsTtsRecordStatusByDate;

/**
 * Exposes only the generic MyBatis-Plus CRUD methods for StatisticsTtsRecordStatusByDate and
 * declares nothing of its own.
 */
public interface IStatisticsTtsRecordStatusByDateService extends IService<StatisticsTtsRecordStatusByDate> {
}
