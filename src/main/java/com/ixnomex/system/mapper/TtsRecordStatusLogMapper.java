package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.TtsRecordStatusLog;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
@Component
public interface TtsRecordStatusLogMapper extends BaseMapper<TtsRecordStatusLog> {

    /**
     * 批量插入寄样记录状态修改历史
     * @param recordStatusLogList 变更记录
     * @return 插入条数
     */
    long batchInsertRecordStatusLog(@Param("recordStatusLogList")List<TtsRecordStatusLog> recordStatusLogList);

}
