package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.ReminderRecords;

import org.springframework.stereotype.Component;

/**
 * <p>
 * 提醒记录表 Mapper 接口
 * </p>
 *
 *
 */
@Component
public interface ReminderRecordsMapper extends BaseMapper<ReminderRecords> {

}
