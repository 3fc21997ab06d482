package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.StatisticsTtsRecordStatusByFastmoss;

/**
 * Exposes only the generic MyBatis-Plus CRUD methods for StatisticsTtsRecordStatusByFastmoss and
 * declares nothing of its own.
 */
public interface IStatisticsTtsRecordStatusByFastmossService extends IService<StatisticsTtsRecordStatusByFastmoss> {
}
