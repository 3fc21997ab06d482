/*
 * Makes TtsRecordVideoReview entities available to callers through ITtsRecordVideoReviewService,
 * with all behaviour inherited from MyBatis-Plus ServiceImpl over TtsRecordVideoReviewMapper.
 */
package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.system.domain.TtsRecordVideoReview;
import com.ixnomex.system.mapper.TtsRecordVideoReviewMapper;
import com.ixnomex.system.service.ITtsRecordVideoReviewService;

import org.springframework.stereotype.Service;

@Service
public class TtsRecordVideoReviewServiceImpl extends ServiceImpl<TtsRecordVideoReviewMapper, TtsRecordVideoReview>
        implements ITtsRecordVideoReviewService {
}
