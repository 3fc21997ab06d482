package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.StatisticsTtsRecordStatusByUpload;

/**
 * Exposes only the generic MyBatis-Plus CRUD methods for StatisticsTtsRecordStatusByUpload and
 * declares nothing of its own.
 */
public interface IStatisticsTtsRecordStatusByUploadService extends IService<StatisticsTtsRecordStatusByUpload> {
}
