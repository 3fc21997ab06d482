package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.TtsRecordVideoReview;

import org.springframework.stereotype.Component;

/**
 * <p>
 * 达人视频内审表 Mapper 接口
 * </p>
 *
 */
@Component
public interface TtsRecordVideoReviewMapper extends BaseMapper<TtsRecordVideoReview>  {

}
