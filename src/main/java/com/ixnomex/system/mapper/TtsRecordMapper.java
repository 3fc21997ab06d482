/*
 * Data access for tts_record rows. It extends the MyBatis-Plus join base mapper, so callers also
 * get its generic CRUD and join queries. updateWaybillInfo runs the SQL written on it: it copies
 * way_bill_nbr and way_bill_service_provider from sample_receive_data onto each tts_record whose
 * record_id equals a sample_receive_data id in the given batch, and returns the update count.
 * MyBatis resolves every other declared method to a mapped statement with the same id, and the
 * @Param names are the keys that SQL uses, such as pageRO.field for object arguments. No state is
 * kept between calls.
 */
package com.ixnomex.system.mapper;

import com.ixnomex.system.domain.TtsRecord;
import com.ixnomex.system.domain.TtsRecordStatusStatistics;
import com.ixnomex.system.domain.dto.CreatorReviewAutoSubmitDTO;
import com.ixnomex.system.domain.dto.TtsRecordDTO;
import com.ixnomex.system.domain.ro.CreatorExaminePageRO;
import com.ixnomex.system.domain.ro.CreatorReviewPageQueryRO;
import com.ixnomex.system.domain.ro.LogisticsDeliveryPageQueryRO;
import com.ixnomex.system.domain.ro.SystemRecordPageRO;
import com.ixnomex.system.domain.ro.TtsRecordPageByProviderRO;
import com.ixnomex.system.domain.vo.CountDataV1VO;
import com.ixnomex.system.domain.vo.CreatorExaminePageVO;
import com.ixnomex.system.domain.vo.CreatorReviewPageQueryVO;
import com.ixnomex.system.domain.vo.LogisticsDeliveryPageQueryVO;
import com.ixnomex.system.domain.vo.TtsRecordByAdminPageVO;
import com.ixnomex.system.domain.vo.TtsRecordVO;
import com.github.yulichang.base.MPJBaseMapper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;
import org.springframework.stereotype.Component;

/**
 * <p>
 * TT1.0寄样表（达人维度） Mapper 接口
 * </p>
 *
 */
@Component
public interface TtsRecordMapper extends MPJBaseMapper<TtsRecord> {


    /**
     * 获取TTS寄样状态(服务商)
     *
     * @param ttsRecordPageRO 查询条件
     * @return 查询结果
     */
    List<TtsRecordVO> getTtsRecordSearchListByProvider(@Param("ttsRecordPageRO") TtsRecordPageByProviderRO ttsRecordPageRO);


    /**
     * 获取TTS寄样状态
     *
     * @param ttsRecord
     * @param specificRoleFlag     是否为 特殊的角色(Admin\PM\机构客服) 默认false为普通员工
     * @param specificProductFlag true代表顶级产品使用
     * @param partnerId           mcn id
     * @return 查询结果
     */
    List<TtsRecordDTO> getTtsRecordSearchList(@Param("ttsRecord") TtsRecord ttsRecord,
                                              @Param("status") Integer status, // 寄样状态
                                              @Param("specificRoleFlag") boolean specificRoleFlag,
                                              @Param("specificProductFlag") boolean specificProductFlag,
                                              @Param("partnerId") Long partnerId,//mcn id
                                              @Param("productId") Long productId);//产品ID

    /**
     * 批量插入
     * @param recordList 寄样记录列表
     * @return 结果
     */
    int insertBatchRecord(@Param("recordList") List<TtsRecord> recordList);

    /**
     * 更新单号信息
     * @param batchId 寄样批次id
     * @return 结果
     */
    @Update("update tts_record cr join sample_receive_data srd on cr.record_id = srd.id " +
            "set cr.way_bill_nbr = srd.way_bill_nbr, " +
            "cr.way_bill_service_provider = srd.way_bill_service_provider " +
            " where srd.batch_id = #{batchId}")
    int updateWaybillInfo(@Param("batchId")Long batchId);

    List<TtsRecordDTO> selectListByCondition(@Param("owner") String owner, @Param("statusList") List<Integer> statusList, @Param("productId") Long productId, @Param("productSift") Integer productSift,@Param("partnerId") Long partnerId);


    /**
     * 查询TTS内审
     * @param productId 产品ID
     * @return  查询结果
     */
    List<TtsRecordDTO> getInternalReviewList(@Param("owner") String owner, @Param("productId") Long productId,
                                             @Param("productSift") Integer productSift, @Param("partnerId") Long partnerId, @Param("internalReviewRoleFlag") Integer internalReviewRoleFlag);

    // 新增或更新已寄样，寄样中，显示数量
    Map<String, BigDecimal> selectListByStatistics(@Param("owner") String owner, @Param("productId") Long productId,
                                                   @Param("productSift") Integer productSift);

    /**
     *  批量保存TTS记录
     *
     * @param ttsRecords
     * @return
     */
    int insertBatchTtsRecord(List<TtsRecord> ttsRecords);

    /**
     *  每日状态看板数据统计
     *
     * @param owner
     * @param productId
     * @param startTime
     * @param endTime
     * @return
     */
    TtsRecordStatusStatistics ttsRecordStatusStatistics(@Param("owner") String owner,
                                                        @Param("productId") Long productId,
                                                        @Param("startTime")Date startTime,
                                                        @Param("endTime")Date endTime);


    /**
     * 查询寄样看板数据统计*/
    List<CountDataV1VO> countInvitationsByDay(@Param("dataSource")Integer dataSource,
                                              @Param("sellerProfileId") Long sellerProfileId,
                                              @Param("productId")Long productId);

    /**
     * 查询允许寄样且没有被拉黑，没有低佣金黑名单标签的达人
     * @param pageRO json
     * @return 列表
     */
    List<CreatorExaminePageVO> selectCreatorExaminePage(@Param("pageRO") CreatorExaminePageRO pageRO);


    /**
     * 根据类型查询参与到过名人堂的达人
     * @param pageRO
     * @return
     */
    List<CreatorReviewPageQueryVO> selectCreatorExaminePageFromPartner(@Param("pageRO") CreatorReviewPageQueryRO pageRO);

    /**
     * 寄样状态统计
     *
     * @param statisticalDate
     * @return
     */
    List<TtsRecordStatusStatistics> getTtsRecordStatusCountByDay(@Param("statisticalDate") Date statisticalDate);
    /**
     * This method and the following parameterless int methods, through
     * statisticsSellerTodoDetail6, pass nothing to SQL. Any date window, owner or product filter
     * they apply has to live inside their own statements. The int is whatever the bound statement
     * yields, which for an insert, update or delete is the affected-row count.
     */
    int statisticsEmployeePerformance();
    /**
     * Each of these is bound by its exact method name. Renaming one here without renaming its
     * statement id makes MyBatis throw a binding exception on the first call.
     */
    int statisticsEmployeePerformanceDailyChat();
    int statisticsEmployeePerformanceDailyTtsRecord();
    int statisticsSellerDashboardDaily();
    int statisticsUnassignedUnhandledConversations();
    int statisticsProductThousandPromoMetrics();
    int statisticsProductReplyRates();
    int statisticsAiReply();
    int statisticsDeliverables();
    /**
     * statisticsDeliverables and statisticsDeliverablesByProduct, like the PerformanceRate pair
     * below, are two independent statements. A change to one does not carry over to the other.
     */
    int statisticsDeliverablesByProduct();
    int statisticsPerformanceRate();
    int statisticsPerformanceRateByProduct();
    /**
     * statisticsSellerTodo and the six numbered detail methods after it are separate statement
     * ids. None of them calls another, so any order in which they run is set by the caller.
     */
    int statisticsSellerTodo();
    int statisticsSellerTodoDetail1();
    int statisticsSellerTodoDetail2();
    int statisticsSellerTodoDetail3();
    int statisticsSellerTodoDetail4();
    int statisticsSellerTodoDetail5();
    int statisticsSellerTodoDetail6();

    /**
     * 查询管理员（超级管理员）寄样记录查询
     *
     * @param recordPage
     * @return 寄样记录
     */
    List<TtsRecordByAdminPageVO> pageSystemRecord(@Param("recordPage") SystemRecordPageRO recordPage);

    /**
     * 获取需要更新物流单号的记录数据
     * @return
     */
    List<TtsRecord> getToBeUpdateWayBillData();

    /**
     * 查询符合自动提交审核策略的达人合作记录
     *
     * @return
     */
    List<CreatorReviewAutoSubmitDTO> getCreatorReviewAutoSubmitData();

        /**
         * 获取达人寄样记录
         * @param ttsRecord
         * @return
         */
    List<TtsRecordDTO> getSendingSampleList(@Param("ttsRecord") TtsRecord ttsRecord);

    /**
     * 根据合作id查找达人审核记录
     * @param recordId
     * @return
     */
    List<Long> selectReviewLogIdsByRecordId(@Param("recordId")Long recordId);

    /**
     * 根据合作id查找同达人同商品的合作记录id
     * @param recordId
     * @return
     */
    List<Long> selectRecordIdsByCreatorAndProduct(@Param("recordId")Long recordId);

    /**
     * 查询相同达人相同商品同买家联系方式合作是否存在
     * @param ttsCreatorId
     * @param productId
     * @param statusArray
     * @return
     */
    int checkRepeatCooperate(@Param("ttsCreatorId") Long ttsCreatorId,
                             @Param("creatorHandle") String creatorHandle,
                             @Param("productId") Long productId,
                             @Param("statusArray") List<Integer> statusArray);


    /**
     * Takes the same four named arguments as checkRepeatCooperate but binds to its own statement
     * id, so changing one query leaves the other untouched. statusArray is handed to the SQL as a
     * List, and its empty or null handling is decided there.
     */
    int checkRepeatCooperateBySellerProfiles(@Param("ttsCreatorId") Long ttsCreatorId,
                             @Param("creatorHandle") String creatorHandle,
                             @Param("productId") Long productId,
                             @Param("statusArray") List<Integer> statusArray);
    /**
     * 服务商 获取待交付订单
     *
     * @param pageQueryRO
     * @return
     */
    List<LogisticsDeliveryPageQueryVO> getLogisticsDeliveryList(@Param("pageQueryRO")LogisticsDeliveryPageQueryRO pageQueryRO);


    /**
     * 统计卖家 待交付订单 数量
     *
     * @param sellerProfileId
     * @return
     */
    int statisticsPendingLogisticsDelivery(@Param("sellerProfileId")Long sellerProfileId);
}
