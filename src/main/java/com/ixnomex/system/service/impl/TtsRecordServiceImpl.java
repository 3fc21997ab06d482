/*
 * Manages cooperation records between creators and products: it lists and counts them for several
 * views, creates them, and moves each one through its cooperation states. Review entry points such
 * as sellerReview, internalReview and insertTtsRecord copy the incoming request onto a TtsRecord,
 * load the stored row as the before-state, and pass both to statusFlow. Its handlers pick the next
 * state from the promotion plan, the product's source, the address fields and a configured
 * contract minimum. The handlers change only the in-memory record, stamping transition fields
 * through writeOperateRecord, but write status log rows, review logs and notices at once; the
 * caller then saves the record, so a flow result reaches the record only when an update follows.
 * Transfers to live support mark chat message tasks for both message channels and the matching
 * records.
 */
package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.common.core.domain.KeyValue;
import com.ixnomex.common.core.domain.entity.SysDictData;
import com.ixnomex.common.core.domain.entity.SysUser;
import com.ixnomex.common.enums.CooperationStateEnum;
import com.ixnomex.common.enums.DataSourceEnum;
import com.ixnomex.common.enums.DialogueStatus;
import com.ixnomex.common.enums.PlatformSourceEnum;
import com.ixnomex.common.enums.ProductSourceEnum;
import com.ixnomex.common.enums.Status;
import com.ixnomex.common.exception.base.BaseException;
import com.ixnomex.common.utils.BeanCopyUtil;
import com.ixnomex.common.utils.Check;
import com.ixnomex.common.utils.ConfigUtils;
import com.ixnomex.common.utils.Null;
import com.ixnomex.common.utils.PageUtils;
import com.ixnomex.common.utils.SecurityUtils;
import com.ixnomex.common.utils.SellerProfileUtil;
import com.ixnomex.common.utils.StringUtils;
import com.ixnomex.system.domain.Product;
import com.ixnomex.system.domain.ProductPromotionPlan;
import com.ixnomex.system.domain.ProductSourceInfo;
import com.ixnomex.system.domain.RecordReviewLog;
import com.ixnomex.system.domain.ReleaseRecords;
import com.ixnomex.system.domain.SellerProfiles;
import com.ixnomex.system.domain.Skus;
import com.ixnomex.system.domain.TapOrder;
import com.ixnomex.system.domain.TkChatMessage;
import com.ixnomex.system.domain.TkChatMessageTask;
import com.ixnomex.system.domain.TkCreatorTaskList;
import com.ixnomex.system.domain.TkPushRecord;
import com.ixnomex.system.domain.TkTaskCreator;
import com.ixnomex.system.domain.TtCreatorData;
import com.ixnomex.system.domain.TtsRecord;
import com.ixnomex.system.domain.TtsRecordDetail;
import com.ixnomex.system.domain.TtsRecordStatusLog;
import com.ixnomex.system.domain.TtsRecordVideoReview;
import com.ixnomex.system.domain.WsChatMessageDialogue;
import com.ixnomex.system.domain.WsCreatorAccount;
import com.ixnomex.system.domain.dto.TtsRecordDTO;
import com.ixnomex.system.domain.ro.CooperateRecordsSellerReviewRO;
import com.ixnomex.system.domain.ro.SystemRecordPageRO;
import com.ixnomex.system.domain.ro.TransferToLiveSupportRO;
import com.ixnomex.system.domain.ro.TtsRecordInternalReviewRO;
import com.ixnomex.system.domain.ro.TtsRecordPageByProviderRO;
import com.ixnomex.system.domain.vo.PartnerReleaseRecordVO;
import com.ixnomex.system.domain.vo.SkuInfoVO;
import com.ixnomex.system.domain.vo.TtsRecordByAdminPageVO;
import com.ixnomex.system.domain.vo.TtsRecordGroup;
import com.ixnomex.system.domain.vo.TtsRecordMatchByTapVO;
import com.ixnomex.system.domain.vo.TtsRecordVO;
import com.ixnomex.system.mapper.ReleaseRecordsMapper;
import com.ixnomex.system.mapper.SellerProfilesMapper;
import com.ixnomex.system.mapper.TapOrderMapper;
import com.ixnomex.system.mapper.TkChatMessageMapper;
import com.ixnomex.system.mapper.TkChatMessageTaskMapper;
import com.ixnomex.system.mapper.TkPushRecordMapper;
import com.ixnomex.system.mapper.TtCreatorDataMapper;
import com.ixnomex.system.mapper.TtsRecordMapper;
import com.ixnomex.system.mapper.TtsRecordStatusLogMapper;
import com.ixnomex.system.mapper.WsChatMessageDialogueMapper;
import com.ixnomex.system.mapper.WsCreatorAccountMapper;
import com.ixnomex.system.service.INoticeMessageService;
import com.ixnomex.system.service.IProductPromotionPlanService;
import com.ixnomex.system.service.IProductService;
import com.ixnomex.system.service.IProductSourceInfoService;
import com.ixnomex.system.service.IRecordReviewLogService;
import com.ixnomex.system.service.IReleaseRecordsService;
import com.ixnomex.system.service.ISkusService;
import com.ixnomex.system.service.ISysDictTypeService;
import com.ixnomex.system.service.ISysUserService;
import com.ixnomex.system.service.ITtsRecordDetailService;
import com.ixnomex.system.service.ITtsRecordService;
import com.ixnomex.system.service.ITtsRecordStatusLogService;
import com.ixnomex.system.service.ITtsRecordVideoReviewService;
import com.github.yulichang.wrapper.MPJLambdaWrapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Extends the MyBatis-Plus ServiceImpl, so the inherited getById, save, count, update and list
 * calls, and baseMapper, work on the same TtsRecordMapper type that is also injected below as
 * ttsRecordMapper; the class uses both handles.
 */
@Service
public class TtsRecordServiceImpl extends ServiceImpl<TtsRecordMapper, TtsRecord> implements ITtsRecordService {

    private static final Logger log = LoggerFactory.getLogger(TtsRecordServiceImpl.class);

    @Autowired
    private TtsRecordMapper ttsRecordMapper;

    @Autowired
    private TapOrderMapper tapOrderMapper;

    @Autowired
    private IReleaseRecordsService releaseRecordsService;

    @Autowired
    private IProductPromotionPlanService productPromotionPlanService;

    @Autowired
    private TkPushRecordMapper tkPushRecordMapper;

    @Autowired
    private ISysDictTypeService dictTypeService;

    @Autowired
    private TkChatMessageMapper tkChatMessageMapper;

    @Autowired
    private TkChatMessageTaskMapper tkChatMessageTaskMapper;

    @Autowired
    private TtCreatorDataMapper ttCreatorDataMapper;

    @Autowired
    private ITtsRecordStatusLogService ttsRecordStatusLogService;

    @Autowired
    private WsChatMessageDialogueMapper wsChatMessageDialogueMapper;

    @Autowired
    private WsCreatorAccountMapper wsCreatorAccountMapper;

    @Autowired
    private IProductService productService;

    /**
     * Same service type as recordReviewLogService below; the state handlers use this field to
     * count review logs and add inner review logs, while sellerReview reads the latest log through
     * the other field.
     */
    @Autowired
    private IRecordReviewLogService reviewLogService;

    @Autowired
    private ReleaseRecordsMapper releaseRecordsMapper;

    @Autowired
    private ITtsRecordVideoReviewService ttsRecordVideoReviewService;

    @Autowired
    private ISkusService skuService;

    @Autowired
    private ISysUserService sysUserService;

    @Autowired
    TtsRecordStatusLogMapper recordStatusLogMapper;

    @Autowired
    private SellerProfilesMapper sellerProfilesMapper;

    @Autowired
    private IRecordReviewLogService recordReviewLogService;

    @Autowired
    private ITtsRecordDetailService ttsRecordDetailService;

    @Autowired
    private IProductSourceInfoService productSourceInfoService;

    @Autowired
    private INoticeMessageService noticeMessageService;

    @Override
    public TtsRecordVO getInfo(Long recordId) {
        // Loads the record with its joined plan and product names through the three-argument
        // lookup, passing only the record id, then copies it into the view object that the
        // following steps fill in.
        TtsRecordVO ttsRecordVO = BeanCopyUtil.copyProperties(selectTtsRecordByCondition(null, null, recordId),
            TtsRecordVO.class);
        // Release records are attached as the release service returns them for a filter holding
        // only this record id.
        ttsRecordVO.setReleaseRecords(releaseRecordsService
            .selectReleaseRecordsList(ReleaseRecords.builder().recordId(recordId).build()));
        // SKU details are optional: when the SKU id matches no row, skuInfo stays unset. Both the
        // first and second entries use the SKU id as their key, and second is filled only when the
        // SKU has a non-blank second value.
        Skus skuInfo = skuService.getById(ttsRecordVO.getSkuId());
        if (Objects.nonNull(skuInfo)) {
            SkuInfoVO skuInfoVO = new SkuInfoVO();
            skuInfoVO.setFirst(KeyValue.builder().key(String.valueOf(skuInfo.getId())).value(skuInfo.getFirst()).build());
            if (StringUtils.isNotBlank(skuInfo.getSecond())) {
                skuInfoVO.setSecond(KeyValue.builder().key(String.valueOf(skuInfo.getId())).value(skuInfo.getSecond()).build());
            }
            ttsRecordVO.setSkuInfo(skuInfoVO);
        }

        ProductPromotionPlan promotionPlan = productPromotionPlanService.getById(ttsRecordVO.getPromotionPlanId());
        if (Objects.nonNull(promotionPlan) && StringUtils.isNotBlank(promotionPlan.getSampleSendMethod())) {
            // The plan stores its send methods as a comma-separated string; for example "1, 2" is
            // split into "1" and " 2", trimmed and parsed to the list [1, 2]. Integer.parseInt
            // throws NumberFormatException on any piece that is not a whole number, such as the
            // empty piece in "1,,2".
            ttsRecordVO.setSampleSendMethods(Arrays.stream(promotionPlan.getSampleSendMethod().split(","))
                    .map(String::trim)
                    .map(Integer::parseInt)
                    .collect(Collectors.toList()));
        }

        return ttsRecordVO;
    }

    @Override
    public List<Long> selectRecordIdsByCreatorAndProduct(Long recordId) {
        // Returns whatever ids the mapper query yields for this record id; preSellerReview feeds
        // each of them through sellerReview with DISABLED status before it handles the requested
        // record.
        return baseMapper.selectRecordIdsByCreatorAndProduct(recordId);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int preSellerReview(CooperateRecordsSellerReviewRO ro) {
        // Check.of receives the case of a non-empty seller reason longer than 120 characters; this
        // is checked before any record is read or changed.
        Check.of("商家审核理由超出120个字符限制", StringUtils.isNotEmpty(ro.getSellerReviewReason())
        && ro.getSellerReviewReason().length() > 120);
        List<Long> recordIds = selectRecordIdsByCreatorAndProduct(ro.getRecordId());
        // Each id from the mapper gets a seller review with DISABLED status and a fixed reason
        // text before the requested review runs. Because the method is transactional with rollback
        // on any Exception, an exception in any of these reviews rolls back the whole batch
        // together with the requested one.
        if (CollectionUtils.isNotEmpty(recordIds)) {
            recordIds.forEach(recordId -> sellerReview(CooperateRecordsSellerReviewRO.builder()
                    .id(recordId)
                    .status(Status.DISABLED.getCode())
                    .sellerReviewReason("其他-已同意合作其他产品")
                    .build()));
        }

        // The requested review runs last and its update count is the method's result; the counts
        // from the automatic reviews are not returned.
        return sellerReview(ro);
    }

    /**
     * Runs one seller review: the request is copied onto a fresh TtsRecord holding only the
     * changed fields, the stored row is loaded as the before-state, and statusFlow with
     * WAIT_MERCHANT_REVIEW and conformValue true lets the status value from the request choose
     * approval or rejection. The seller profile id from SellerProfileUtil is passed as the
     * operator. It is package-private and reached from preSellerReview, so it runs inside that
     * transaction.
     */
    int sellerReview(CooperateRecordsSellerReviewRO ro) {
        TtsRecord ttsRecord = BeanCopyUtil.copyProperties(ro, TtsRecord.class);
        TtsRecord ttsRecordNow = getById(ttsRecord.getRecordId());
        ttsRecord = statusFlow(CooperationStateEnum.WAIT_MERCHANT_REVIEW,
            true, ttsRecord, ttsRecordNow, SellerProfileUtil.getId());
        // statusFlow has already replaced the request's status with the next cooperation state, so
        // this compares that state code with ENABLED's code. On a match the cooperation money
        // comes from the newest review log with user type 1, newest by create time with LIMIT 1;
        // with no such log the amount already on the record is kept.
        if (Objects.equals(ttsRecord.getStatus(), Status.ENABLED.getCode())) {
            RecordReviewLog recordReviewLog = recordReviewLogService.getOne(Wrappers.<RecordReviewLog>lambdaQuery()
                    .eq(RecordReviewLog::getRecordId, ttsRecord.getRecordId())
                    .eq(RecordReviewLog::getUserType, 1)
                    .orderByDesc(RecordReviewLog::getCreateTime)
                    .last("LIMIT 1"));
            ttsRecord.setCooperationMoney(Objects.nonNull(recordReviewLog) ?
                    recordReviewLog.getAmount() : ttsRecord.getCooperationMoney());
        }
        // The detail row is looked up by the same record id. A new paid brief is written only when
        // the request carries a non-blank one that differs from the stored brief, and newBriefFlag
        // is then set to ENABLED; a blank brief in the request leaves the detail untouched.
        TtsRecordDetail ttsRecordDetail = ttsRecordDetailService.getById(ttsRecordNow.getRecordId());
        if (StringUtils.isNotBlank(ro.getPaidBrief()) && !Objects.equals(ro.getPaidBrief(), ttsRecordDetail.getPaidBrief())) {
            ttsRecordDetailService.updateById(TtsRecordDetail.builder()
                    .recordId(ttsRecordNow.getRecordId())
                    .newBriefFlag(Status.ENABLED.getCode())
                            .paidBrief(ro.getPaidBrief()).build());
        }

        // Saving through updateTtsRecord rather than updateById means a transfer reason or a
        // PUSH_STATUS_4 inquiry status on the record also updates the chat message tasks.
        return updateTtsRecord(ttsRecord);
    }


    /**
     * 通过ID查询达人合作记录
     *
     * @param id 达人合作记录主键
     * @return 达人合作记录
     */
    @Override
    public TtsRecord selectTtsRecordById(Long id) {
        return ttsRecordMapper.selectById(id);
    }

    @Override
    public TtsRecord selectTtsRecordByMsgId(Long msgId, Integer dataSource) {
        // Both branches resolve a chat message to its account, creator and product by joining the
        // message to the push record with the same account and creator, then to the task creator
        // and its task list. Data source 1 also joins the promotion plans of that product and
        // matches the record on the plan id as well; any other value, including null, matches on
        // account, creator and product alone.
        if (Objects.equals(dataSource, 1)) {
            // Grouping by account, creator, product and plan collapses repeated push records into
            // one row per combination, so a creator pushed several times for one product under one
            // plan still yields a single group.
            TtsRecordGroup ttsRecordGroup = tkChatMessageMapper.selectJoinOne(TtsRecordGroup.class,
                    new MPJLambdaWrapper<TkChatMessage>()
                            .select(TkChatMessage::getAccountId, TkChatMessage::getTtsCreatorId)
                            .select(TkCreatorTaskList::getProductId)
                            .selectAs(ProductPromotionPlan::getId, TtsRecordGroup::getPromotionPlanId)
                            .innerJoin(TkPushRecord.class, i -> i.eq(TkPushRecord::getAccountId, TkChatMessage::getAccountId)
                                    .eq(TkPushRecord::getTtsCreatorId, TkChatMessage::getTtsCreatorId))
                            .innerJoin(TkTaskCreator.class, TkTaskCreator::getId, TkPushRecord::getTaskCreatorId)
                            .innerJoin(TkCreatorTaskList.class, TkCreatorTaskList::getId, TkTaskCreator::getTaskListId)
                            .innerJoin(ProductPromotionPlan.class, ProductPromotionPlan::getProductId, TkCreatorTaskList::getProductId)
                            .eq(TkChatMessage::getId, msgId)
                            .groupBy(TkChatMessage::getAccountId)
                            .groupBy(TkChatMessage::getTtsCreatorId)
                            .groupBy(TkCreatorTaskList::getProductId)
                            .groupBy(ProductPromotionPlan::getId));
            // Check.of receives the case where the message has no matching push chain; it guards
            // the lookup below, which reads the group's fields.
            Check.of("该消息的达人对应的推送任务不存在！", Objects.isNull(ttsRecordGroup));
            return ttsRecordMapper.selectOne(Wrappers.<TtsRecord>lambdaQuery()
                    .eq(TtsRecord::getAccountId, ttsRecordGroup.getAccountId())
                    .eq(TtsRecord::getTtsCreatorId, ttsRecordGroup.getTtsCreatorId())
                    .eq(TtsRecord::getProductId, ttsRecordGroup.getProductId())
                    .eq(TtsRecord::getPromotionPlanId, ttsRecordGroup.getPromotionPlanId()));
        }

        TtsRecordGroup ttsRecordGroup = tkChatMessageMapper.selectJoinOne(TtsRecordGroup.class,
                new MPJLambdaWrapper<TkChatMessage>()
                        .select(TkChatMessage::getAccountId, TkChatMessage::getTtsCreatorId)
                        .select(TkCreatorTaskList::getProductId)
                        .selectAs(ProductPromotionPlan::getId, TtsRecordGroup::getPromotionPlanId)
                        .innerJoin(TkPushRecord.class, i -> i.eq(TkPushRecord::getAccountId, TkChatMessage::getAccountId)
                                .eq(TkPushRecord::getTtsCreatorId, TkChatMessage::getTtsCreatorId))
                        .innerJoin(TkTaskCreator.class, TkTaskCreator::getId, TkPushRecord::getTaskCreatorId)
                        .innerJoin(TkCreatorTaskList.class, TkCreatorTaskList::getId, TkTaskCreator::getTaskListId)
                        .eq(TkChatMessage::getId, msgId)
                        .groupBy(TkChatMessage::getAccountId)
                        .groupBy(TkChatMessage::getTtsCreatorId)
                        .groupBy(TkCreatorTaskList::getProductId));
        Check.of("该消息的达人对应的推送任务不存在！", Objects.isNull(ttsRecordGroup));
        // In this branch records are matched on account, creator and product only, so the plan a
        // record belongs to plays no part.
        return ttsRecordMapper.selectOne(Wrappers.<TtsRecord>lambdaQuery()
                .eq(TtsRecord::getAccountId, ttsRecordGroup.getAccountId())
                .eq(TtsRecord::getTtsCreatorId, ttsRecordGroup.getTtsCreatorId())
                .eq(TtsRecord::getProductId, ttsRecordGroup.getProductId()));
    }

    @Override
    public TtsRecord selectTtsRecordByCondition(Long ttsCreatorId, Long accountId) {
        // A null argument drops its filter, so a call with only the creator id matches that
        // creator's record under any account.
        return ttsRecordMapper.selectOne(Wrappers.<TtsRecord>lambdaQuery()
                .eq(Objects.nonNull(accountId), TtsRecord::getAccountId, accountId)
                .eq(Objects.nonNull(ttsCreatorId), TtsRecord::getTtsCreatorId, ttsCreatorId));
    }

    /**
     * The parameter order differs from the two-argument overload: the account id comes first here,
     * the creator id first there. Each null argument drops its filter; getInfo passes only the
     * record id.
     */
    @Override
    public TtsRecord selectTtsRecordByCondition(Long accountId, Long ttsCreatorId, Long recordId) {
        // LIMIT 1 has no ordering, so when several rows match, the one returned is not fixed. Left
        // joins keep the record when its plan or product is gone, leaving the names null.
        // The joined names come before the record's own columns of the same names, so they are the
        // ones read.
        return ttsRecordMapper.selectOne(new MPJLambdaWrapper<TtsRecord>()
                .select(ProductPromotionPlan::getPromotionPlanName)
                .select(Product::getProductName)
                .selectAll(TtsRecord.class)
                .leftJoin(ProductPromotionPlan.class, ProductPromotionPlan::getId, TtsRecord::getPromotionPlanId)
                .leftJoin(Product.class,  Product::getId, TtsRecord::getProductId)
                .eq(Objects.nonNull(ttsCreatorId), TtsRecord::getTtsCreatorId, ttsCreatorId)
                .eq(Objects.nonNull(accountId), TtsRecord::getAccountId, accountId)
                .eq(Objects.nonNull(recordId), TtsRecord::getRecordId, recordId)
                .last("LIMIT 1"));
    }

    @Override
    public List<TtsRecordDTO> selectTtsRecordList(TtsRecord ttsRecord, Integer type, Integer status, String username, Long partnerId, Long sellerProfileId) {
        // type picks the listing: 1 runs the search query with ALREADY_REPLIED's code, 2 the
        // internal review query, 3 the condition query over address, publish and adcode states, 4
        // a join limited to one seller profile, and any other value the sample sending query for
        // the current seller profile. PageUtils.startPage sits after the dictionary lookup and
        // right before each mapper call.
        switch (type) {
            case 1:
                // The first flag is true when the user holds any role listed as a value in the
                // all_cooperation_records_view dictionary; an empty dictionary gives false. The
                // second is true for holders of product.review.operation unless the login name is
                // admin. setOwner writes the username onto the caller's filter object.
                List<SysDictData> sysDictDatas = dictTypeService.selectDictDataByType("all_cooperation_records_view");
                ttsRecord.setOwner(username);
                PageUtils.startPage();
                return ttsRecordMapper.getTtsRecordSearchList(ttsRecord, CooperationStateEnum.ALREADY_REPLIED.getCode(),
                        CollectionUtils.isNotEmpty(sysDictDatas) && sysDictDatas.stream().map(SysDictData::getDictValue)
                                .anyMatch(SecurityUtils::hasRole),
                        SecurityUtils.hasRole("product.review.operation") && !Objects.equals(SecurityUtils.getUsername(), "admin"),
                        partnerId, 2300358L);
            case 2:
                // Unlike case 1, this case and case 3 compare the username argument with admin,
                // not the login name. A non-admin product.review.operation holder gets flag 1 and
                // last argument 0; everyone else gets flag 0, and a last argument of 1 only when
                // holding internal.review.operation and not being admin.
                if (SecurityUtils.hasRole("product.review.operation") && !Objects.equals(username, "admin")) {
                    PageUtils.startPage();
                    return ttsRecordMapper.getInternalReviewList(username, 2300358L, 1, partnerId, 0);
                }
                PageUtils.startPage();
                return ttsRecordMapper.getInternalReviewList(username, 2300358L, 0, partnerId,
                        SecurityUtils.hasRole("internal.review.operation") && !Objects.equals(username, "admin") ? 1 : 0);
            case 3:
                if (SecurityUtils.hasRole("product.review.operation") && !Objects.equals(username, "admin")) {
                    PageUtils.startPage();
                    // A given status narrows the query to that single value; otherwise the three
                    // states ADDRESS_IMPROVEMENT_NEEDED, WAIT_PUBLISH and WAIT_ADCODE_ASSIGNMENT
                    // are used. The fourth argument is 1 for non-admin product.review.operation
                    // holders and 0 otherwise, as in case 2.
                    return ttsRecordMapper.selectListByCondition(username, Objects.nonNull(status) ? Collections.singletonList(status) :
                    Arrays.asList(CooperationStateEnum.ADDRESS_IMPROVEMENT_NEEDED.getCode(),
                            CooperationStateEnum.WAIT_PUBLISH.getCode(),
                            CooperationStateEnum.WAIT_ADCODE_ASSIGNMENT.getCode()), 2300358L, 1, partnerId);
                }
                PageUtils.startPage();
                return ttsRecordMapper.selectListByCondition(username, Objects.nonNull(status) ? Collections.singletonList(status) :
                        Arrays.asList(CooperationStateEnum.ADDRESS_IMPROVEMENT_NEEDED.getCode(),
                                CooperationStateEnum.WAIT_PUBLISH.getCode(),
                                CooperationStateEnum.WAIT_ADCODE_ASSIGNMENT.getCode()), 2300358L, 0, partnerId);
            // Waybill filter, traced: a null waybill status adds no waybill condition; 1 adds
            // (way_bill_status = 1 OR way_bill_status IS NULL), so records without a waybill
            // status are listed with those at 1; any other value, say 3, adds way_bill_status IN
            // (3). The creator handle filter is a LIKE, applied only when the handle is non-empty.
            case 4:
                // Only records whose product belongs to the given seller profile are listed; the
                // plan join is left, so a missing plan only blanks the plan name, while the inner
                // product and profile joins drop records lacking them. Without a status filter the
                // five listed states are used, and results sort by status code ascending, then
                // latest update first.
                PageUtils.startPage();
                // The joined names come before the record's own columns of the same names, so they
                // are the ones read.
                return ttsRecordMapper.selectJoinList(TtsRecordDTO.class, new MPJLambdaWrapper<TtsRecord>()
                        .select(Product::getProductName)
                        .select(ProductPromotionPlan::getPromotionPlanName)
                        .selectAll(TtsRecord.class)
                        .leftJoin(ProductPromotionPlan.class, ProductPromotionPlan::getId, TtsRecord::getPromotionPlanId)
                        .innerJoin(Product.class,  Product::getId, TtsRecord::getProductId)
                        .innerJoin(SellerProfiles.class, SellerProfiles::getId, Product::getSellerProfileId)
                        .eq(SellerProfiles::getId, sellerProfileId)
                        .eq(Objects.nonNull(ttsRecord.getProductId()), TtsRecord::getProductId, ttsRecord.getProductId())
                        .in(TtsRecord::getStatus, Objects.nonNull(ttsRecord.getStatus()) ? Arrays.asList(ttsRecord.getStatus()) :
                                Arrays.asList(CooperationStateEnum.WAIT_SAMPLE_DELIVERY.getCode(),
                                        CooperationStateEnum.WAIT_SIGNATURE.getCode(), CooperationStateEnum.WAIT_PUBLISH.getCode(),
                                        CooperationStateEnum.WAIT_ADCODE_ASSIGNMENT.getCode(), CooperationStateEnum.SUCCESS.getCode()))
                        .like(StringUtils.isNotEmpty(ttsRecord.getCreatorHandle()), TtsRecord::getCreatorHandle, ttsRecord.getCreatorHandle())
                        .eq(Objects.nonNull(ttsRecord.getWayBillNbr()), TtsRecord::getWayBillNbr, ttsRecord.getWayBillNbr())
                        .in(Objects.nonNull(ttsRecord.getWayBillStatus()) && !Objects.equals(ttsRecord.getWayBillStatus(), 1),
                                TtsRecord::getWayBillStatus, Objects.nonNull(ttsRecord.getWayBillStatus()) ? ttsRecord.getWayBillStatus() : Arrays.asList(1, 2, 3, 4, 5, 6))
                        .and(Objects.equals(ttsRecord.getWayBillStatus(), 1), i -> i.eq(TtsRecord::getWayBillStatus, ttsRecord.getWayBillStatus()).or()
                                .isNull(Objects.equals(ttsRecord.getWayBillStatus(), 1), TtsRecord::getWayBillStatus))
                        .orderByAsc(TtsRecord::getStatus)
                        .orderByDesc(TtsRecord::getUpdateTime));
            default:
                // The default branch overwrites the filter's sellerProfileId with the current
                // seller profile, so the sellerProfileId argument plays no part here.
                ttsRecord.setSellerProfileId(SellerProfileUtil.getId());
                PageUtils.startPage();
                return ttsRecordMapper.getSendingSampleList(ttsRecord);
        }
    }

    @Override
    public List<TtsRecordVO> selectTtsRecordSellerList(TtsRecordPageByProviderRO ttsRecordPageRO) {
        // Unlike selectTtsRecordList, no startPage call precedes this query.
        List<TtsRecordVO> ttsRecordVOS = ttsRecordMapper.getTtsRecordSearchListByProvider(ttsRecordPageRO);
        if (CollectionUtils.isNotEmpty(ttsRecordVOS)) {
            // For each record the grouped count query over all listed ids runs again, its rows
            // become a map from record_id to count, and the record's own count is read with 0 as
            // default. Example: ids 10 and 11 with three release rows for 10 give 10 a count of 3
            // and 11 a count of 0. The counts are set on the objects in place, which the returned
            // list holds; collect is what drives the peek.
            ttsRecordVOS.stream().
                    peek(ttsRecord -> ttsRecord.setReleaseNum(Optional.ofNullable(releaseRecordsMapper.selectMaps(new QueryWrapper<ReleaseRecords>()
                                            .in("record_id", ttsRecordVOS.stream().map(TtsRecordVO::getRecordId).collect(Collectors.toList()))
                                            .select("record_id", "COUNT(*) as release_count")
                                            .groupBy("record_id")))
                                    .orElse(Collections.emptyList()).stream()
                                    .collect(Collectors.toMap(
                                            map -> map.get("record_id"),
                                            map -> ((Number) map.get("release_count")).intValue()))
                            .getOrDefault(ttsRecord.getRecordId(), 0))).collect(Collectors.toList());
        }
        return ttsRecordVOS;
    }

    @Override
    public Map<String, BigDecimal> statisticsTtsRecordByStatus(String owner) {
        // The last argument is 1 for product.review.operation holders other than the admin login
        // and 0 otherwise, the same rule the list queries use; the owner is passed through
        // unchanged.
        if (SecurityUtils.hasRole("product.review.operation") && !Objects.equals(SecurityUtils.getUsername(), "admin")) {
            return ttsRecordMapper.selectListByStatistics(owner, 2300358L, 1);
        }
        return ttsRecordMapper.selectListByStatistics(owner, 2300358L, 0);
    }

    /**
     * 新增达人合作记录
     *
     * @param ttsRecord 达人合作记录
     * @return 结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int insertTtsRecord(TtsRecord ttsRecord, Long userId, CooperationStateEnum statusEnum) {
        // Sample status is set from the product's source before anything else, so both the save
        // and the final update below carry it.
        setSampleStatus(ttsRecord);
        // For partner-sourced records the statusEnum argument is replaced: a plan whose
        // internalReviewRequired is 1 sends the record to WAIT_INTERNAL_REVIEW, any other value to
        // WAIT_MERCHANT_REVIEW. The plan's name also fills a blank plan name on the record.
        if (Objects.equals(ttsRecord.getDataSource(), DataSourceEnum.PARTNER.getCode())) {
            ProductPromotionPlan promotionPlan = productPromotionPlanService.getById(ttsRecord.getPromotionPlanId());
            if (promotionPlan.getInternalReviewRequired() == 1) {
                statusEnum = CooperationStateEnum.WAIT_INTERNAL_REVIEW;
            } else {
                statusEnum = CooperationStateEnum.WAIT_MERCHANT_REVIEW;
            }
            if (StringUtils.isBlank(ttsRecord.getPromotionPlanName())) {
                ttsRecord.setPromotionPlanName(promotionPlan.getPromotionPlanName());
            }
        }
        // A non-blank contact phone is copied to the creator's data with every '+' removed, for
        // example "+1 555" becomes "1 555", together with banCreator 3. This needs a creator id
        // and is skipped without one.
        if (StringUtils.isNotBlank(ttsRecord.getCreatorAddressTel()) && Objects.nonNull(ttsRecord.getTtsCreatorId())) {
            String creatorAddressTel = ttsRecord.getCreatorAddressTel().replace("+", "");
            ttCreatorDataMapper.updateById(TtCreatorData.builder()
                            .ttsCreatorId(ttsRecord.getTtsCreatorId())
                            .creatorWhatsapp(creatorAddressTel)
                            .banCreator(3)
                    .build());
        }
        if (Objects.nonNull(ttsRecord.getRecordId())) {
            // With an id and createType 1, an existing row is reloaded as the before-state, run
            // through the flow and updated. If no row has that id, the creation time is taken from
            // the earliest push record, the record is saved and processing continues below.
            if (Objects.equals(ttsRecord.getCreateType(), 1)) {
                // Exactly one stored row with this id counts as existing; that row becomes the
                // before-state and the method returns after updateById, so the inquiry status and
                // plan-name steps at the end do not run for it.
                if (count(Wrappers.<TtsRecord>lambdaQuery().eq(TtsRecord::getRecordId, ttsRecord.getRecordId())) == 1) {
                    ttsRecord = statusFlow(
                            statusEnum, true, ttsRecord,
                            Objects.nonNull(ttsRecord.getRecordId()) ? getById(ttsRecord.getRecordId()) : ttsRecord, userId);
                    return ttsRecordMapper.updateById(ttsRecord);
                } else {
                    // The push records for the creator and account supply the creation time; when
                    // there are none, BaseException stops the insert.
                    List<TkPushRecord> tkPushRecords = tkPushRecordMapper.selectList(Wrappers.<TkPushRecord>lambdaQuery()
                            .eq(TkPushRecord::getTtsCreatorId, ttsRecord.getTtsCreatorId())
                            .eq(TkPushRecord::getAccountId, ttsRecord.getAccountId()));
                    if (!CollectionUtils.isNotEmpty(tkPushRecords)) {
                        throw new BaseException("该合作记录没有推送记录！请联系相关人员");
                    }
                    TkPushRecord tkPushRecord = new TkPushRecord();
                    // With several push records the one with the earliest createTime wins, so a
                    // push created earlier beats one created later.
                    if (tkPushRecords.size() == 1) {
                        tkPushRecord = tkPushRecords.get(0);
                    } else {
                        Optional<TkPushRecord> first = tkPushRecords.stream().sorted(Comparator.comparing(TkPushRecord::getCreateTime, Comparator.naturalOrder()))
                                .findFirst();
                        if (first.isPresent()) {
                            tkPushRecord = first.get();
                        }
                    }
                    ttsRecord.setCreateTime(tkPushRecord.getCreateTime());
                    // save inserts with the caller's record id; processing then continues in the
                    // common flow below, where the record is both the new and the before-state.
                    save(ttsRecord);
                }
            } else if (Objects.equals(ttsRecord.getCreateType(), 2)) {
                // createType 2 with an id reloads the stored row as the before-state and returns
                // after the update, skipping the inquiry status and plan-name steps. Any other
                // createType with an id saves nothing here and goes straight to the common flow.
                ttsRecord = statusFlow(
                        statusEnum, true, ttsRecord,
                        Objects.nonNull(ttsRecord.getRecordId()) ? getById(ttsRecord.getRecordId()) : ttsRecord, userId);
                return ttsRecordMapper.updateById(ttsRecord);
            }
        }else {
            // Without an id only createType 2 saves the record, stamping the current login as
            // owner, data source 1 and the user id as creator; save fills in the generated id that
            // the status log rows written during the flow need.
            if(Objects.equals(ttsRecord.getCreateType(), 2)){
                ttsRecord.setOwner(SecurityUtils.getUsername());
                ttsRecord.setDataSource(1);
                ttsRecord.setCreateBy(String.valueOf(userId));
                save(ttsRecord);
            }
        }

        // The common path uses the record as its own before-state, so handlers that read the
        // stored status or data source see the caller's values. The status changes made here reach
        // the database only through the final updateById.
        ttsRecord = statusFlow(statusEnum, true, ttsRecord, ttsRecord, userId);
        // PUSH_STATUS_6 is set on every record reaching this point. The plan name is read only
        // when still blank and a plan id exists; a missing plan leaves it blank.
        ttsRecord.setCooperationInquiryStatus(CooperationStateEnum.SubStatusEnum.PUSH_STATUS_6.getCode());
        if (StringUtils.isBlank(ttsRecord.getPromotionPlanName()) && Objects.nonNull(ttsRecord.getPromotionPlanId())) {
            Optional.ofNullable(productPromotionPlanService.getById(ttsRecord.getPromotionPlanId()))
                .map(ProductPromotionPlan::getPromotionPlanName)
                .ifPresent(ttsRecord::setPromotionPlanName);
        }
        return ttsRecordMapper.updateById(ttsRecord);
    }


    @Override
    @Transactional(rollbackFor = Exception.class)
    public int insertTtsRecordByWs(TtsRecord ttsRecord, Long userId, CooperationStateEnum statusEnum) {
        // Same phone copy as insertTtsRecord: every '+' is removed and banCreator 3 is written for
        // the creator.
        if (StringUtils.isNotBlank(ttsRecord.getCreatorAddressTel()) && Objects.nonNull(ttsRecord.getTtsCreatorId())) {
            String creatorAddressTel = ttsRecord.getCreatorAddressTel().replace("+", "");
            ttCreatorDataMapper.updateById(TtCreatorData.builder()
                    .ttsCreatorId(ttsRecord.getTtsCreatorId())
                    .creatorWhatsapp(creatorAddressTel)
                    .banCreator(3)
                    .build());
        }
        // Unlike insertTtsRecord, this path always saves a new row, with the current login as
        // owner and data source 1, and has no partner or createType handling. save comes before
        // statusFlow so the status log rows and notices get the generated record id, and the
        // flow's status is written by the final updateById.
        setSampleStatus(ttsRecord);
        ttsRecord.setOwner(SecurityUtils.getUsername());
        ttsRecord.setDataSource(1);
        ttsRecord.setCreateBy(String.valueOf(userId));
        save(ttsRecord);
        ttsRecord = statusFlow(statusEnum, true, ttsRecord, ttsRecord, userId);
        ttsRecord.setCooperationInquiryStatus(CooperationStateEnum.SubStatusEnum.PUSH_STATUS_6.getCode());
        if (StringUtils.isBlank(ttsRecord.getPromotionPlanName()) && Objects.nonNull(ttsRecord.getPromotionPlanId())) {
            Optional.ofNullable(productPromotionPlanService.getById(ttsRecord.getPromotionPlanId()))
                    .map(ProductPromotionPlan::getPromotionPlanName)
                    .ifPresent(ttsRecord::setPromotionPlanName);
        }
        return ttsRecordMapper.updateById(ttsRecord);
    }

    @Override
    public void setSampleStatus(TtsRecord ttsRecord) {
        // Sample status 1 is the default when there is no product id or no product row. With a
        // product, only the first source info row decides: source 4 gives 0 and any other source
        // gives 1. A product without source info rows leaves the sample status as it was.
        if (ttsRecord == null || ttsRecord.getProductId() == null) {
            ttsRecord.setSampleStatus(1);
            return;
        }
        Product product = productService.getById(ttsRecord.getProductId());
        if (Objects.nonNull(product)) {
            List<ProductSourceInfo> productSourceInfos = productSourceInfoService.list(Wrappers.<ProductSourceInfo>lambdaQuery()
                    .eq(ProductSourceInfo::getProductId, product.getId()));
            if (CollectionUtils.isNotEmpty(productSourceInfos)) {
                Integer productSource = productSourceInfos.get(0).getProductSource();
                if (Objects.equals(productSource, 4)) {
                    ttsRecord.setSampleStatus(0);
                } else {
                    ttsRecord.setSampleStatus(1);
                }
            }
        } else {
            ttsRecord.setSampleStatus(1);
        }
    }

    @Override
    public int internalReview(TtsRecordInternalReviewRO ttsRecordInternalReviewRO) {
        // The request is copied onto a fresh record carrying only the reviewed fields, and the
        // stored row is loaded by the request id as the before-state.
        TtsRecord ttsRecord = BeanCopyUtil.copyProperties(ttsRecordInternalReviewRO, TtsRecord.class);
        TtsRecord ttsRecordNow = getById(ttsRecordInternalReviewRO.getId());
        // When the review rejects with status 0, Check.of receives the case of a record already in
        // INTERNAL_REVIEW_FAILED for the same creator, product and plan; the account and handle
        // filters apply only when the stored record has them. Approvals skip this count.
        Check.of("该达人已存在一条相同商品的合作记录处于内部审核不通过状态",
                Objects.equals(ttsRecordInternalReviewRO.getStatus(), 0) &&
                        count(Wrappers.<TtsRecord>lambdaQuery().
                                eq(Objects.nonNull(ttsRecordNow.getAccountId()), TtsRecord::getAccountId, ttsRecordNow.getAccountId())
                                .eq(TtsRecord::getTtsCreatorId, ttsRecordNow.getTtsCreatorId())
                                .eq(StringUtils.isNotBlank(ttsRecordNow.getCreatorHandle()), TtsRecord::getCreatorHandle, ttsRecordNow.getCreatorHandle())
                                .eq(TtsRecord::getProductId, ttsRecordNow.getProductId())
                                .eq(TtsRecord::getPromotionPlanId, ttsRecordNow.getPromotionPlanId())
                                .eq(TtsRecord::getStatus, CooperationStateEnum.INTERNAL_REVIEW_FAILED.getCode())) > 0
        );
        // A stored record without an owner gets ops_owner when the request's channel is 0 or 3;
        // other channels leave the owner blank.
        if (StringUtils.isBlank(ttsRecordNow.getOwner()) && (Objects.equals(ttsRecord.getChannel(), 0) ||
            Objects.equals(ttsRecord.getChannel(), 3))) {
            ttsRecord.setOwner("ops_owner");
        }
        // Only status 1 counts as a pass; any other value, such as 0 or 2, takes the failure
        // branch to INTERNAL_REVIEW_FAILED. The current login's user id is recorded as operator.
        return updateTtsRecord(statusFlow(CooperationStateEnum.WAIT_INTERNAL_REVIEW,
                Objects.equals(ttsRecordInternalReviewRO.getStatus(), 1), ttsRecord, ttsRecordNow, SecurityUtils.getUserId()));
    }

    @Override
    public boolean checkAddressComplete(TtsRecord ttsRecord) {
        // Completeness depends on the send method: method 1 needs only a non-blank SKU, method 2
        // needs all six address fields non-empty. isNoneEmpty rejects null and "" but accepts
        // whitespace, so " " counts as filled. Any other method, including null, is incomplete.
        if (Objects.equals(ttsRecord.getSampleSendMethod(), 1) && StringUtils.isNotBlank(ttsRecord.getSku())) {
            return true;
        } else if (Objects.equals(ttsRecord.getSampleSendMethod(), 2) &&
                StringUtils.isNoneEmpty(ttsRecord.getCreatorAddressName(), ttsRecord.getCreatorAddressTel(),
                        ttsRecord.getCreatorAddressProvince(), ttsRecord.getCreatorAddressCity(),
                        ttsRecord.getCreatorAddress(), ttsRecord.getCreatorAddressZipcode())) {
            return true;
        }
        return false;
    }

    @Override
    public Integer selectCountTtsRecord(Long accountId, Long ttsCreatorId, String owner) {
        // An empty or null owner switches the filter to owner IS NULL, so rows whose owner is the
        // empty string are not counted then. The account and creator filters are always applied;
        // in SQL an equality with NULL matches no row, so a null account id counts 0.
        return count(Wrappers.<TtsRecord>lambdaQuery()
                .eq(TtsRecord::getAccountId, accountId)
                .eq(TtsRecord::getTtsCreatorId, ttsCreatorId)
                .eq(StringUtils.isNotEmpty(owner), TtsRecord::getOwner, owner)
                .isNull(StringUtils.isEmpty(owner), TtsRecord::getOwner));
    }

    /**
     * 更新合作记录
     *
     * @param ttsRecord 合作记录
     * @return 影响行数
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public int updateTtsRecord(TtsRecord ttsRecord) {
        // The chat task handling runs only when the update carries a non-empty transfer reason or
        // the PUSH_STATUS_4 inquiry status; other updates go straight to updateById. The stored
        // row supplies account and creator, since the incoming record may hold only the changed
        // fields.
        if (StringUtils.isNotEmpty(ttsRecord.getTransferReason()) || Objects.equals(ttsRecord.getCooperationInquiryStatus(),
                CooperationStateEnum.SubStatusEnum.PUSH_STATUS_4.getCode())) {
            TtsRecord ttsRecordEntity = getById(ttsRecord.getRecordId());
            TkChatMessageTask chatMessageTask = TkChatMessageTask
                    .builder().chatMsgStatus(DialogueStatus.STATUS_2.getCode())
                    .accountId(ttsRecordEntity.getAccountId())
                    .ttsCreatorId(ttsRecordEntity.getTtsCreatorId()).build();
            List<TkChatMessageTask> tkChatMessageTasks = tkChatMessageTaskMapper.selectList(Wrappers.<TkChatMessageTask>lambdaQuery()
                    .eq(TkChatMessageTask::getAccountId, ttsRecordEntity.getAccountId())
                    .eq(TkChatMessageTask::getTtsCreatorId, ttsRecordEntity.getTtsCreatorId()));
            // Tasks are kept per channel 1 and 2, and missing channels get a new task in STATUS_2.
            // When channels are mixed, only tasks still in STATUS_1 move to STATUS_2. The same
            // builder object is inserted twice, with msgChannel changed and the id of the first
            // insert cleared.
            if (CollectionUtils.isEmpty(tkChatMessageTasks)) {
                chatMessageTask.setMsgChannel(1);
                tkChatMessageTaskMapper.insert(chatMessageTask);
                chatMessageTask.setId(null);
                chatMessageTask.setMsgChannel(2);
                tkChatMessageTaskMapper.insert(chatMessageTask);
            } else if (tkChatMessageTasks.stream().allMatch(t -> Objects.equals(t.getMsgChannel(), 1))) {
                chatMessageTask.setMsgChannel(2);
                tkChatMessageTaskMapper.insert(chatMessageTask);
            } else if (tkChatMessageTasks.stream().allMatch(t -> Objects.equals(t.getMsgChannel(), 2))) {
                chatMessageTask.setMsgChannel(1);
                tkChatMessageTaskMapper.insert(chatMessageTask);
            } else {
                // Reached when both channels exist or any task has another channel value such as
                // null; only tasks in STATUS_1 are moved, so tasks in other statuses keep theirs.
                tkChatMessageTaskMapper.update(chatMessageTask, Wrappers.<TkChatMessageTask>lambdaQuery()
                        .eq(TkChatMessageTask::getAccountId, ttsRecordEntity.getAccountId())
                        .eq(TkChatMessageTask::getTtsCreatorId, ttsRecordEntity.getTtsCreatorId())
                        .eq(TkChatMessageTask::getChatMsgStatus, DialogueStatus.STATUS_1.getCode()));
            }
            // A stored record whose status code is below WAIT_INTERNAL_REVIEW's gets PUSH_STATUS_4
            // as inquiry status; records at or past it keep the inquiry status given. This relies
            // on the numeric order of the state codes.
            if (ttsRecordEntity.getStatus() < CooperationStateEnum.WAIT_INTERNAL_REVIEW.getCode()) {
                ttsRecord.setCooperationInquiryStatus(CooperationStateEnum.SubStatusEnum.PUSH_STATUS_4.getCode());
            }
        }
        return ttsRecordMapper.updateById(ttsRecord);
    }

    @Override
    public Integer statisticsUnpublished() {
        // Counts the current seller's records with every address field present and non-empty, in
        // one of the five listed states, with waybill status 1 and a channel other than 6. In SQL,
        // channel <> 6 is not true for a NULL channel, so records without a channel are left out.
        // Full rows are loaded and counted in memory; an empty result gives 0.
        List<TtsRecord> cooperateRecords = ttsRecordMapper.selectJoinList(TtsRecord.class,
                new MPJLambdaWrapper<TtsRecord>()
                        .selectAll(TtsRecord.class)
                        .innerJoin(Product.class, Product::getId, TtsRecord::getProductId)
                        .innerJoin(SellerProfiles.class, SellerProfiles::getId, Product::getSellerProfileId)
                        .isNotNull(TtsRecord::getCreatorAddress)
                        .isNotNull(TtsRecord::getCreatorAddressName)
                        .isNotNull(TtsRecord::getCreatorAddressTel)
                        .isNotNull(TtsRecord::getCreatorAddressCity)
                        .isNotNull(TtsRecord::getCreatorAddressProvince)
                        .isNotNull(TtsRecord::getCreatorAddressZipcode)
                        .ne(TtsRecord::getCreatorAddress, "")
                        .ne(TtsRecord::getCreatorAddressName, "")
                        .ne(TtsRecord::getCreatorAddressTel, "")
                        .ne(TtsRecord::getCreatorAddressCity, "")
                        .ne(TtsRecord::getCreatorAddressProvince, "")
                        .ne(TtsRecord::getCreatorAddressZipcode, "")
                        .eq(SellerProfiles::getId, SellerProfileUtil.getId())
                        .in(TtsRecord::getStatus, Arrays.asList(CooperationStateEnum.WAIT_SAMPLE_DELIVERY.getCode(),
                                CooperationStateEnum.WAIT_SIGNATURE.getCode(), CooperationStateEnum.WAIT_PUBLISH.getCode(),
                                CooperationStateEnum.WAIT_ADCODE_ASSIGNMENT.getCode(),
                                CooperationStateEnum.SUCCESS.getCode()))
                        .eq(TtsRecord::getWayBillStatus, 1)
                        .ne(TtsRecord::getChannel, 6));
        if (CollectionUtils.isNotEmpty(cooperateRecords)) {
            return cooperateRecords.size();
        }
        return 0;
    }

    /**
     * 构建合作记录状态初期记录（状态流转）
     *
     * @param statusEnum    审核的状态
     * @param conformValue  通过还是不通过
     * @param ttsRecord     已发生变化的属性
     * @param ttsRecordNow  更新前的数据
     * @param userId        操作人
     */
    @Override
    public TtsRecord statusFlow(CooperationStateEnum statusEnum, boolean conformValue, TtsRecord ttsRecord,
                                TtsRecord ttsRecordNow, Long userId) {
        // statusEnum names the stage being acted on, not the target; the handler decides the next
        // state. Handlers change ttsRecord in memory and return it, but write status log rows,
        // review logs and notices immediately, so those rows exist even if the caller never saves
        // the record. The two provider cases ignore conformValue, and any unlisted stage returns
        // the record unchanged.
        switch (statusEnum) {
            case ALREADY_REPLIED:
                return handleAlreadyReplied(conformValue, ttsRecord, ttsRecordNow, userId);
            case WAIT_INTERNAL_REVIEW:
                return handlePendingInternalReview(conformValue, ttsRecord, ttsRecordNow, userId);
            case WAIT_MERCHANT_REVIEW:
                return handleMerchantReviewPending(conformValue, ttsRecord, ttsRecordNow, userId);
            case WAIT_INTERNAL_REVIEW_PROVIDER:
                return handlePendingInternalReviewProvider(ttsRecord, userId);
            case WAIT_MERCHANT_REVIEW_PROVIDER:
                return handleMerchantReviewPendingProvider(ttsRecord, ttsRecordNow, userId);
            case ADDRESS_IMPROVEMENT_NEEDED:
                return handleAddressImprovementNeeded(conformValue, ttsRecord, ttsRecordNow, userId);
            case WAIT_SAMPLE_DELIVERY:
                return handleSampleDeliveryPending(conformValue, ttsRecord, userId);
            case WAIT_SIGNATURE:
                return handleSignaturePending(conformValue, ttsRecord, ttsRecordNow, userId);
            case WAIT_PUBLISH:
                return handlePublishPending(conformValue, ttsRecord, ttsRecordNow, userId);
            case WAIT_ADCODE_ASSIGNMENT:
                return handleAdcodeAssignmentPending(conformValue, ttsRecord, ttsRecordNow, userId);
            case STOP:
                return handleStop(conformValue, ttsRecord, ttsRecordNow, userId);
            case CONTRACT_PENDING:
                return  handleContractPending(conformValue, ttsRecord, ttsRecordNow, userId, CooperationStateEnum.CONTRACT_PENDING);
            default:
                return ttsRecord;
        }
    }


    private TtsRecord handleAlreadyReplied(boolean conformValue, TtsRecord ttsRecord, TtsRecord ttsRecordNow, Long userId) {
        // On a pass the product's first source row decides: a non-virtual product sets sample
        // status 1 and takes the sample-required path, a virtual one sets 0 and the no-sample
        // path. With no source rows the record comes back unchanged. The plan id is taken from the
        // stored row here, while the non-pass branch below reads it from the incoming record.
        if (conformValue) {
            Long promotionPlanId = ttsRecordNow.getPromotionPlanId();
            Product product = productService.getById(ttsRecord.getProductId());
            List<ProductSourceInfo> productSourceInfos = productSourceInfoService.list(Wrappers.<ProductSourceInfo>lambdaQuery()
                    .eq(ProductSourceInfo::getProductId, product.getId()));
            if (CollectionUtils.isNotEmpty(productSourceInfos)) {
                Integer productSource = productSourceInfos.get(0).getProductSource();
                if (!Objects.equals(productSource, ProductSourceEnum.VIRTUAL_PRODUCT_PROMOTION.getCode())) {
                    ttsRecord.setSampleStatus(1);
                    return handleSampleRequired(promotionPlanId, ttsRecord, ttsRecordNow, userId);
                } else {
                    ttsRecord.setSampleStatus(0);
                    return handleNoSampleRequired(promotionPlanId, ttsRecord, ttsRecordNow, userId);
                }
            }

        } else {
            // The non-pass branch skips internal review. A plan with merchantIsPassed 1 goes to
            // WAIT_MERCHANT_REVIEW; the stored data source is copied first because the duplicate
            // check in that handler runs only for ADMIN-sourced records. A missing plan leaves the
            // record unchanged.
            ProductPromotionPlan productPromotionPlan = productPromotionPlanService.getById(ttsRecord.getPromotionPlanId());
            if (Objects.nonNull( productPromotionPlan)) {
                if (Objects.equals(productPromotionPlan.getMerchantIsPassed(), 1)) {
                    log.info("合作记录状态流转：已回复->待商家审核，合作记录ID：{}", ttsRecord.getRecordId());
                    ttsRecord.setDataSource(ttsRecordNow.getDataSource());
                    return handleMerchantReviewPending(ttsRecord, userId, "提交内部审核-需要寄样-是审核员或超级管理员-需要商家审核",
                            CooperationStateEnum.ALREADY_REPLIED.getCode());
                }
                Product product = productService.getById(ttsRecordNow.getProductId());
                // Worked example: contract.min.amount "500" and stored money 800 give 800 > 500,
                // so a provider-sourced non-virtual record goes to the contract handler; money of
                // 500 or less, a virtual product, another data source or null money take the
                // merchant-approval path. A blank config value counts as 0, so any positive money
                // exceeds it.
                String contractMinAmount = ConfigUtils.getConfigValue("contract.min.amount");    // 合同最低金额
                List<ProductSourceInfo> productSourceInfos = productSourceInfoService.list(Wrappers.<ProductSourceInfo>lambdaQuery()
                        .eq(ProductSourceInfo::getProductId, product.getId()));
                if (Objects.equals(ttsRecordNow.getDataSource(), PlatformSourceEnum.PROVIDER.getCode()) && Objects.nonNull(product) &&
                        CollectionUtils.isNotEmpty(productSourceInfos) &&
                        !Objects.equals(productSourceInfos.get(0).getProductSource(), ProductSourceEnum.VIRTUAL_PRODUCT_PROMOTION.getCode()) &&
                        Objects.nonNull(ttsRecordNow.getCooperationMoney()) && ttsRecordNow.getCooperationMoney()
                        .compareTo(new BigDecimal(StringUtils.isNotBlank(contractMinAmount) ? contractMinAmount : "0")) > 0) {
                    return handleContractPending(false, ttsRecord, ttsRecordNow, userId, CooperationStateEnum.ALREADY_REPLIED);
                } else {
                    return handleMerchantReviewSuccess(ttsRecord, ttsRecordNow, userId, CooperationStateEnum.WAIT_MERCHANT_REVIEW);
                }

            }
        }
        return ttsRecord;
    }

    private TtsRecord handleSampleRequired(Long promotionPlanId, TtsRecord ttsRecord, TtsRecord ttsRecordNow, Long userId) {
        // A plan whose internalReviewRequired differs from DISABLED's code, or a user holding no
        // role from the internal_audit_role dictionary, sends the record to WAIT_INTERNAL_REVIEW.
        // Only auditors on plans without internal review go further.
        ProductPromotionPlan productPromotionPlan = productPromotionPlanService.getById(promotionPlanId);
        if (Objects.equals(productPromotionPlan.getInternalReviewRequired(), Status.DISABLED.getCode())) {
            List<SysDictData> sysDictDatas = dictTypeService.selectDictDataByType("internal_audit_role");
            if (CollectionUtils.isNotEmpty(sysDictDatas) && sysDictDatas.stream().map(SysDictData::getDictValue).anyMatch(SecurityUtils::hasRole)) {
                if (Objects.nonNull(promotionPlanId) && Objects.nonNull(productPromotionPlan)) {
                    // Auditors skip to WAIT_MERCHANT_REVIEW when the plan has merchantIsPassed 1.
                    if (Objects.equals(productPromotionPlan.getMerchantIsPassed(), 1)) {
                        log.info("合作记录状态流转：已回复->待商家审核，合作记录ID：{}", ttsRecord.getRecordId());
                        return handleMerchantReviewPending(ttsRecord, userId, "提交内部审核-需要寄样-是审核员或超级管理员-需要商家审核",
                                CooperationStateEnum.ALREADY_REPLIED.getCode());
                    }
                    String contractMinAmount = ConfigUtils.getConfigValue("contract.min.amount");    // 合同最低金额
                    // Auditors proceed to the address check when the stored source is ADMIN, or
                    // PROVIDER with money not above the contract minimum, or money above it with
                    // at least one review log of type 3 for the record; otherwise BaseException is
                    // thrown. Example: minimum 500, PROVIDER source, money 300 qualifies; money
                    // 800 qualifies only once a type 3 review log exists. For an ADMIN source the
                    // money is not read.
                    if (Objects.equals(ttsRecordNow.getDataSource(), PlatformSourceEnum.ADMIN.getCode()) || (Objects.equals(ttsRecordNow.getDataSource(), PlatformSourceEnum.PROVIDER.getCode()) &&
                            ttsRecordNow.getCooperationMoney().compareTo(new BigDecimal(StringUtils.isNotBlank(contractMinAmount) ? contractMinAmount : "0")) <= 0) ||
                            (ttsRecordNow.getCooperationMoney().compareTo(new BigDecimal(StringUtils.isNotBlank(contractMinAmount) ? contractMinAmount : "0")) > 0 &&
                                    reviewLogService.count(Wrappers.<RecordReviewLog>lambdaQuery().eq(RecordReviewLog::getRecordId, ttsRecordNow.getRecordId())
                                            .eq(RecordReviewLog::getReviewType, 3)) > 0)) {
                        // The address is checked on the incoming record here: complete goes to
                        // WAIT_SAMPLE_DELIVERY, incomplete to ADDRESS_IMPROVEMENT_NEEDED.
                        if (checkAddressComplete(ttsRecord)) {
                            log.info("合作记录状态流转：已回复->待寄样，合作记录ID：{}", ttsRecord.getRecordId());
                            return handleSampleDeliveryPending(ttsRecord, ttsRecordNow, userId,
                                    "提交内部审核-需要寄样-是审核员或超级管理员-不需要商家审核-收件地址填写完整",
                                    CooperationStateEnum.ALREADY_REPLIED.getCode());
                        } else {
                            log.info("合作记录状态流转：已回复->待完善地址，合作记录ID：{}", ttsRecord.getRecordId());
                            return handleAddressImprovementNeeded(ttsRecord, ttsRecordNow, userId, "提交内部审核-需要寄样-是审核员或超级管理员-不需要商家审核-收件地址填写不完整",
                                    CooperationStateEnum.ALREADY_REPLIED.getCode());
                        }
                    } else {
                        throw new BaseException("此合作记录的商品没有绑定推广计划，合作记录ID：" + ttsRecordNow.getRecordId());
                    }
                } else {
                    throw new BaseException("此合作记录的商品没有绑定推广计划，合作记录ID：" + ttsRecordNow.getRecordId());
                }
            } else {
                log.info("合作记录状态流转：已回复->待内部审核，合作记录ID：{}", ttsRecord.getRecordId());
                return handlePendingInternalReview(ttsRecord, userId);
            }
        } else {
            log.info("合作记录状态流转：已回复->待内部审核，合作记录ID：{}", ttsRecord.getRecordId());
            return handlePendingInternalReview(ttsRecord, userId);
        }
    }

    private TtsRecord handleNoSampleRequired(Long promotionPlanId, TtsRecord ttsRecord, TtsRecord ttsRecordNow, Long userId) {
        // Virtual products skip sampling: with a plan, merchantIsPassed 1 leads to
        // WAIT_MERCHANT_REVIEW and anything else straight to WAIT_PUBLISH with the user id as
        // operator; a missing plan id or plan row throws BaseException with the stored record id.
        if (Objects.nonNull(promotionPlanId)) {
            ProductPromotionPlan productPromotionPlan = productPromotionPlanService.getById(promotionPlanId);
            if (Objects.nonNull(productPromotionPlan)) {
                if (Objects.equals(productPromotionPlan.getMerchantIsPassed(), 1)) {
                    log.info("合作记录状态流转：已回复->待商家审核，合作记录ID：{}", ttsRecord.getRecordId());
                    return handleMerchantReviewPending(ttsRecord, userId,
                            "提交内部审核-不需要寄样-需要商家审核",
                            CooperationStateEnum.ALREADY_REPLIED.getCode());
                } else {
                    log.info("合作记录状态流转：已回复->待发布，合作记录ID：{}", ttsRecord.getRecordId());
                    return handlePublishPending(ttsRecord, ttsRecordNow, String.valueOf(userId), "提交内部审核-不需要寄样-不需要商家审核",
                            CooperationStateEnum.ALREADY_REPLIED.getCode());
                }
            } else {
                throw new BaseException("此合作记录的商品没有绑定推广计划，合作记录ID：" + ttsRecordNow.getRecordId());
            }
        } else {
            throw new BaseException("此合作记录的商品没有绑定推广计划，合作记录ID：" + ttsRecordNow.getRecordId());
        }
    }

    private TtsRecord handlePendingInternalReview(boolean conformValue, TtsRecord ttsRecord, TtsRecord ttsRecordNow, Long userId) {
        // The internal review time is stamped on both outcomes, before the pass check.
        ttsRecord.setInternalReviewTime(new Date());
        if (conformValue) {
            // A pass first runs the duplicate check, which applies only when the incoming record's
            // data source is ADMIN; the plan then decides the next state.
            verifyTtsRecordRepeatByMerchantReview(ttsRecord);
            Long promotionPlanId = ttsRecordNow.getPromotionPlanId();
            if (Objects.nonNull(promotionPlanId)) {
                ProductPromotionPlan productPromotionPlan = productPromotionPlanService.getById(promotionPlanId);
                if (Objects.nonNull(productPromotionPlan)) {
                    if (Objects.equals(productPromotionPlan.getMerchantIsPassed(), 1)) {
                        log.info("合作记录状态流转：待内部审核->待商家审核，合作记录ID：{}", ttsRecord.getRecordId());
                        return handleMerchantReviewPending(ttsRecord, userId, "内部审核通过-需要商家审核",
                                CooperationStateEnum.WAIT_INTERNAL_REVIEW.getCode());
                    }
                    // Without merchant review, a provider-sourced record for a non-virtual product
                    // whose stored money exceeds the contract minimum goes to CONTRACT_PENDING.
                    // Every other case, virtual products included, goes by the incoming record's
                    // address to WAIT_SAMPLE_DELIVERY or ADDRESS_IMPROVEMENT_NEEDED.
                    Product product = productService.getById(ttsRecordNow.getProductId());
                    String contractMinAmount = ConfigUtils.getConfigValue("contract.min.amount");    // 合同最低金额
                    List<ProductSourceInfo> productSourceInfos = productSourceInfoService.list(Wrappers.<ProductSourceInfo>lambdaQuery()
                            .eq(ProductSourceInfo::getProductId, product.getId()));
                    Integer productSource = CollectionUtils.isNotEmpty(productSourceInfos)
                            ? productSourceInfos.get(0).getProductSource() : null;
                    if (Objects.equals(ttsRecordNow.getDataSource(), PlatformSourceEnum.PROVIDER.getCode()) && CollectionUtils.isNotEmpty(productSourceInfos) &&
                            Objects.nonNull(product) && ! Objects.equals(productSource, ProductSourceEnum.VIRTUAL_PRODUCT_PROMOTION.getCode()) &&
                            Objects.nonNull(ttsRecordNow.getCooperationMoney()) && ttsRecordNow.getCooperationMoney()
                            .compareTo(new BigDecimal(StringUtils.isNotBlank(contractMinAmount) ? contractMinAmount : "0")) > 0) {
                        return handleContractPending(false, ttsRecord, ttsRecordNow, userId, CooperationStateEnum.WAIT_INTERNAL_REVIEW);
                    } else {
                        if (checkAddressComplete(ttsRecord)) {
                            log.info("合作记录状态流转：待内部审核->待寄样，合作记录ID：{}", ttsRecord.getRecordId());
                            return handleSampleDeliveryPending(ttsRecord, ttsRecordNow, userId,
                                    "内部审核通过-不需要商家审核-收件地址填写完整",
                                    CooperationStateEnum.WAIT_INTERNAL_REVIEW.getCode());
                        } else {
                            log.info("合作记录状态流转：待内部审核->待完善地址，合作记录ID：{}", ttsRecord.getRecordId());
                            return handleAddressImprovementNeeded(ttsRecord, ttsRecordNow, userId, "内部审核通过-不需要商家审核-收件地址填写不完整",
                                    CooperationStateEnum.WAIT_INTERNAL_REVIEW.getCode());
                        }
                    }
                }
            }
        } else {
            log.info("合作记录状态流转：待内部审核->内部审核不通过，合作记录ID：{}", ttsRecord.getRecordId());
            return handleInternalReviewFailed(ttsRecord, ttsRecordNow, userId);
        }
        // Reached on a pass when the stored record has no plan id or the plan row is missing: the
        // record keeps its status and only gains the review time.
        return ttsRecord;
    }

    private TtsRecord handleMerchantReviewPending(boolean conformValue, TtsRecord ttsRecord, TtsRecord ttsRecordNow, Long userId) {
        // The review result travels in the incoming record's status field: 0 rejects to
        // MERCHANT_REVIEW_FAILED and 1 approves. Any other status, or conformValue false, returns
        // the record unchanged.
        if (conformValue) {
            switch (ttsRecord.getStatus()) {
                case 0:
                    log.info("合作记录状态流转：待商家审核->商家审核不通过，合作记录ID：{}", ttsRecord.getRecordId());
                    return handleMerchantReviewFailed(ttsRecord, ttsRecordNow, userId);
                case 1:
                    // On approval, a provider-sourced record whose product's first source is
                    // non-virtual and whose stored money exceeds the contract minimum goes to
                    // CONTRACT_PENDING instead; all other cases fall through to the approval
                    // handler.
                    if (Objects.equals(ttsRecordNow.getDataSource(), PlatformSourceEnum.PROVIDER.getCode())) {
                        Product product = productService.getById(ttsRecordNow.getProductId());
                        String contractMinAmount = ConfigUtils.getConfigValue("contract.min.amount");    // 合同最低金额
                        List<ProductSourceInfo> productSourceInfos = productSourceInfoService.list(Wrappers.<ProductSourceInfo>lambdaQuery()
                                .eq(ProductSourceInfo::getProductId, product.getId()));
                        if (CollectionUtils.isNotEmpty(productSourceInfos)) {
                            Integer productSource = productSourceInfos.get(0).getProductSource();
                            if (Objects.nonNull(product) && ! Objects.equals(productSource, ProductSourceEnum.VIRTUAL_PRODUCT_PROMOTION.getCode()) &&
                                    Objects.nonNull(ttsRecordNow.getCooperationMoney()) && ttsRecordNow.getCooperationMoney()
                                    .compareTo(new BigDecimal(StringUtils.isNotBlank(contractMinAmount) ? contractMinAmount : "0")) > 0) {
                                return handleContractPending(false, ttsRecord, ttsRecordNow, userId, CooperationStateEnum.WAIT_MERCHANT_REVIEW);
                            }
                        }
                    }
                    log.info("合作记录状态流转：待商家审核->商家审核通过，合作记录ID：{}", ttsRecord.getRecordId());
                    return handleMerchantReviewSuccess(ttsRecord, ttsRecordNow, userId, CooperationStateEnum.WAIT_MERCHANT_REVIEW);
            }
        }
        return ttsRecord;
    }

    private TtsRecord handleMerchantReviewSuccess(TtsRecord ttsRecord, TtsRecord ttsRecordNow, Long userId, CooperationStateEnum previousStatus) {
        // The address here is checked on the stored record, whereas the internal review and
        // auditor paths check the incoming one. A non-virtual first source sets sample status 1
        // and routes by that address; a virtual source, or no source rows at all, sets sample
        // status 0 and goes to WAIT_PUBLISH with the user id as operator.
        Product product = productService.getById(ttsRecordNow.getProductId());
        List<ProductSourceInfo> productSourceInfos = productSourceInfoService.list(Wrappers.<ProductSourceInfo>lambdaQuery()
                .eq(ProductSourceInfo::getProductId, product.getId()));
        if (CollectionUtils.isNotEmpty(productSourceInfos)) {
            Integer productSource = productSourceInfos.get(0).getProductSource();
            if (!Objects.equals(productSource, ProductSourceEnum.VIRTUAL_PRODUCT_PROMOTION.getCode())) {
                ttsRecord.setSampleStatus(1);
                if (checkAddressComplete(ttsRecordNow)) {
                    // The state description is concatenated into the log pattern, so only the
                    // record id fills the placeholder.
                    log.info("合作记录状态流转：" + previousStatus.getDesc() + "->待寄样，合作记录ID：{}", ttsRecord.getRecordId());
                    return handleSampleDeliveryPending(ttsRecord, ttsRecordNow, userId,
                            "商家审核通过-需要寄样-收件地址填写完整",
                            previousStatus.getCode());
                } else {
                    log.info("合作记录状态流转：" + previousStatus.getDesc() + "->待完善地址，合作记录ID：{}", ttsRecord.getRecordId());
                    return handleAddressImprovementNeeded(ttsRecord, ttsRecordNow, userId,
                            "商家审核通过-需要寄样-收件地址填写不完整",
                            previousStatus.getCode());
                }
            }
        } 
        ttsRecord.setSampleStatus(0);
        log.info("合作记录状态流转：" + previousStatus.getDesc() + "->待发布，合作记录ID：{}", ttsRecord.getRecordId());
        return handlePublishPending(ttsRecord, ttsRecordNow, String.valueOf(userId),
                "商家审核通过-不需要寄样", previousStatus.getCode());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void changeTtsRecordVideoReviewStatus(Long recordId, Long reviewLogId, String reviewContent, Integer dataSource) {
        // Only provider-sourced calls write anything. The three known review texts map to review
        // status 2, 0 and 1 in the order listed; any other text leaves the review status unset,
        // and the row is still saved with the record and review log ids.
        if (Objects.equals(dataSource, PlatformSourceEnum.PROVIDER.getCode())) {
            TtsRecordVideoReview ttsRecordVideoReview = TtsRecordVideoReview.builder()
                    .recordId(recordId)
                    .reviewLogId(reviewLogId).build();
            switch (reviewContent) {
                case "视频审核-审核通过":
                    ttsRecordVideoReview.setReviewStatus(2);
                    break;
                case "视频审核-审核不通过":
                    ttsRecordVideoReview.setReviewStatus(0);
                    break;
                case "视频审核-提交":
                    ttsRecordVideoReview.setReviewStatus(1);
                    break;
            }
            ttsRecordVideoReviewService.saveOrUpdate(ttsRecordVideoReview);
        }
    }

    /**
     * Used for provider records: the move is unconditional and always logs ALREADY_REPLIED as the
     * previous state, whatever the stored status is.
     */
    private TtsRecord handlePendingInternalReviewProvider(TtsRecord ttsRecord, Long userId) {
        log.info("合作记录状态流转：已回复->待内部审核，合作记录ID：{}", ttsRecord.getRecordId());
        writeOperateRecord("提交内部审核", ttsRecord, CooperationStateEnum.ALREADY_REPLIED.getCode(),
                "TtsRecordServiceImpl.statusFlow", String.valueOf(userId));
        ttsRecordStatusLogService.insertTtsRecordStatusLog(TtsRecordStatusLog.builder()
                .recordId(ttsRecord.getRecordId())
                .previousStatus(CooperationStateEnum.ALREADY_REPLIED.getCode())
                .currentStatus(CooperationStateEnum.WAIT_INTERNAL_REVIEW.getCode())
                .updateBy(String.valueOf(userId))
                .build());
        ttsRecord.setStatus(CooperationStateEnum.WAIT_INTERNAL_REVIEW.getCode());
        return ttsRecord;
    }

    private TtsRecord handleMerchantReviewPendingProvider(TtsRecord ttsRecord, TtsRecord ttsRecordNow, Long userId) {
        // A plan with merchantIsPassed 1 goes to WAIT_MERCHANT_REVIEW with the seller review time
        // set. Otherwise the contract handler is asked, which changes the status only for a
        // non-virtual product with stored money above the contract minimum and otherwise returns
        // the record unchanged. No duplicate check runs on this path.
        Long promotionPlanId = ttsRecordNow.getPromotionPlanId();
        ProductPromotionPlan productPromotionPlan = productPromotionPlanService.getById(promotionPlanId);
        if (Objects.nonNull(productPromotionPlan) && Objects.equals(productPromotionPlan.getMerchantIsPassed(), 1)) {
            log.info("合作记录状态流转：已回复->待商家审核，合作记录ID：{}", ttsRecord.getRecordId());
            writeOperateRecord("提交商家审核", ttsRecord, CooperationStateEnum.ALREADY_REPLIED.getCode(),
                    "TtsRecordServiceImpl.statusFlow", String.valueOf(userId));
            ttsRecordStatusLogService.insertTtsRecordStatusLog(TtsRecordStatusLog.builder()
                    .recordId(ttsRecord.getRecordId())
                    .previousStatus(CooperationStateEnum.ALREADY_REPLIED.getCode())
                    .currentStatus(CooperationStateEnum.WAIT_MERCHANT_REVIEW.getCode())
                    .updateBy(String.valueOf(userId))
                    .build());
            ttsRecord.setStatus(CooperationStateEnum.WAIT_MERCHANT_REVIEW.getCode());
            ttsRecord.setSellerReviewTime(new Date());
            return ttsRecord;
        } else {
            return handleContractPending(false, ttsRecord, ttsRecordNow, userId, CooperationStateEnum.ALREADY_REPLIED);
        }
    }

    private TtsRecord handleAddressImprovementNeeded(boolean conformValue, TtsRecord ttsRecord, TtsRecord ttsRecordNow, Long userId) {
        // Two directions, chosen by the stored status and the pass flag: stored
        // ADDRESS_IMPROVEMENT_NEEDED with a pass moves to WAIT_SAMPLE_DELIVERY with waybill status
        // 1 and a new submission time; stored WAIT_SAMPLE_DELIVERY with a fail moves back to
        // ADDRESS_IMPROVEMENT_NEEDED. Every other combination returns the record unchanged, and
        // neither direction sends a notice.
        if (Objects.equals(CooperationStateEnum.ADDRESS_IMPROVEMENT_NEEDED.getCode(), ttsRecordNow.getStatus()) && conformValue) {
            log.info("合作记录状态流转：待完善地址->待寄样，合作记录ID：{}", ttsRecord.getRecordId());
            writeOperateRecord("收件地址填写完整", ttsRecord, CooperationStateEnum.ADDRESS_IMPROVEMENT_NEEDED.getCode(),
                    "TtsRecordServiceImpl.statusFlow", String.valueOf(userId));
            ttsRecordStatusLogService.insertTtsRecordStatusLog(TtsRecordStatusLog.builder()
                    .recordId(ttsRecord.getRecordId())
                    .previousStatus(CooperationStateEnum.ADDRESS_IMPROVEMENT_NEEDED.getCode())
                    .currentStatus(CooperationStateEnum.WAIT_SAMPLE_DELIVERY.getCode())
                    .updateBy(String.valueOf(userId))
                    .build());
            ttsRecord.setStatus(CooperationStateEnum.WAIT_SAMPLE_DELIVERY.getCode());
            ttsRecord.setSampleSubmissionTime(new Date());
            ttsRecord.setWayBillStatus(1);
        } else if (Objects.equals(CooperationStateEnum.WAIT_SAMPLE_DELIVERY.getCode(), ttsRecordNow.getStatus()) && !conformValue){
            log.info("合作记录状态流转：待寄样->待完善地址，合作记录ID：{}", ttsRecord.getRecordId());
            writeOperateRecord("收件地址填写不完整", ttsRecord, CooperationStateEnum.WAIT_SAMPLE_DELIVERY.getCode(),
                    "TtsRecordServiceImpl.statusFlow", String.valueOf(userId));
            ttsRecordStatusLogService.insertTtsRecordStatusLog(TtsRecordStatusLog.builder()
                    .recordId(ttsRecord.getRecordId())
                    .previousStatus(CooperationStateEnum.WAIT_SAMPLE_DELIVERY.getCode())
                    .currentStatus(CooperationStateEnum.ADDRESS_IMPROVEMENT_NEEDED.getCode())
                    .updateBy(String.valueOf(userId))
                    .build());
            ttsRecord.setStatus(CooperationStateEnum.ADDRESS_IMPROVEMENT_NEEDED.getCode());
        }

        return ttsRecord;
    }

    private TtsRecord handleSampleDeliveryPending(boolean conformValue, TtsRecord ttsRecord, Long userId) {
        // Entering a waybill moves the record to WAIT_SIGNATURE with waybill status 2 and the fill
        // time; the stored status is not checked, and a fail leaves the record unchanged.
        if (conformValue) {
            log.info("合作记录状态流转：待寄样->待签收，合作记录ID：{}", ttsRecord.getRecordId());
            writeOperateRecord("已录入物流单号", ttsRecord, CooperationStateEnum.WAIT_SAMPLE_DELIVERY.getCode(),
                    "TtsRecordServiceImpl.statusFlow", String.valueOf(userId));
            ttsRecordStatusLogService.insertTtsRecordStatusLog(TtsRecordStatusLog.builder()
                    .recordId(ttsRecord.getRecordId())
                    .previousStatus(CooperationStateEnum.WAIT_SAMPLE_DELIVERY.getCode())
                    .currentStatus(CooperationStateEnum.WAIT_SIGNATURE.getCode())
                    .updateBy(String.valueOf(userId))
                    .build());
            ttsRecord.setStatus(CooperationStateEnum.WAIT_SIGNATURE.getCode());
            ttsRecord.setWayBillStatus(2);
            ttsRecord.setWayBillNbrFillTime(new Date());
        }
        return ttsRecord;
    }

    private TtsRecord handleSignaturePending(boolean conformValue, TtsRecord ttsRecord, TtsRecord ttsRecordNow, Long userId) {
        // Only a pass with incoming waybill status 4 moves on. With no release records the record
        // goes to WAIT_PUBLISH; with releases, a plan requiring an adcode needs at least one
        // non-blank adcode to reach SUCCESS, else WAIT_ADCODE_ASSIGNMENT; a plan without that
        // requirement goes straight to SUCCESS. These moves record the fixed system operator text
        // instead of a user id.
        if (conformValue && Objects.equals(ttsRecord.getWayBillStatus(), 4)) {
            List<ReleaseRecords> releaseRecords = releaseRecordsService.selectReleaseRecordsList(ReleaseRecords.builder()
                    .recordId(ttsRecordNow.getRecordId())
                    .build());
            if (CollectionUtils.isEmpty(releaseRecords)) {
                log.info("合作记录状态流转：待签收->待发布，合作记录ID：{}", ttsRecord.getRecordId());
                return handlePublishPending(ttsRecord, ttsRecordNow, "系统",
                        "物流已签收-未录入视频发布信息", CooperationStateEnum.WAIT_SIGNATURE.getCode());
            } else {
                ProductPromotionPlan productPromotionPlan = productPromotionPlanService.getById(ttsRecordNow.getPromotionPlanId());
                if (Objects.equals(productPromotionPlan.getMerchantIsAdcode(), Status.ENABLED.getCode())) {
                    if (releaseRecords.stream().map(ReleaseRecords::getVideoAdcode).anyMatch(StringUtils::isNotBlank)) {
                        log.info("合作记录状态流转：待签收->已完成，合作记录ID：{}", ttsRecord.getRecordId());
                        return handleSuccess(ttsRecord, ttsRecordNow, "物流已签收-已录入完整视频发布信息",
                                CooperationStateEnum.WAIT_SIGNATURE.getCode(), "系统");
                    } else {
                        log.info("合作记录状态流转：待签收->待给Adcode，合作记录ID：{}", ttsRecord.getRecordId());
                        return handleAdcodeAssignmentPending(ttsRecord, ttsRecordNow, "物流已签收-视频Adcode未录入",
                                CooperationStateEnum.WAIT_SIGNATURE.getCode(), "系统");
                    }
                } else {
                    log.info("合作记录状态流转：待签收->已完成，合作记录ID：{}", ttsRecord.getRecordId());
                    return handleSuccess(ttsRecord, ttsRecordNow, "物流已签收-已录入完整视频发布信息",
                            CooperationStateEnum.WAIT_SIGNATURE.getCode(), "系统");
                }
            }
        }
        return ttsRecord;
    }

    private TtsRecord handlePublishPending(boolean conformValue, TtsRecord ttsRecord, TtsRecord ttsRecordNow, Long userId) {
        // Requires a pass and a stored status of WAIT_PUBLISH. The plan's adcode flag alone
        // decides: ENABLED leads to WAIT_ADCODE_ASSIGNMENT, anything else to SUCCESS; release
        // records are not consulted here.
        if (conformValue && Objects.equals(ttsRecordNow.getStatus(), CooperationStateEnum.WAIT_PUBLISH.getCode())) {
            ProductPromotionPlan productPromotionPlan = productPromotionPlanService.getById(ttsRecordNow.getPromotionPlanId());
            if (Objects.equals(productPromotionPlan.getMerchantIsAdcode(), Status.ENABLED.getCode())) {
                log.info("合作记录状态流转：待发布->待给Adcode，合作记录ID：{}", ttsRecord.getRecordId());
                writeOperateRecord("视频Adcode未录入", ttsRecord, CooperationStateEnum.WAIT_PUBLISH.getCode(),
                        "TtsRecordServiceImpl.statusFlow", String.valueOf(userId));
                ttsRecordStatusLogService.insertTtsRecordStatusLog(TtsRecordStatusLog.builder()
                        .recordId(ttsRecord.getRecordId())
                        .previousStatus(CooperationStateEnum.WAIT_PUBLISH.getCode())
                        .currentStatus(CooperationStateEnum.WAIT_ADCODE_ASSIGNMENT.getCode())
                        .updateBy(String.valueOf(userId))
                        .build());
                ttsRecord.setStatus(CooperationStateEnum.WAIT_ADCODE_ASSIGNMENT.getCode());
            } else {
                log.info("合作记录状态流转：待发布->已完成，合作记录ID：{}", ttsRecord.getRecordId());
                writeOperateRecord("已录入完整视频发布信息", ttsRecord, ttsRecordNow.getStatus() , "TtsRecordServiceImpl.statusFlow",
                        String.valueOf(userId));
                ttsRecordStatusLogService.insertTtsRecordStatusLog(TtsRecordStatusLog.builder()
                        .recordId(ttsRecord.getRecordId())
                        .previousStatus(CooperationStateEnum.WAIT_PUBLISH.getCode())
                        .currentStatus(CooperationStateEnum.SUCCESS.getCode())
                        .updateBy(String.valueOf(userId))
                        .build());
                ttsRecord.setStatus(CooperationStateEnum.SUCCESS.getCode());
            }
        }
        return ttsRecord;
    }

    private TtsRecord handleAdcodeAssignmentPending(boolean conformValue, TtsRecord ttsRecord, TtsRecord ttsRecordNow, Long userId) {
        // A pass from stored WAIT_PUBLISH or WAIT_ADCODE_ASSIGNMENT reaches SUCCESS. The operate
        // record takes the stored status as previous state, while the status log row names
        // WAIT_ADCODE_ASSIGNMENT in both cases.
        if (conformValue && Arrays.asList(CooperationStateEnum.WAIT_PUBLISH.getCode(),
                CooperationStateEnum.WAIT_ADCODE_ASSIGNMENT.getCode()).contains(ttsRecordNow.getStatus())) {
            log.info("合作记录状态流转：待发布/待给Adcode->已完成，合作记录ID：{}", ttsRecord.getRecordId());
            writeOperateRecord("已录入完整视频发布信息", ttsRecord, ttsRecordNow.getStatus() , "TtsRecordServiceImpl.statusFlow",
                    String.valueOf(userId));
            ttsRecordStatusLogService.insertTtsRecordStatusLog(TtsRecordStatusLog.builder()
                    .recordId(ttsRecord.getRecordId())
                    .previousStatus(CooperationStateEnum.WAIT_ADCODE_ASSIGNMENT.getCode())
                    .currentStatus(CooperationStateEnum.SUCCESS.getCode())
                    .updateBy(String.valueOf(userId))
                    .build());
            ttsRecord.setStatus(CooperationStateEnum.SUCCESS.getCode());
        }
        return ttsRecord;
    }

    private TtsRecord handleStop(boolean conformValue, TtsRecord ttsRecord, TtsRecord ttsRecordNow, Long userId) {
        // Stopping needs a pass and a non-null stop reason on the incoming record, from any stage.
        // The operate record takes the incoming status as previous state and the status log the
        // stored one, so the two agree only when the request carries the current status.
        if (conformValue && Objects.nonNull(ttsRecord) && Objects.nonNull(ttsRecord.getStopFollowUpReason())) {
            log.info("合作记录状态流转：*->停止跟进，合作记录ID：{}", ttsRecord.getRecordId());
            writeOperateRecord("已录入停止跟进原因", ttsRecord, ttsRecord.getStatus(), "TtsRecordServiceImpl.statusFlow",
                    String.valueOf(userId));
            ttsRecordStatusLogService.insertTtsRecordStatusLog(TtsRecordStatusLog.builder()
                    .recordId(ttsRecord.getRecordId())
                    .previousStatus(ttsRecordNow.getStatus())
                    .currentStatus(CooperationStateEnum.STOP.getCode())
                    .updateBy(String.valueOf(userId))
                    .build());
            ttsRecord.setStatus(CooperationStateEnum.STOP.getCode());
        }
        return ttsRecord;
    }

    private TtsRecord handleContractPending(boolean conformValue, TtsRecord ttsRecord, TtsRecord ttsRecordNow, Long userId, CooperationStateEnum previousStatus) {
        // A pass is treated as merchant approval, logged as coming from WAIT_MERCHANT_REVIEW
        // whatever previousStatus says. Otherwise the record enters CONTRACT_PENDING only for a
        // product whose first source is non-virtual and stored money above the contract minimum;
        // no operate record is written for this move, and provider-sourced records get a notice.
        // Anything else returns the record unchanged; with minimum 500, money 500 is not above it.
        if (conformValue) {
            return handleMerchantReviewSuccess(ttsRecord, ttsRecordNow, userId, CooperationStateEnum.WAIT_MERCHANT_REVIEW);
        } else {
            Product product = productService.getById(ttsRecordNow.getProductId());
            String contractMinAmount = ConfigUtils.getConfigValue("contract.min.amount");    // 合同最低金额
                List<ProductSourceInfo> productSourceInfos = productSourceInfoService.list(Wrappers.<ProductSourceInfo>lambdaQuery()
                        .eq(ProductSourceInfo::getProductId, product.getId()));
                if (CollectionUtils.isNotEmpty(productSourceInfos)) {
                    Integer productSource = productSourceInfos.get(0).getProductSource();
                    if (Objects.nonNull(product) && ! Objects.equals(productSource, ProductSourceEnum.VIRTUAL_PRODUCT_PROMOTION.getCode()) &&
                            Objects.nonNull(ttsRecordNow.getCooperationMoney()) && ttsRecordNow.getCooperationMoney()
                            .compareTo(new BigDecimal(StringUtils.isNotBlank(contractMinAmount) ? contractMinAmount : "0")) > 0) {
                        log.info("合作记录状态流转：*->待签署合同，合作记录ID：{}", ttsRecord.getRecordId());
                        ttsRecordStatusLogService.insertTtsRecordStatusLog(TtsRecordStatusLog.builder()
                                .recordId(ttsRecord.getRecordId())
                                .previousStatus(previousStatus.getCode())
                                .currentStatus(CooperationStateEnum.CONTRACT_PENDING.getCode())
                                .updateBy(String.valueOf(userId))
                                .build());
                        ttsRecord.setStatus(CooperationStateEnum.CONTRACT_PENDING.getCode());
                        if (Objects.equals(ttsRecordNow.getDataSource(), PlatformSourceEnum.PROVIDER.getCode())) {
                            noticeMessageService.sendNoticeMessage(ttsRecord.getRecordId(), CooperationStateEnum.CONTRACT_PENDING.getCode());
                        }
                    }
                }
        }
        return ttsRecord;
    }

    private TtsRecord handleMerchantReviewPending(TtsRecord ttsRecord, Long userId, String reason, Integer previousStatus) {
        // The ADMIN duplicate check runs first, ahead of the operate record, the status log row
        // and the status change.
        verifyTtsRecordRepeatByMerchantReview(ttsRecord);
        writeOperateRecord(reason, ttsRecord, previousStatus,
                "TtsRecordServiceImpl.statusFlow", String.valueOf(userId));
        ttsRecordStatusLogService.insertTtsRecordStatusLog(TtsRecordStatusLog.builder()
                .recordId(ttsRecord.getRecordId())
                .previousStatus(previousStatus)
                .currentStatus(CooperationStateEnum.WAIT_MERCHANT_REVIEW.getCode())
                .updateBy(String.valueOf(userId))
                .build());
        ttsRecord.setStatus(CooperationStateEnum.WAIT_MERCHANT_REVIEW.getCode());
        ttsRecord.setSellerReviewTime(new Date());
        return ttsRecord;
    }

    private TtsRecord handleSampleDeliveryPending(TtsRecord ttsRecord, TtsRecord ttsRecordNow, Long userId, String reason, Integer previousStatus) {
        // Entering WAIT_SAMPLE_DELIVERY resets the waybill status to 1 and stamps the submission
        // time; the notice for provider-sourced records uses the stored record's id.
        writeOperateRecord(reason, ttsRecord, previousStatus,
                "TtsRecordServiceImpl.statusFlow", String.valueOf(userId));
        ttsRecordStatusLogService.insertTtsRecordStatusLog(TtsRecordStatusLog.builder()
                .recordId(ttsRecord.getRecordId())
                .previousStatus(previousStatus)
                .currentStatus(CooperationStateEnum.WAIT_SAMPLE_DELIVERY.getCode())
                .updateBy(String.valueOf(userId))
                .build());
        ttsRecord.setStatus(CooperationStateEnum.WAIT_SAMPLE_DELIVERY.getCode());
        ttsRecord.setSampleSubmissionTime(new Date());
        ttsRecord.setWayBillStatus(1);
        if (Objects.equals(ttsRecordNow.getDataSource(), PlatformSourceEnum.PROVIDER.getCode())) {
            noticeMessageService.sendNoticeMessage(ttsRecordNow.getRecordId(), CooperationStateEnum.WAIT_SAMPLE_DELIVERY.getCode());
        }
        return ttsRecord;
    }

    private TtsRecord handleAddressImprovementNeeded(TtsRecord ttsRecord, TtsRecord ttsRecordNow, Long userId, String reason, Integer previousStatus) {
        // The incomplete-address move keeps the existing waybill status; only the status changes,
        // and provider-sourced records get a notice.
        writeOperateRecord(reason, ttsRecord, previousStatus,
                "TtsRecordServiceImpl.statusFlow", String.valueOf(userId));
        ttsRecordStatusLogService.insertTtsRecordStatusLog(TtsRecordStatusLog.builder()
                .recordId(ttsRecord.getRecordId())
                .previousStatus(previousStatus)
                .currentStatus(CooperationStateEnum.ADDRESS_IMPROVEMENT_NEEDED.getCode())
                .updateBy(String.valueOf(userId))
                .build());
        ttsRecord.setStatus(CooperationStateEnum.ADDRESS_IMPROVEMENT_NEEDED.getCode());
        if (Objects.equals(ttsRecordNow.getDataSource(), PlatformSourceEnum.PROVIDER.getCode())) {
            noticeMessageService.sendNoticeMessage(ttsRecord.getRecordId(), CooperationStateEnum.ADDRESS_IMPROVEMENT_NEEDED.getCode());
        }
        return ttsRecord;
    }

    private TtsRecord handlePendingInternalReview(TtsRecord ttsRecord, Long userId) {
        // Fixed reason text and ALREADY_REPLIED as previous state, whichever path calls it; the
        // sample-required path uses it for plans needing internal review and for users without an
        // auditor role.
        writeOperateRecord("提交内部审核-需要寄样-不是审核员或超级管理员", ttsRecord, CooperationStateEnum.ALREADY_REPLIED.getCode(),
                "TtsRecordServiceImpl.statusFlow", String.valueOf(userId));
        ttsRecordStatusLogService.insertTtsRecordStatusLog(TtsRecordStatusLog.builder()
                .recordId(ttsRecord.getRecordId())
                .previousStatus(CooperationStateEnum.ALREADY_REPLIED.getCode())
                .currentStatus(CooperationStateEnum.WAIT_INTERNAL_REVIEW.getCode())
                .updateBy(String.valueOf(userId))
                .build());
        ttsRecord.setStatus(CooperationStateEnum.WAIT_INTERNAL_REVIEW.getCode());
        return ttsRecord;
    }

    private TtsRecord handleInternalReviewFailed(TtsRecord ttsRecord, TtsRecord ttsRecordNow, Long userId) {
        writeOperateRecord("内部审核不通过", ttsRecord, CooperationStateEnum.WAIT_INTERNAL_REVIEW.getCode(),
                "TtsRecordServiceImpl.statusFlow", String.valueOf(userId));
        ttsRecordStatusLogService.insertTtsRecordStatusLog(TtsRecordStatusLog.builder()
                .recordId(ttsRecord.getRecordId())
                .previousStatus(CooperationStateEnum.WAIT_INTERNAL_REVIEW.getCode())
                .currentStatus(CooperationStateEnum.INTERNAL_REVIEW_FAILED.getCode())
                .updateBy(String.valueOf(userId))
                .build());
        ttsRecord.setStatus(CooperationStateEnum.INTERNAL_REVIEW_FAILED.getCode());
        // Besides the status log, a review log of type 1 keeps the rejection reason taken from the
        // incoming record's internalReviewReason.
        reviewLogService.addInnerRecordReviewLog(RecordReviewLog.builder().recordId(ttsRecord.getRecordId())
                .rejectionReason(ttsRecord.getInternalReviewReason()).createBy(String.valueOf(userId))
                .reviewType(1).build());
        return ttsRecord;
    }

    private TtsRecord handleMerchantReviewFailed(TtsRecord ttsRecord, TtsRecord ttsRecordNow, Long userId) {
        // Provider-sourced records, judged by the stored data source, get a notice of the
        // rejection.
        writeOperateRecord("商家审核不通过", ttsRecord, CooperationStateEnum.WAIT_MERCHANT_REVIEW.getCode(),
                "TtsRecordServiceImpl.statusFlow", String.valueOf(userId));
        ttsRecordStatusLogService.insertTtsRecordStatusLog(TtsRecordStatusLog.builder()
                .recordId(ttsRecord.getRecordId())
                .previousStatus(CooperationStateEnum.WAIT_MERCHANT_REVIEW.getCode())
                .currentStatus(CooperationStateEnum.MERCHANT_REVIEW_FAILED.getCode())
                .updateBy(String.valueOf(userId))
                .build());
        ttsRecord.setStatus(CooperationStateEnum.MERCHANT_REVIEW_FAILED.getCode());
        if (Objects.equals(ttsRecordNow.getDataSource(), PlatformSourceEnum.PROVIDER.getCode())) {
            noticeMessageService.sendNoticeMessage(ttsRecord.getRecordId(), CooperationStateEnum.MERCHANT_REVIEW_FAILED.getCode());
        }
        return ttsRecord;
    }

    private TtsRecord handlePublishPending(TtsRecord ttsRecord, TtsRecord ttsRecordNow, String operator, String reason, Integer previousStatus) {
        // The operator is a string because callers pass either a user id or the fixed system
        // operator text from the signature handler.
        writeOperateRecord(reason, ttsRecord, previousStatus,
                "TtsRecordServiceImpl.statusFlow", operator);
        ttsRecordStatusLogService.insertTtsRecordStatusLog(TtsRecordStatusLog.builder()
                .recordId(ttsRecord.getRecordId())
                .previousStatus(previousStatus)
                .currentStatus(CooperationStateEnum.WAIT_PUBLISH.getCode())
                .updateBy(operator)
                .build());
        ttsRecord.setStatus(CooperationStateEnum.WAIT_PUBLISH.getCode());
        if (Objects.equals(ttsRecordNow.getDataSource(), PlatformSourceEnum.PROVIDER.getCode())) {
            noticeMessageService.sendNoticeMessage(ttsRecord.getRecordId(), CooperationStateEnum.WAIT_PUBLISH.getCode());
        }
        return ttsRecord;
    }

    private TtsRecord handleSuccess(TtsRecord ttsRecord, TtsRecord ttsRecordNow, String reason, Integer previousStatus, String userId) {
        // No notice is sent on success, unlike the WAIT_PUBLISH and WAIT_ADCODE_ASSIGNMENT moves.
        writeOperateRecord(reason, ttsRecord, previousStatus,
                "TtsRecordServiceImpl.statusFlow", userId);
        ttsRecordStatusLogService.insertTtsRecordStatusLog(TtsRecordStatusLog.builder()
                .recordId(ttsRecord.getRecordId())
                .previousStatus(previousStatus)
                .currentStatus(CooperationStateEnum.SUCCESS.getCode())
                .updateBy(userId)
                .build());
        ttsRecord.setStatus(CooperationStateEnum.SUCCESS.getCode());
        return ttsRecord;
    }

    private TtsRecord handleAdcodeAssignmentPending(TtsRecord ttsRecord, TtsRecord ttsRecordNow, String reason, Integer previousStatus, String userId) {
        // Reached from the signature handler when the plan requires an adcode and no release has
        // one; the operator is the fixed system text passed in.
        writeOperateRecord(reason, ttsRecord, previousStatus, "TtsRecordServiceImpl.statusFlow",
                userId);
        ttsRecordStatusLogService.insertTtsRecordStatusLog(TtsRecordStatusLog.builder()
                .recordId(ttsRecord.getRecordId())
                .previousStatus(previousStatus)
                .currentStatus(CooperationStateEnum.WAIT_ADCODE_ASSIGNMENT.getCode())
                .updateBy(userId)
                .build());
        ttsRecord.setStatus(CooperationStateEnum.WAIT_ADCODE_ASSIGNMENT.getCode());
        if (Objects.equals(ttsRecordNow.getDataSource(), PlatformSourceEnum.PROVIDER.getCode())) {
            noticeMessageService.sendNoticeMessage(ttsRecord.getRecordId(), CooperationStateEnum.WAIT_ADCODE_ASSIGNMENT.getCode());
        }
        return ttsRecord;
    }

    @Override
    public void verifyTtsRecordRepeat(Long ttsCreatorId, String creatorHandle, Long productId) {
        // Check.of receives the case of an existing record for this creator, handle and product in
        // any of the eight listed states.
        Check.of("该商品与该达人已经提审过了",
                baseMapper.checkRepeatCooperate(ttsCreatorId, creatorHandle, productId,
                        Arrays.asList(CooperationStateEnum.WAIT_INTERNAL_REVIEW.getCode(),
                CooperationStateEnum.WAIT_MERCHANT_REVIEW.getCode(),
                CooperationStateEnum.ADDRESS_IMPROVEMENT_NEEDED.getCode(),
                CooperationStateEnum.WAIT_SAMPLE_DELIVERY.getCode(),
                CooperationStateEnum.WAIT_SIGNATURE.getCode(),
                CooperationStateEnum.WAIT_PUBLISH.getCode(),
                CooperationStateEnum.WAIT_ADCODE_ASSIGNMENT.getCode(),
                CooperationStateEnum.SUCCESS.getCode())) > 0);
        // The seller-wide query runs only when the product's seller profile exists and its
        // applyMultiProducts equals DISABLED's code; it then looks for the creator's records in
        // CONTRACT_PENDING or the four listed delivery and publish states.
        SellerProfiles sellerProfiles = sellerProfilesMapper.selectSellerProfilesByProductId(productId);
        Check.of("商家已于该达人合作", Objects.nonNull(sellerProfiles) && Objects.equals(sellerProfiles.getApplyMultiProducts(), Status.DISABLED.getCode())
                && baseMapper.checkRepeatCooperateBySellerProfiles(ttsCreatorId, creatorHandle, productId,
                Arrays.asList(CooperationStateEnum.CONTRACT_PENDING.getCode(), CooperationStateEnum.ADDRESS_IMPROVEMENT_NEEDED.getCode(),
                        CooperationStateEnum.WAIT_SAMPLE_DELIVERY.getCode(), CooperationStateEnum.WAIT_SIGNATURE.getCode(),
                        CooperationStateEnum.WAIT_PUBLISH.getCode())) > 0);
    }

    public void verifyTtsRecordRepeatByMerchantReview(TtsRecord ttsRecord) {
        // Only ADMIN-sourced records are checked. The state list matches the first check of
        // verifyTtsRecordRepeat except that WAIT_INTERNAL_REVIEW is left out, so a record still
        // waiting for internal review does not count as a duplicate.
        if (Objects.equals(ttsRecord.getDataSource(), PlatformSourceEnum.ADMIN.getCode())) {
            Check.of("该商品与该达人已经提审过了",
                    baseMapper.checkRepeatCooperate(ttsRecord.getTtsCreatorId(), ttsRecord.getCreatorHandle(), ttsRecord.getProductId(),
                            Arrays.asList(CooperationStateEnum.WAIT_MERCHANT_REVIEW.getCode(),
                    CooperationStateEnum.ADDRESS_IMPROVEMENT_NEEDED.getCode(),
                    CooperationStateEnum.WAIT_SAMPLE_DELIVERY.getCode(),
                    CooperationStateEnum.WAIT_SIGNATURE.getCode(),
                    CooperationStateEnum.WAIT_PUBLISH.getCode(),
                    CooperationStateEnum.WAIT_ADCODE_ASSIGNMENT.getCode(),
                    CooperationStateEnum.SUCCESS.getCode())) > 0);
        }
    }

    @Override
    public List<TtsRecordMatchByTapVO> queryCreatorNotAuthorized() {
        // Returns a new empty list on every call; no query runs.
        return new ArrayList<>();
    }

    @Override
    public List<TtsRecordMatchByTapVO> toOrderRecord() {
        // Lists records waiting for sample delivery that have a send method and a tap order with
        // tap status 1. The tap order join is left, but the WHERE filter on its tap status drops
        // records without an order, so it acts as an inner join.
        return ttsRecordMapper.selectJoinList(TtsRecordMatchByTapVO.class, new MPJLambdaWrapper<TtsRecord>()
                .select(TtsRecord::getTtsCreatorId, TtsRecord::getRecordId,
                        TtsRecord::getSku, TtsRecord::getSku2)
                .select(TapOrder::getCreatorUid, TapOrder::getTkProductId,
                        TapOrder::getChampionId)
                 .leftJoin(TapOrder.class, TapOrder::getRecordId, TtsRecord::getRecordId)
                .eq(TtsRecord::getStatus, CooperationStateEnum.WAIT_SAMPLE_DELIVERY.getCode())
                .isNotNull(TtsRecord::getSampleSendMethod)
                .eq(TapOrder::getTapStatus, 1));
    }

    @Override
    public List<TapOrder> toDeliveryRecord() {
        // Plain filter on tap status 2, with no join to records.
        return tapOrderMapper.selectList(Wrappers.<TapOrder>lambdaQuery()
                .eq(TapOrder::getTapStatus, 2));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateProductPromotionPlanInfo(Long promotionPlanId, String promotionPlanName) {
        // Renames the plan on every record that references it; the entity carries only the new
        // name.
        return update(TtsRecord.builder().promotionPlanName(promotionPlanName).build(),
                Wrappers.<TtsRecord>lambdaUpdate().eq(TtsRecord::getPromotionPlanId, promotionPlanId));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean transferToLiveSupport(TransferToLiveSupportRO transferToLiveSupportRO) {
        // Two ways to find the conversation: creator plus account updates chat message tasks and
        // the records with data source 1; creator plus creator account updates dialogue rows and
        // the records for that sender. With neither pair the method returns false without writing.
        if (Objects.nonNull(transferToLiveSupportRO.getTtsCreatorId()) && Objects.nonNull(transferToLiveSupportRO.getAccountId())) {
            TkChatMessageTask chatMessageTask = TkChatMessageTask
                    .builder().chatMsgStatus(DialogueStatus.STATUS_2.getCode())
                    .accountId(transferToLiveSupportRO.getAccountId())
                    .ttsCreatorId(transferToLiveSupportRO.getTtsCreatorId()).build();
            List<TkChatMessageTask> tkChatMessageTasks = tkChatMessageTaskMapper.selectList(Wrappers.<TkChatMessageTask>lambdaQuery()
                    .eq(TkChatMessageTask::getAccountId, transferToLiveSupportRO.getAccountId())
                    .eq(TkChatMessageTask::getTtsCreatorId, transferToLiveSupportRO.getTtsCreatorId()));
            if (CollectionUtils.isEmpty(tkChatMessageTasks)) {
                insertTwoMessages(chatMessageTask, 1, 2);
            } else {
                // Traced by the set of channels present: {1} updates the channel-1 tasks and
                // inserts a channel-2 task, {2} the reverse, a set with neither 1 nor 2, such as
                // {null}, inserts both channels, and a set with both moves every task of the pair
                // to STATUS_2, whatever its current status.
                Set<Integer> existingChannels = tkChatMessageTasks.stream()
                        .map(TkChatMessageTask::getMsgChannel)
                        .collect(Collectors.toSet());
                if (existingChannels.contains(1) && !existingChannels.contains(2)) {
                    insertOrUpdateMessage(chatMessageTask, 2);
                } else if (!existingChannels.contains(1) && existingChannels.contains(2)) {
                    insertOrUpdateMessage(chatMessageTask, 1);
                } else if (!existingChannels.contains(1) && !existingChannels.contains(2)) {
                    insertTwoMessages(chatMessageTask, 1, 2);
                } else {
                    tkChatMessageTaskMapper.update(chatMessageTask, Wrappers.<TkChatMessageTask>lambdaQuery()
                            .eq(TkChatMessageTask::getAccountId, chatMessageTask.getAccountId())
                            .eq(TkChatMessageTask::getTtsCreatorId, chatMessageTask.getTtsCreatorId()));
                }
            }
            // Every field copied from the request onto the record is written to all data-source-1
            // records of the creator and account; true means at least one record changed.
            return ttsRecordMapper.update(BeanCopyUtil.copyProperties(transferToLiveSupportRO, TtsRecord.class),
                    Wrappers.<TtsRecord>lambdaQuery()
                    .eq(TtsRecord::getTtsCreatorId, transferToLiveSupportRO.getTtsCreatorId())
                    .eq(TtsRecord::getAccountId, transferToLiveSupportRO.getAccountId())
                    .eq(TtsRecord::getDataSource, 1)) > 0;
        } else if (Objects.nonNull(transferToLiveSupportRO.getTtsCreatorId()) && StringUtils.isNotBlank(transferToLiveSupportRO.getCreatorAccount())) {
            // The first matching creator account supplies the send account. Because of &&, records
            // are updated only when at least one dialogue row changed; they receive PUSH_STATUS_4
            // and the transfer reason.
            WsCreatorAccount wsCreatorAccount = wsCreatorAccountMapper.selectOne(Wrappers.<WsCreatorAccount>lambdaQuery()
                    .eq(WsCreatorAccount::getTtsCreatorId, transferToLiveSupportRO.getTtsCreatorId())
                    .eq(WsCreatorAccount::getCreatorAccount, transferToLiveSupportRO.getCreatorAccount())
                    .last("limit 1"));
            return wsChatMessageDialogueMapper.update(WsChatMessageDialogue.builder().chatMsgStatus(DialogueStatus.STATUS_2.getCode())
                                    .build(), Wrappers.<WsChatMessageDialogue>lambdaQuery()
                    .eq(WsChatMessageDialogue::getCreatorAccount, transferToLiveSupportRO.getCreatorAccount())
                    .eq(WsChatMessageDialogue::getSendAccount, wsCreatorAccount.getSendAccount())) > 0 &&
                    ttsRecordMapper.update(TtsRecord.builder()
                            .cooperationInquiryStatus(CooperationStateEnum.SubStatusEnum.PUSH_STATUS_4.getCode())
                                    .transferReason(transferToLiveSupportRO.getTransferReason()).build(),
                            Wrappers.<TtsRecord>lambdaQuery()
                            .eq(TtsRecord::getTtsCreatorId, transferToLiveSupportRO.getTtsCreatorId())
                            .eq(TtsRecord::getCreatorAccount, transferToLiveSupportRO.getCreatorAccount())
                            .eq(TtsRecord::getSendAccount, wsCreatorAccount.getSendAccount())
                            .eq(TtsRecord::getDataSource, 1)) > 0;
        }
        return false;
    }

    /**
     * The same entity is inserted twice; the id the first insert assigned is cleared, so only id
     * and msgChannel differ between the two rows.
     */
    private void insertTwoMessages(TkChatMessageTask chatMessageTask, int channel1, int channel2) {
        chatMessageTask.setMsgChannel(channel1);
        tkChatMessageTaskMapper.insert(chatMessageTask);
        chatMessageTask.setId(null);
        chatMessageTask.setMsgChannel(channel2);
        tkChatMessageTaskMapper.insert(chatMessageTask);
    }

    private void insertOrUpdateMessage(TkChatMessageTask chatMessageTask, int channel) {
        // Does both steps: tasks on the other channel move to STATUS_2, then a new task is
        // inserted for the given channel. Example: channel 2 updates the existing channel-1 tasks
        // and inserts a channel-2 task.
        tkChatMessageTaskMapper.update(chatMessageTask, Wrappers.<TkChatMessageTask>lambdaQuery()
                .eq(TkChatMessageTask::getAccountId, chatMessageTask.getAccountId())
                .eq(TkChatMessageTask::getTtsCreatorId, chatMessageTask.getTtsCreatorId())
                .eq(TkChatMessageTask::getMsgChannel, channel == 1 ? 2 : 1));
        chatMessageTask.setMsgChannel(channel);
        tkChatMessageTaskMapper.insert(chatMessageTask);
    }

    private void writeOperateRecord(String reason, TtsRecord ttsRecord, Integer status, String codeSource, String operator) {
        // Only sets fields in memory; they reach the database with the caller's update. status is
        // the state being left, and each call overwrites the previous values, so only the last
        // transition written before the update remains. Every handler passes the same code source
        // text.
        ttsRecord.setPreviousCooperationStatus(status);
        ttsRecord.setPreviousStatusApprovalReason(reason);
        ttsRecord.setStatusTransitionOperator(operator);
        ttsRecord.setStatusTransitionCodeSource(codeSource);
        ttsRecord.setStatusTransitionTime(new Date());
    }

    @Override
    public List<TtsRecordByAdminPageVO> pageSystemRecord(SystemRecordPageRO page) {
        // Holders of any role in the all_cooperation_records_view dictionary may pick an owner:
        // userType 1 means ownerId is a system user whose user name and partner id become the
        // filters; any other userType takes ownerId as the partner id itself. Without an ownerId
        // no owner filter is set for them.
        List<SysDictData> sysDictDatas = dictTypeService.selectDictDataByType("all_cooperation_records_view");
        boolean isSuperViewRole = sysDictDatas.stream().map(SysDictData::getDictValue)
                .anyMatch(SecurityUtils::hasRole);
        if (isSuperViewRole) {
            if (ObjectUtils.isNotEmpty(page.getOwnerId())) {
                if (page.getUserType() == 1) {
                    SysUser sysUser = sysUserService.selectUserById(page.getOwnerId());
                    page.setSystemUserName(sysUser.getUserName());
                    page.setPartnerId(Null.of(() -> sysUserService.getPartnerIdByUserId(page.getOwnerId())));
                } else {
                    page.setPartnerId(page.getOwnerId());
                }
            }
        } else {
            // Other users are limited to their own login name; the partner id is still looked up
            // from the ownerId in the request.
            page.setSystemUserName(SecurityUtils.getUsername());
            page.setPartnerId(Null.of(() -> sysUserService.getPartnerIdByUserId(page.getOwnerId())));
        }
        // Same rule as the list queries: product.review.operation holders other than the admin
        // login get the product-restricted view.
        boolean specificProductView = SecurityUtils.hasRole("product.review.operation") && !Objects.equals(SecurityUtils.getUsername(), "admin");
        page.setSpecificProductView(specificProductView);
        // Paging uses the request's page number and size and is set right before the page query;
        // the per-row release queries below come after it.
        PageUtils.startPage(page.getPageNum(), page.getPageSize());
        List<TtsRecordByAdminPageVO> partnerRecordVOS = ttsRecordMapper.pageSystemRecord(page);
        if (CollectionUtils.isNotEmpty(partnerRecordVOS)) {
            partnerRecordVOS.forEach(partnerRecordVO -> {
                // The stored status is translated to its admin view code through the Admin enum.
                partnerRecordVO.setStatus(CooperationStateEnum.Admin.getEnum(partnerRecordVO.getStatus()).getVoCode());
                // Release records are loaded with one query per row, limited to enabled ones and
                // to the release status when given. A release date list is read as [start, end]
                // and applied with BETWEEN, which includes both ends, so it needs at least two
                // elements.
                if (CollectionUtils.isNotEmpty(page.getReleaseDate())) {
                    partnerRecordVO.setReleaseRecords(BeanCopyUtil.copyListPorperties(releaseRecordsService
                            .list(Wrappers.<ReleaseRecords>lambdaQuery().eq(ReleaseRecords::getRecordId, partnerRecordVO.getRecordId())
                                    .eq(Objects.nonNull(page.getReleaseStatus()), ReleaseRecords::getReleaseStatus, page.getReleaseStatus())
                                    .eq(ReleaseRecords::getStatus, Status.ENABLED.getCode())
                                    .between(ReleaseRecords::getReleaseTime, page.getReleaseDate().get(0), page.getReleaseDate().get(1))), PartnerReleaseRecordVO.class));
                } else {
                    partnerRecordVO.setReleaseRecords(BeanCopyUtil.copyListPorperties(releaseRecordsService
                            .list(Wrappers.<ReleaseRecords>lambdaQuery().eq(ReleaseRecords::getRecordId, partnerRecordVO.getRecordId())
                                   .eq(Objects.nonNull(page.getReleaseStatus()), ReleaseRecords::getReleaseStatus, page.getReleaseStatus())
                                    .eq(ReleaseRecords::getStatus, Status.ENABLED.getCode())), PartnerReleaseRecordVO.class));
                }
            });
        }
        return partnerRecordVOS;
    }
}
