package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.TtsRecordDetail;

/**
 * @Description 合作记录详情服务
 */
public interface ITtsRecordDetailService extends IService<TtsRecordDetail> {

}
