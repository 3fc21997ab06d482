/*
 * Declares statistics queries over the MyBatis-Plus IService for TtsRecordStatusStatistics. It
 * offers a totals query by time keyword or explicit dates, daily invitation counts, funnel data in
 * two shapes, and sample and publish counts for a product.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.TtsRecordStatusStatistics;
import com.ixnomex.system.domain.vo.CountDataV1VO;
import com.ixnomex.system.domain.vo.FunnelStatisticsBySourceVO;
import com.ixnomex.system.domain.vo.FunnelStatisticsVO;
import com.ixnomex.system.domain.vo.PublishStatisticsVO;
import com.ixnomex.system.domain.vo.SampleStatisticsVO;

import java.util.Date;
import java.util.List;

public interface IStatisticsTtsRecordStatusService extends IService<TtsRecordStatusStatistics> {


    /**
     * @param time（Today，ThisWeek，ThisMonth，LastWeek，LastMonth）类型简写：（T、TW、TM、LW、LM），null=All
     */
    TtsRecordStatusStatistics total(String time, Long productId, Date timeFrom, Date timeTo);

    /**
     * The days argument is an Integer, while partnerId and productId are optional-looking Long
     * filters. The result comes back as a list of CountDataV1VO.
     */
    List<CountDataV1VO> getDailyInvitationStatistics(Integer days, Long partnerId, Long productId);

    /**
     * Both funnel methods take the same Integer type and productId and differ only in the result
     * type.
     */
    FunnelStatisticsVO funnelData(Integer type, Long productId);

    FunnelStatisticsBySourceVO funnelDataBySource(Integer type, Long productId);
    /**
     * The sample and publish counts each take only a product id.
     */
    SampleStatisticsVO countSamplesByProductId(Long productId);

    PublishStatisticsVO countPublishByProductId(Long productId);
}
