package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.TkPushRecord;

import org.springframework.stereotype.Component;

/**
 * <p>
 * TK-推送记录表 Mapper 接口
 * </p>
 *
 */
@Component
public interface TkPushRecordMapper extends BaseMapper<TkPushRecord>  {

}
