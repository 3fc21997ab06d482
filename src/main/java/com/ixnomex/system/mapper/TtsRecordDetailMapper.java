package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.TtsRecordDetail;

import org.springframework.stereotype.Component;

/**
 * <p>
 * 达人寄样表 Mapper 接口
 * </p>
 *
 */
@Component
public interface TtsRecordDetailMapper extends BaseMapper<TtsRecordDetail>  {

}
