package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.system.domain.TkPushRecord;
import com.ixnomex.system.mapper.TkPushRecordMapper;
import com.ixnomex.system.service.ITkPushRecordService;

import org.springframework.stereotype.Service;

/**
 * 推送记录Service业务层处理
 */
@Service
public class TkPushRecordServiceImpl extends ServiceImpl<TkPushRecordMapper, TkPushRecord> implements ITkPushRecordService {


}
