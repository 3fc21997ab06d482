/*
 * Declares release record operations on top of the MyBatis-Plus IService for ReleaseRecords. It
 * covers lookups, paged listings for clients, inserts and updates that carry the acting user's id,
 * operate and automatic-review actions returning R, and review of merchant problem feedback.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.common.core.domain.R;
import com.ixnomex.system.domain.ReleaseRecords;
import com.ixnomex.system.domain.TtsRecord;
import com.ixnomex.system.domain.dto.ClientReleaseRecordsPageDTO;
import com.ixnomex.system.domain.ro.ReleaseVideoRecordOperateRO;
import com.ixnomex.system.domain.ro.ReleaseVideoRecordsPageRO;
import com.ixnomex.system.domain.ro.ReviewMerchantProblemFeedbackRO;
import com.ixnomex.system.domain.vo.ClientReleaseRecordsPageVO;

import java.util.List;

public interface IReleaseRecordsService extends IService<ReleaseRecords> {


    ReleaseRecords selectReleaseRecordsById(Long id);

    List<ReleaseRecords> selectReleaseRecordsList(ReleaseRecords releaseRecords);

    List<ClientReleaseRecordsPageDTO> pageList(Long id);

    /**
     * The acting user's id is passed in explicitly rather than read inside the call.
     */
    int insertReleaseRecords(ReleaseRecords releaseRecords, Long currentUserId);

    int updateReleaseRecords(ReleaseRecords releaseRecords, Long currentUserId);

    /**
     * Overload of the single-record update: it takes a list together with one TtsRecord and
     * returns a boolean rather than an int.
     */
    boolean updateReleaseRecords(List<ReleaseRecords> records, TtsRecord ttsRecord, Long currentUserId);

    List<ClientReleaseRecordsPageVO> pageReleaseRecords(ReleaseVideoRecordsPageRO ro);

    R releaseRecordsOperate(ReleaseVideoRecordOperateRO ro);

    /**
     * Takes no arguments, so it can be started without any request data.
     */
    R releaseRecordsAutoReviewTask();

    boolean reviewMerchantProblemFeedback(ReviewMerchantProblemFeedbackRO ro);

}
