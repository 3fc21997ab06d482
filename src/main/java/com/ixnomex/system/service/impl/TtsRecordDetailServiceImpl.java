/*
 * Exposes the generic MyBatis-Plus CRUD and query operations for TtsRecordDetail rows as a Spring
 * bean, backed by TtsRecordDetailMapper, and adds no methods.
 */
package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.system.domain.TtsRecordDetail;
import com.ixnomex.system.mapper.TtsRecordDetailMapper;
import com.ixnomex.system.service.ITtsRecordDetailService;

import org.springframework.stereotype.Service;

@Service
public class TtsRecordDetailServiceImpl  extends ServiceImpl<TtsRecordDetailMapper, TtsRecordDetail> implements ITtsRecordDetailService {
}
