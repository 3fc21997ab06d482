package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.TkPushRecord;

/**
 * @Description 达人推荐记录服务
 */
public interface ITkPushRecordService extends IService<TkPushRecord> {

}
