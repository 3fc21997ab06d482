/*
 * Declares the record review log service on top of the MyBatis-Plus IService, so callers get its
 * generic CRUD for RecordReviewLog plus these operations. Logs can be added from client, inner and
 * partner sources, paged, inserted in bulk, and turned into attachment link maps.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.RecordReviewLog;
import com.ixnomex.system.domain.ro.RecordReviewClientLogRO;
import com.ixnomex.system.domain.ro.RecordReviewLogPageRO;
import com.ixnomex.system.domain.ro.RecordReviewPartnerLogRO;
import com.ixnomex.system.domain.vo.RecordReviewLogPageVO;

import java.util.List;
import java.util.Map;

public interface IRecordReviewLogService extends IService<RecordReviewLog> {

    /**
     * Takes a request object, while the inner variant below takes the entity itself.
     */
    int addClientRecordReviewLog(RecordReviewClientLogRO ro);

    int addInnerRecordReviewLog(RecordReviewLog recordReviewLog);

    /**
     * 新增合作伙伴记录审核日志
     */
    int addPartnerRecordReviewLog(RecordReviewPartnerLogRO ro);

    List<RecordReviewLogPageVO> pageQuery(RecordReviewLogPageRO ro);

    /**
     * @return Map<String,String> 对应键值对为 文件名、预签名链接
     */
    Map<String ,String> getPresignedUrlByReviewLogId(Long id);

    Map<String ,String> getPresignedUrlByRecordId(Long id);

    /**
     * Takes the attachments as one String and returns them as a String-to-String map.
     */
    Map<String, String> analysisAttachments(String attachments);


    /**
     * Answers yes or no for one product id.
     */
    boolean checkPriceRange(Long productId);


    int batchInsert(List<RecordReviewLog> logs);
}
