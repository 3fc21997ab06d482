package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.common.enums.CooperationStateEnum;
import com.ixnomex.system.domain.TapOrder;
import com.ixnomex.system.domain.TtsRecord;
import com.ixnomex.system.domain.dto.TtsRecordDTO;
import com.ixnomex.system.domain.ro.CooperateRecordsSellerReviewRO;
import com.ixnomex.system.domain.ro.SystemRecordPageRO;
import com.ixnomex.system.domain.ro.TransferToLiveSupportRO;
import com.ixnomex.system.domain.ro.TtsRecordInternalReviewRO;
import com.ixnomex.system.domain.ro.TtsRecordPageByProviderRO;
import com.ixnomex.system.domain.vo.TtsRecordByAdminPageVO;
import com.ixnomex.system.domain.vo.TtsRecordMatchByTapVO;
import com.ixnomex.system.domain.vo.TtsRecordVO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * @Description 即时通讯合作记录服务
 */
public interface ITtsRecordService extends IService<TtsRecord> {

    /**
     * 查询即时通讯合作记录
     *
     * @param id 即时通讯合作记录ID
     * @return 即时通讯合作记录
     */
    TtsRecord selectTtsRecordById(Long id);

    /**
     * 查询 合作记录
     *
     * @param msgId 会话id
     * @return 即时通讯合作记录
     */
    TtsRecord selectTtsRecordByMsgId(Long msgId, Integer type);

    /**
     * 查询即时通讯合作记录
     *
     * @param productId 商品id
     * @param creatorId 合作者id
     * @return 即时通讯合作记录
     */
    TtsRecord selectTtsRecordByCondition(Long productId, Long creatorId);

    /**
     * 包含店铺条件，查询合作记录
     *
     * @param productId   商品id
     * @param creatorId   创作者id
     * @param tapSellerId 商家id
     * @return 即时通讯合作记录
     */
    TtsRecord selectTtsRecordByCondition(Long productId, Long creatorId, Long tapSellerId);

    /**
     * 查询即时通讯合作记录列表
     *
     * @param ttsRecord       即时通讯合作记录
     * @param pageNum         页码
     * @param pageSize        页大小
     * @param source          来源
     * @param sourceChannelId 来源渠道id
     * @param tenantId        租户id
     * @return 即时通讯合作记录集合
     */
    List<TtsRecordDTO> selectTtsRecordList(TtsRecord ttsRecord, Integer pageNum, Integer pageSize, String source, Long sourceChannelId, Long tenantId);

    /**
     * 查询即时通讯合作记录列表
     *
     * @param query 入参
     * @return 即时通讯合作记录集合
     */
    List<TtsRecordVO> selectTtsRecordSellerList(TtsRecordPageByProviderRO query);

    /**
     * 根据状态分类统计
     *
     * @param status 状态
     * @return 返回分类总计，key=一级分类，value=统计值
     */
    Map<String, BigDecimal> statisticsTtsRecordByStatus(String status);

    /**
     * 新增即时通讯合作记录
     *
     * @param ttsRecord 即时通讯合作记录
     * @param userId    登录用户id
     * @param state     合作状态
     * @return 结果
     */
    int insertTtsRecord(TtsRecord ttsRecord, Long userId, CooperationStateEnum state);

    /**
     * 内容审核状态(紫色)-管理员审核/跟进人审核
     *
     * @param ttsRecordId 即时通讯合作记录ID
     * @param operatorId  操作人id
     * @param type        1管理员审核/2绿色跟进人审核
     * @param result      1通过/2拒绝
     */
    void changeTtsRecordVideoReviewStatus(Long ttsRecordId, Long operatorId, String type, Integer result);

    /**
     * 通过网页登录助手新增即时通讯合作记录
     *
     * @param ttsRecord 即时通讯合作记录
     * @param userId    登录用户id
     * @param state     合作状态
     * @return 结果
     */
    int insertTtsRecordByWs(TtsRecord ttsRecord, Long userId, CooperationStateEnum state);

    /**
     * 是否已经合作
     *
     * @param creatorId    创作者
     * @param productIdStr 商品idStr
     * @param status       合作状态
     * @return 是否已经合作的类型数
     */
    Integer selectCountTtsRecord(Long creatorId, Long productIdStr, String status);

    /**
     * 修改即时通讯合作记录
     *
     * @param ttsRecord 即时通讯合作记录
     * @return 结果
     */
    int updateTtsRecord(TtsRecord ttsRecord);

    /**
     * Returns a boxed Integer, so unboxing a null result would throw a NullPointerException.
     */
    Integer statisticsUnpublished();

    /**
     * 跟进人级达人合作状态流转
     *
     * @param cooperationState      状态机状态
     * @param isDynamicTransfer     判断是否动态转单
     * @param tapRecord             合作记录
     * @param oldRecord             旧合作纪录
     * @param userId                操作人
     */
    TtsRecord statusFlow(CooperationStateEnum cooperationState, boolean isDynamicTransfer, TtsRecord tapRecord, TtsRecord oldRecord, Long userId);

    /**
     * Takes the product id as a String, while the lookups above take Long product ids.
     */
    boolean updateProductPromotionPlanInfo(Long userId, String productIdStr);

    boolean transferToLiveSupport(TransferToLiveSupportRO transferToLiveSupport);

    /**
     * Void, so any outcome shows only through the passed record or stored state.
     */
    void setSampleStatus(TtsRecord ttsRecord);

    int internalReview(TtsRecordInternalReviewRO ttsRecordInternalReviewRO);

    boolean checkAddressComplete(TtsRecord ttsRecord);

    /**
     * Returns nothing, so a detected repeat can only show up as an exception or a side effect.
     */
    void verifyTtsRecordRepeat(Long productId, String productName, Long creatorId);

    /**
     * Takes no parameters, so the implementation alone decides which records are selected.
     */
    List<TtsRecordMatchByTapVO> queryCreatorNotAuthorized();

    List<TtsRecordMatchByTapVO> toOrderRecord();

    /**
     * Takes no parameters and returns TapOrder entities, not record view objects like the two
     * methods above.
     */
    List<TapOrder> toDeliveryRecord();

    /**
     * Returns a plain List rather than a page object, so any total count has to come from
     * somewhere else.
     */
    List<TtsRecordByAdminPageVO> pageSystemRecord(SystemRecordPageRO ttsRecord);

    /**
     * Returns a TtsRecordVO view, while selectTtsRecordById returns the TtsRecord entity for the
     * same kind of id.
     */
    TtsRecordVO getInfo(Long id);

    /**
     * Filters by a single userId only and returns record ids, not the records themselves.
     */
    List<Long> selectRecordIdsByCreatorAndProduct(Long userId);

    /**
     * Returns an int, as internalReview does, while transferToLiveSupport returns a boolean.
     */
    int preSellerReview(CooperateRecordsSellerReviewRO cooperateRecordsSellerReviewRO);
}
