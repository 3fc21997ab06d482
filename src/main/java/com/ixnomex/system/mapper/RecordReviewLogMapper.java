/*
 * MyBatis access to RecordReviewLog rows: it adds a filtered listing, presigned-URL lookups by
 * review log id or by record id, and batch insertion.
 */
package com.ixnomex.system.mapper;

import com.ixnomex.system.domain.RecordReviewLog;
import com.ixnomex.system.domain.ro.RecordReviewLogPageRO;
import com.ixnomex.system.domain.vo.RecordReviewLogPageVO;
import com.github.yulichang.base.MPJBaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 记录ai审核日志 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RecordReviewLogMapper extends MPJBaseMapper<RecordReviewLog> {
    /**
     * The filter is bound as recordReviewLogPageRO, so statement properties carry that prefix.
     */
    List<RecordReviewLogPageVO> pageQuery(@Param("recordReviewLogPageRO") RecordReviewLogPageRO recordReviewLogPageRO);

    String getPresignedUrlByReviewLogId(@Param("reviewLogId") Long reviewLogId);

    String getPresignedUrlByRecordId(@Param("recordId") Long recordId);

    /**
     * The list reaches the statement under the name records.
     */
    int batchInsert(@Param("records") List<RecordReviewLog> records);
}
