/*
 * Stores and reviews the video release records that belong to a cooperation record, and moves that
 * cooperation record through its states when releases are entered. Single and batch saves first
 * validate the TikTok link and reject duplicates. They then ask ttsRecordService.statusFlow for
 * the next cooperation state, write its result through ttsRecordMapper and persist the release
 * row, all in one transaction. Merchant review, the auto-review task and the review of a
 * merchant's problem feedback then set releaseStatus. Each chooses between completed and
 * pending-adcode from whether the plan asks for an adcode and whether the row already holds one.
 */
package com.ixnomex.system.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.common.core.domain.R;
import com.ixnomex.common.enums.CooperationStateEnum;
import com.ixnomex.common.enums.ReleaseStatusEnum;
import com.ixnomex.common.enums.Status;
import com.ixnomex.common.utils.BeanCopyUtil;
import com.ixnomex.common.utils.Check;
import com.ixnomex.common.utils.DateUtils;
import com.ixnomex.common.utils.SellerProfileUtil;
import com.ixnomex.common.utils.StringUtils;
import com.ixnomex.system.domain.ProductPromotionPlan;
import com.ixnomex.system.domain.ReleaseRecords;
import com.ixnomex.system.domain.TTiktokAuthorParse;
import com.ixnomex.system.domain.TtCreatorData;
import com.ixnomex.system.domain.TtsRecord;
import com.ixnomex.system.domain.dto.ClientReleaseRecordsPageDTO;
import com.ixnomex.system.domain.dto.PendingReviewVideoDTO;
import com.ixnomex.system.domain.ro.ReleaseVideoRecordOperateRO;
import com.ixnomex.system.domain.ro.ReleaseVideoRecordsPageRO;
import com.ixnomex.system.domain.ro.ReviewMerchantProblemFeedbackRO;
import com.ixnomex.system.domain.vo.ClientReleaseRecordsPageVO;
import com.ixnomex.system.mapper.ReleaseRecordsMapper;
import com.ixnomex.system.mapper.TtCreatorDataMapper;
import com.ixnomex.system.mapper.TtsRecordMapper;
import com.ixnomex.system.service.INoticeMessageService;
import com.ixnomex.system.service.IProductPromotionPlanService;
import com.ixnomex.system.service.IReleaseRecordsService;
import com.ixnomex.system.service.ITtsRecordService;
import com.github.yulichang.wrapper.MPJLambdaWrapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 合作-发布记录 服务实现类
 * </p>
 *
 */
@Service
public class ReleaseRecordsServiceImpl extends ServiceImpl<ReleaseRecordsMapper, ReleaseRecords> implements IReleaseRecordsService {

    @Autowired
    private ReleaseRecordsMapper releaseRecordsMapper;
    /**
     * Writes the cooperation-record rows that statusFlow returns; reads of those rows go through
     * ttsRecordService instead.
     */
    @Autowired
    private TtsRecordMapper ttsRecordMapper;
    @Autowired
    private ITtsRecordService ttsRecordService;
    @Autowired
    private IProductPromotionPlanService productPromotionPlanService;
    /**
     * Read only in checkVideoLink, to fetch the creator handle when the cooperation record is
     * linked to creator data.
     */
    @Autowired
    private TtCreatorDataMapper ttCreatorDataMapper;
    /**
     * Used only when a merchant's problem feedback is upheld and the release fails approval.
     */
    @Autowired
    private INoticeMessageService noticeMessageService;

    /**
     * 查询发布记录
     *
     * @param id 发布记录主键
     * @return 发布记录
     */
    @Override
    public ReleaseRecords selectReleaseRecordsById(Long id) {
        return this.releaseRecordsMapper.selectById(id);
    }

    /**
     * 查询发布记录列表
     *
     * @param releaseRecords 发布记录
     * @return 发布记录
     */
    @Override
    public List<ReleaseRecords> selectReleaseRecordsList(ReleaseRecords releaseRecords) {
        // Only enabled rows, oldest first; a null recordId drops that filter, so every enabled
        // record is returned.
        return this.releaseRecordsMapper.selectList(Wrappers.<ReleaseRecords>lambdaQuery()
                .eq(ReleaseRecords::getStatus, Status.ENABLED.getCode())
                .eq(Objects.nonNull(releaseRecords.getRecordId()), ReleaseRecords::getRecordId, releaseRecords.getRecordId())
                .orderByAsc(ReleaseRecords::getCreateTime));
    }

    @Override
    public List<ClientReleaseRecordsPageDTO> pageList(Long promotionPlanId) {
        // The inner join drops release rows without a cooperation record, while the left joins
        // keep rows lacking creator data or an author parse, leaving creatorHead null. Cooperation
        // records in STOP state are excluded, and the newest releases come first.
        return this.releaseRecordsMapper.selectJoinList(ClientReleaseRecordsPageDTO.class, new MPJLambdaWrapper<ReleaseRecords>()
                .selectAll(ReleaseRecords.class)
                .select(TtsRecord::getCreatorHandle)
                .selectAs(TTiktokAuthorParse::getAuthorIcon, ClientReleaseRecordsPageDTO::getCreatorHead)

                .innerJoin(TtsRecord.class, TtsRecord::getRecordId, ReleaseRecords::getRecordId)
                .leftJoin(TtCreatorData.class, TtCreatorData::getTtsCreatorId, TtsRecord::getTtsCreatorId)
                .leftJoin(TTiktokAuthorParse.class, TTiktokAuthorParse::getCreatorUid, TtCreatorData::getCreatorUid)

                .eq(ReleaseRecords::getStatus, Status.ENABLED.getCode())
                .eq(TtsRecord::getPromotionPlanId, promotionPlanId)
                .ne(TtsRecord::getStatus, CooperationStateEnum.STOP.getCode())
                .orderByDesc(ReleaseRecords::getCreateTime)
        );
    }

    /**
     * Validation runs before the insert, so the duplicate-link count cannot see the record being
     * added, and any exception undoes the state writes. The two statusFlow conditions exclude each
     * other: with a valid link, a blank adcode selects WAIT_PUBLISH and a non-blank one selects
     * WAIT_ADCODE_ASSIGNMENT. Each call re-reads the cooperation record with getById, so the
     * second sees what the first wrote.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public int insertReleaseRecords(ReleaseRecords releaseRecords, Long userId) {
        //校验
        this.checkVideoLink(releaseRecords, 1);

        // Every save with a non-blank adcode stamps the entry time anew, even when the adcode is
        // unchanged.
        if (StringUtils.isNotBlank(releaseRecords.getVideoAdcode())) {
            releaseRecords.setAdcodeEntryTime(new Date());
        }

        //其他发布链接停止合作
        productPromotionPlanService.stopProductPromotionPlan(releaseRecords.getRecordId());

        // 等待商家发布；有视频链接、没有videoAdcode
        ttsRecordMapper.updateById(ttsRecordService.statusFlow(CooperationStateEnum.WAIT_PUBLISH,
                StringUtils.isNotBlank(releaseRecords.getVideoLink()) && StringUtils.isBlank(releaseRecords.getVideoAdcode()),
                TtsRecord.builder().recordId(releaseRecords.getRecordId()).build(),
                ttsRecordService.getById(releaseRecords.getRecordId()), userId));

        // 等待分配code；有视频链接、有videoAdcode
        ttsRecordMapper.updateById(ttsRecordService.statusFlow(CooperationStateEnum.WAIT_ADCODE_ASSIGNMENT,
                StringUtils.isNoneBlank(releaseRecords.getVideoLink(), releaseRecords.getVideoAdcode()),
                TtsRecord.builder().recordId(releaseRecords.getRecordId()).build(),
                ttsRecordService.getById(releaseRecords.getRecordId()), userId));

        // Returns the row count reported by the mapper.
        return releaseRecordsMapper.insert(releaseRecords);
    }

    /**
     * Same flow as the insert, but with interfaceType 2, which makes the duplicate check skip this
     * record itself; only WAIT_ADCODE_ASSIGNMENT is requested, conditioned on a non-empty adcode.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public int updateReleaseRecords(ReleaseRecords releaseRecords, Long userId) {
        //校验
        this.checkVideoLink(releaseRecords, 2);

        if (StringUtils.isNotBlank(releaseRecords.getVideoAdcode())) {
            releaseRecords.setAdcodeEntryTime(new Date());
        }

        // The stored row is read so its previous releaseStatus can be compared. Example: stored
        // PENDING_AD_CODE plus new adcode "x" gives COMPLETED; any other stored status keeps
        // whatever releaseStatus the caller sent.
        ReleaseRecords releaseRecordsNow = getById(releaseRecords.getId());
        //如果之前是“待录入adcode”，并且此次录入adcode不为空，视为商家完成发布
        if (Objects.equals(releaseRecordsNow.getReleaseStatus(), ReleaseStatusEnum.PENDING_AD_CODE.getCode()) &&
                StringUtils.isNotEmpty(releaseRecords.getVideoAdcode())) {
            releaseRecords.setReleaseStatus(ReleaseStatusEnum.COMPLETED.getCode());
        }

        releaseRecords.setUpdateTime(DateUtils.getNowDate());

        //其他发布链接停止合作
        productPromotionPlanService.stopProductPromotionPlan(releaseRecords.getRecordId());

        // 等待分配code；有videoAdcode
        ttsRecordMapper.updateById(ttsRecordService.statusFlow(CooperationStateEnum.WAIT_ADCODE_ASSIGNMENT,
                StringUtils.isNotEmpty(releaseRecords.getVideoAdcode()),
                TtsRecord.builder().recordId(releaseRecords.getRecordId()).build(),
                ttsRecordService.getById(releaseRecords.getRecordId()), userId));

        return releaseRecordsMapper.updateById(releaseRecords);
    }

    // 校验视频链接是否正确
    private void checkVideoLink(ReleaseRecords releaseRecords, Integer interfaceType) {
        String videoLink = releaseRecords.getVideoLink();
        Matcher longLinkMatcher = Pattern.compile("https://www\\.tiktok\\.com/@[^/]+/video/[0-9]+").matcher(videoLink);
        Matcher shortLinkMatcher = Pattern.compile("https://www\\.tiktok\\.com/t/[a-zA-Z0-9]+").matcher(videoLink);
        boolean longLinkFindState = longLinkMatcher.find();
        boolean shortLinkFindState = shortLinkMatcher.find();

        // 校验格式，不能是长链也不是短链
        if (longLinkFindState) {
            videoLink =  longLinkMatcher.group();
        } else if (shortLinkFindState) {
            videoLink = shortLinkMatcher.group();
        }
        // The refusal condition is true only when neither pattern matched.
        Check.of("录入的视频链接格式不正确！既不是长链，也不是短链", !longLinkFindState && !shortLinkFindState);

        //获取链接中的达人handle
        Matcher handleMatcher = Pattern.compile("@([^/]+)/").matcher(videoLink);
        // Stays null for short links, which carry no "@" segment, so the handle check below does
        // not apply to them; "@abc/" yields "abc".
        String extractedHandle = null;
        if (handleMatcher.find()) {
            extractedHandle = handleMatcher.group(1);
        }

        // The release's recordId leads to its cooperation record, whose creator id decides where
        // the expected handle comes from.
        TtsRecord ttsRecordNow = ttsRecordService.getById(releaseRecords.getRecordId());
        Long ttsCreatorId = ttsRecordNow.getTtsCreatorId();
        String creatorHandleNow = null;
        // -1 marks a cooperation record that is not linked to creator data.
        if (!Objects.equals(ttsCreatorId, -1L)) {
            creatorHandleNow = ttCreatorDataMapper.selectById(ttsCreatorId).getCreatorHandle();
        } else {
            //未关联达人数据时取合作记录中的handle
            creatorHandleNow = ttsRecordNow.getCreatorHandle();
        }
        // Handles are compared case-insensitively, so "ABC" in the link matches a stored "abc".
        Check.of("发布链接与合作记录达人Handle不一致", extractedHandle != null && !Objects.equals(creatorHandleNow.toLowerCase(), extractedHandle.toLowerCase()));

        //获取videoLink关键字
        String extractPath = null;
        // The key comes from the link as submitted, not the narrowed one; short links yield no
        // key, and then no duplicate check runs.
        Pattern pattern = Pattern.compile("@[^/]+/video/[0-9]+");
        Matcher matcher = pattern.matcher(releaseRecords.getVideoLink());
        if (matcher.find()) {
            extractPath = matcher.group(); // 提取的路径部分
        }

        // Used by the update branch, which skips the check when the narrowed link equals the
        // stored one.
        ReleaseRecords releaseRecordNow = getById(releaseRecords.getId());
        //校验此发布链接是否已存在
        if (Objects.equals(interfaceType, 1)) {
            // LIKE matches any enabled row whose link contains the key, so the same video stored
            // with another query string still counts as a duplicate.
            Check.of("该发布链接已存在，请勿重复录入",
                    StringUtils.isNotBlank(extractPath) &&
                            count(Wrappers.<ReleaseRecords>lambdaQuery()
                                    .like(ReleaseRecords::getVideoLink, extractPath)
                                    .eq(ReleaseRecords::getStatus, Status.ENABLED.getCode())) > 0
            );
        } else {
            // Excludes this record's own id and runs only when the link has changed.
            Check.of("该发布链接已存在，请勿重复录入",
                    StringUtils.isNotBlank(extractPath) && !Objects.equals(videoLink, releaseRecordNow.getVideoLink()) &&
                            count(Wrappers.<ReleaseRecords>lambdaQuery()
                                    .ne(ReleaseRecords::getId, releaseRecords.getId())
                                    .like(ReleaseRecords::getVideoLink, extractPath)
                                    .eq(ReleaseRecords::getStatus, Status.ENABLED.getCode())) > 0
            );
        }
    }

    /**
     * Duplicate checks here compare only the submitted list with itself: links must be distinct,
     * and non-empty adcodes must be distinct, while several empty adcodes are allowed. No link
     * format or handle validation is done.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean updateReleaseRecords(List<ReleaseRecords> releaseRecords, TtsRecord ttsRecord, Long userId) {
        //校验视频链接、Adcode是否存在
        Check.of("该发布视频链接已存在，请勿重复录入", releaseRecords.stream().map(ReleaseRecords::getVideoLink).distinct().count() != releaseRecords.size());
        // Empty adcodes are filtered out first; ["a", "", "a"] leaves ["a", "a"], distinct count 1
        // against size 2, so it is refused.
        List<String> videoAdcodes = releaseRecords.stream().map(ReleaseRecords::getVideoAdcode).filter(StringUtils::isNotEmpty).collect(Collectors.toList());
        Check.of("该发布视频Adcode已存在，请勿重复录入", videoAdcodes.stream().distinct().count() != videoAdcodes.size());

        // videoAdcode是否全部为空,true：是，false：否
        boolean havingAdcode = releaseRecords.stream().allMatch(release -> StringUtils.isEmpty(release.getVideoAdcode()));

        // havingAdcode is true when every adcode is empty. With that and the plan's
        // merchantIsAdcode equal to 1, WAIT_PUBLISH is requested; otherwise WAIT_ADCODE_ASSIGNMENT
        // is requested, since the two conditions are complements. Example: three rows without
        // adcode under a plan with 1 give WAIT_PUBLISH, and one row with an adcode switches it to
        // WAIT_ADCODE_ASSIGNMENT.
        ProductPromotionPlan promotionPlan = productPromotionPlanService.getById(ttsRecord.getPromotionPlanId());
        // 等待上传视频链接
        ttsRecordMapper.updateById(ttsRecordService.statusFlow(CooperationStateEnum.WAIT_PUBLISH,
                havingAdcode && Objects.equals(promotionPlan.getMerchantIsAdcode(), 1),
                TtsRecord.builder().recordId(ttsRecord.getRecordId()).build(),
                ttsRecordService.getById(ttsRecord.getRecordId()), userId));

        // 等待分配code
        ttsRecordMapper.updateById(ttsRecordService.statusFlow(CooperationStateEnum.WAIT_ADCODE_ASSIGNMENT,
                !havingAdcode || !Objects.equals(promotionPlan.getMerchantIsAdcode(), 1),
                TtsRecord.builder().recordId(ttsRecord.getRecordId()).build(),
                ttsRecordService.getById(ttsRecord.getRecordId()), userId));

        // Runs after the state writes inside the same transaction; rows with an id are updated and
        // the others inserted.
        return saveOrUpdateBatch(releaseRecords);
    }

    @Override
    public List<ClientReleaseRecordsPageVO> pageReleaseRecords(ReleaseVideoRecordsPageRO page) {
        // Scoped to the current seller's id from SellerProfileUtil.
        return this.releaseRecordsMapper.pageReleaseRecords(page, SellerProfileUtil.getId());
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public R releaseRecordsOperate(ReleaseVideoRecordOperateRO operate) {
        // Refused when this row is already flagged as auto-accepted.
        Check.of("视频录入时间超过48小时，已自动签收，请勿重新操作", count(Wrappers.<ReleaseRecords>lambdaQuery()
                .eq(ReleaseRecords::getId, operate.getId())
                .eq(ReleaseRecords::getIsAutoAccept, Status.ENABLED.getCode())) > 0);
        ReleaseRecords releaseRecords = BeanCopyUtil.copyProperties(operate, ReleaseRecords.class);
        //problemDescription为空，无需审核
        if (StringUtils.isBlank(operate.getProblemDescription())) {
            // When the mapper returns 1 for this release, the stored adcode decides: present gives
            // COMPLETED, absent gives PENDING_AD_CODE; any other value gives COMPLETED directly.
            if (ObjectUtil.equal(releaseRecordsMapper.getIsAdCodeByReleaseId(operate.getId()), 1)) {
                ReleaseRecords releaseRecordsNow = getById(releaseRecords.getId());
                if (StringUtils.isNotBlank(releaseRecordsNow.getVideoAdcode())) {
                    releaseRecords.setReleaseStatus(ReleaseStatusEnum.COMPLETED.getCode());
                } else {
                    releaseRecords.setReleaseStatus(ReleaseStatusEnum.PENDING_AD_CODE.getCode());
                }
            } else {
                releaseRecords.setReleaseStatus(ReleaseStatusEnum.COMPLETED.getCode());
            }
        } else {
            // Any non-blank problem description sends the release to PENDING_ISSUE, whatever its
            // adcode.
            releaseRecords.setReleaseStatus(ReleaseStatusEnum.PENDING_ISSUE.getCode());
        }

        return R.ok(releaseRecordsMapper.updateById(releaseRecords));
    }

    @Override
    public R releaseRecordsAutoReviewTask() {
        // Each pending video is read again with getById so the current stored adcode decides its
        // status.
        List<PendingReviewVideoDTO> pendingReviewVideos = releaseRecordsMapper.getPendingReviewVideos();
        Map<String, Long> result = new HashMap<>();
        if (CollectionUtils.isNotEmpty(pendingReviewVideos)) {
            List<Long> videosWithoutAdCodeList = new ArrayList<>();
            List<Long> videosWithAdCodeList = new ArrayList<>();
            // Flag 0 and flag 1 with a stored adcode go to the COMPLETED batch, flag 1 without one
            // goes to the PENDING_AD_CODE batch, and any other flag leaves the video untouched.
            // Example: flags 0, 1 with "x", 1 blank give two COMPLETED and one PENDING_AD_CODE.
            for (PendingReviewVideoDTO video : pendingReviewVideos) {
                ReleaseRecords releaseRecords = getById(video.getReleaseId());
                //商家不需要adcode
                if (video.getMerchantIsAdCode() == 0) {
                    //不区分videoAdcode有无，直接已完成
                    videosWithoutAdCodeList.add(video.getReleaseId());
                } else if (video.getMerchantIsAdCode() == 1) {
                    //release表中有videoAdcode，直接已完成
                    if (StringUtils.isNotBlank(releaseRecords.getVideoAdcode())) {
                        videosWithoutAdCodeList.add(video.getReleaseId());
                    } else {
                        //release表中没有videoAdcode，待录入adcode
                        videosWithAdCodeList.add(video.getReleaseId());
                    }
                }
            }
            //不需要adcode
            if (CollectionUtils.isNotEmpty(videosWithoutAdCodeList)) {
                // Each label maps to the count the batch update returns; a list that stayed empty
                // adds no entry.
                result.put("商家不需要AdCode", releaseRecordsMapper.batchReviewReleaseVideos(videosWithoutAdCodeList, ReleaseStatusEnum.COMPLETED.getCode()));
            }
            //需要adcode
            if (CollectionUtils.isNotEmpty(videosWithAdCodeList)) {
                result.put("商家需要AdCode", releaseRecordsMapper.batchReviewReleaseVideos(videosWithAdCodeList, ReleaseStatusEnum.PENDING_AD_CODE.getCode()));
            }
        } else {
            // With nothing pending, the result holds a single entry with zero.
            result.put("暂无自动验收视频", 0L);
        }
        return R.ok(result);
    }

    @Override
    public boolean reviewMerchantProblemFeedback(ReviewMerchantProblemFeedbackRO reviewMerchantProblemFeedbackRO) {
        // DISABLED gives the same status choice as an accepted release in releaseRecordsOperate;
        // any other value, null included, gives APPROVAL_FAILED and sends a notice.
        Integer isAgreeProblemFeedback = reviewMerchantProblemFeedbackRO.getIsAgreeProblemFeedback();
        Integer isAdCode = releaseRecordsMapper.getIsAdCodeByReleaseId(reviewMerchantProblemFeedbackRO.getReleaseId());
        Integer releaseStatus;
        if (Objects.equals(isAgreeProblemFeedback, Status.DISABLED.getCode())) {
            if (ObjectUtil.equal(isAdCode, 1)) {
                ReleaseRecords releaseRecordsNow = getById(reviewMerchantProblemFeedbackRO.getReleaseId());
                if (StringUtils.isNotBlank(releaseRecordsNow.getVideoAdcode())) {
                    releaseStatus = ReleaseStatusEnum.COMPLETED.getCode();
                } else {
                    releaseStatus = ReleaseStatusEnum.PENDING_AD_CODE.getCode();
                }
            } else {
                releaseStatus = ReleaseStatusEnum.COMPLETED.getCode();
            }
            //不同意商家问题反馈
        } else {
            //发布状态改为审核不通过
            releaseStatus = ReleaseStatusEnum.APPROVAL_FAILED.getCode();
            ReleaseRecords releaseRecords = getById(reviewMerchantProblemFeedbackRO.getReleaseId());
            // The notice targets the cooperation record of this release and carries the
            // CONTRACT_PENDING code.
            noticeMessageService.sendNoticeMessage(releaseRecords.getRecordId(), CooperationStateEnum.CONTRACT_PENDING.getCode());
        }
        // Clearing the auto-accept flag with the new status means the guard in
        // releaseRecordsOperate no longer blocks later operations on this row.
        return updateById(ReleaseRecords.builder().id(reviewMerchantProblemFeedbackRO.getReleaseId()).isAutoAccept(Status.DISABLED.getCode()).releaseStatus(releaseStatus).build());
    }
}
