/*
 * Serves TtsRecordVideoReview entities through TtsRecordVideoReviewMapper, offering the generic
 * MyBatis-Plus IService CRUD and query operations as a Spring bean, without added methods.
 */
package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.extension.service.IService;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.system.domain.TtsRecordVideoReview;
import com.ixnomex.system.mapper.TtsRecordVideoReviewMapper;

import org.springframework.stereotype.Service;

@Service
public class TtsRecordSubStatusServiceImpl extends ServiceImpl<TtsRecordVideoReviewMapper, TtsRecordVideoReview> implements IService<TtsRecordVideoReview> {

}
