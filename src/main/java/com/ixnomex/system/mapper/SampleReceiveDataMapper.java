package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.SampleReceiveData;

import org.springframework.stereotype.Component;

/**
 * <p>
 * 上传发货信息 Mapper 接口
 * </p>
 *
 *
 */
@Component
public interface SampleReceiveDataMapper extends BaseMapper<SampleReceiveData> {

}
