/*
 * Serves creator detail views, spreadsheet imports of creator handles, creator review decisions,
 * review exports and an Elasticsearch creator search. Detail requests enter through
 * getCreatorBasicInfo, which picks an admin or saas path. The admin path runs a record helper, an
 * account helper and a creator-account helper one after another against one shared
 * CreatorRelateInfoVO, so a later helper overwrites what an earlier one set. Review uploads are
 * read in listener batches that split rows into successes, returned to the caller, and failures,
 * kept per user in Redis for a later export. confirmUpload and confirmUploadFromPartner check
 * every row before changing any record and write rejection logs in the same transaction.
 */
package com.ixnomex.system.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.exception.ExcelDataConvertException;
import com.alibaba.excel.metadata.data.ReadCellData;
import com.alibaba.excel.read.listener.ReadListener;
import com.alibaba.excel.util.ListUtils;
import com.alibaba.fastjson2.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.common.core.domain.BaseEntity;
import com.ixnomex.common.core.domain.R;
import com.ixnomex.common.core.domain.template.CreatorFilterTemplate;
import com.ixnomex.common.core.domain.template.CreatorReviewFromPartnerTemplate;
import com.ixnomex.common.core.domain.template.CreatorReviewTemplate;
import com.ixnomex.common.core.page.TableDataInfo;
import com.ixnomex.common.core.redis.RedisCache;
import com.ixnomex.common.enums.ContactChannelEnum;
import com.ixnomex.common.enums.CooperationStateEnum;
import com.ixnomex.common.enums.DialogueStatus;
import com.ixnomex.common.enums.PlatformSourceEnum;
import com.ixnomex.common.enums.Status;
import com.ixnomex.common.enums.TtsCreatorLabelEnum;
import com.ixnomex.common.exception.base.BaseException;
import com.ixnomex.common.listener.BaseReadListener;
import com.ixnomex.common.utils.BeanCopyUtil;
import com.ixnomex.common.utils.Check;
import com.ixnomex.common.utils.EasyExcelUtil;
import com.ixnomex.common.utils.Null;
import com.ixnomex.common.utils.SecurityUtils;
import com.ixnomex.common.utils.SellerProfileUtil;
import com.ixnomex.common.utils.StringUtils;
import com.ixnomex.system.domain.AdminCreatorFilterData;
import com.ixnomex.system.domain.AdminTask;
import com.ixnomex.system.domain.CreatorEmailUnlockBind;
import com.ixnomex.system.domain.EmailChatMessageDialogue;
import com.ixnomex.system.domain.Product;
import com.ixnomex.system.domain.ProductPromotionPlan;
import com.ixnomex.system.domain.ProductSourceInfo;
import com.ixnomex.system.domain.RecordReviewLog;
import com.ixnomex.system.domain.ReleaseRecords;
import com.ixnomex.system.domain.Sellers;
import com.ixnomex.system.domain.TFmAuthorDetail;
import com.ixnomex.system.domain.TTiktokAuthorParse;
import com.ixnomex.system.domain.TapOrder;
import com.ixnomex.system.domain.TkAccountDevice;
import com.ixnomex.system.domain.TkAccountInfo;
import com.ixnomex.system.domain.TkChatMessageTask;
import com.ixnomex.system.domain.TtCreatorData;
import com.ixnomex.system.domain.TtCreatorDataDetail;
import com.ixnomex.system.domain.TtsRecord;
import com.ixnomex.system.domain.TtsRecordVideoReview;
import com.ixnomex.system.domain.WsChatMessageDialogue;
import com.ixnomex.system.domain.WsChatMessageTask;
import com.ixnomex.system.domain.WsCreatorAccount;
import com.ixnomex.system.domain.dto.CreatorFilterDTO;
import com.ixnomex.system.domain.dto.CreatorSearchDTO;
import com.ixnomex.system.domain.ro.CreatorBasicInfoRO;
import com.ixnomex.system.domain.ro.CreatorCheckRO;
import com.ixnomex.system.domain.ro.CreatorExaminePageRO;
import com.ixnomex.system.domain.ro.CreatorReviewConfirmUploadFromPartnerRO;
import com.ixnomex.system.domain.ro.CreatorReviewConfirmUploadInfo;
import com.ixnomex.system.domain.ro.CreatorReviewConfirmUploadInfoFromPartner;
import com.ixnomex.system.domain.ro.CreatorReviewConfirmUploadRO;
import com.ixnomex.system.domain.ro.CreatorReviewExportRO;
import com.ixnomex.system.domain.ro.CreatorReviewPageQueryRO;
import com.ixnomex.system.domain.ro.CreatorSearchRO;
import com.ixnomex.system.domain.vo.CreatorBasicInfoByProviderVO;
import com.ixnomex.system.domain.vo.CreatorExaminePageVO;
import com.ixnomex.system.domain.vo.CreatorRelateInfoVO;
import com.ixnomex.system.domain.vo.CreatorReviewConfirmUploadFromPartnerVO;
import com.ixnomex.system.domain.vo.CreatorReviewConfirmUploadVO;
import com.ixnomex.system.domain.vo.CreatorReviewInfo;
import com.ixnomex.system.domain.vo.CreatorReviewInfoFromPartner;
import com.ixnomex.system.domain.vo.CreatorReviewPageQueryVO;
import com.ixnomex.system.domain.vo.CreatorReviewUploadFromPartnerVO;
import com.ixnomex.system.domain.vo.CreatorReviewUploadVO;
import com.ixnomex.system.domain.vo.TtsRecordInfoVO;
import com.ixnomex.system.domain.vo.TtsRecordOverviewCardVO;
import com.ixnomex.system.mapper.AdminTaskCreatorMapper;
import com.ixnomex.system.mapper.CreatorEmailUnlockBindMapper;
import com.ixnomex.system.mapper.CreatorFilterDataMapper;
import com.ixnomex.system.mapper.EmailChatMessageDialogueMapper;
import com.ixnomex.system.mapper.SellersMapper;
import com.ixnomex.system.mapper.TFmAuthorDetailMapper;
import com.ixnomex.system.mapper.TTiktokAuthorParseMapper;
import com.ixnomex.system.mapper.TkAccountDeviceMapper;
import com.ixnomex.system.mapper.TkAccountInfoMapper;
import com.ixnomex.system.mapper.TkChatMessageTaskMapper;
import com.ixnomex.system.mapper.TtCreatorDataDetailMapper;
import com.ixnomex.system.mapper.TtCreatorDataMapper;
import com.ixnomex.system.mapper.TtsRecordMapper;
import com.ixnomex.system.mapper.TtsRecordVideoReviewMapper;
import com.ixnomex.system.mapper.WsChatMessageDialogueMapper;
import com.ixnomex.system.mapper.WsChatMessageTaskMapper;
import com.ixnomex.system.service.IAdminTaskService;
import com.ixnomex.system.service.ICreatorService;
import com.ixnomex.system.service.IProductPromotionPlanService;
import com.ixnomex.system.service.IProductService;
import com.ixnomex.system.service.IProductSourceInfoService;
import com.ixnomex.system.service.IRecordReviewLogService;
import com.ixnomex.system.service.IReleaseRecordsService;
import com.ixnomex.system.service.ITapOrderService;
import com.ixnomex.system.service.ITtsRecordService;
import com.ixnomex.system.service.es.ElasticsearchService;
import com.github.yulichang.wrapper.MPJLambdaWrapper;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.elasticsearch.search.sort.SortOrder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * Inherits MyBatis-Plus CRUD over AdminCreatorFilterData through the filter data mapper. Every
 * other table is reached through the mappers and services injected below. Apart from the constant
 * prefix, every field is an injected dependency, so the class keeps no per-request state in
 * fields.
 */
@Service
@Slf4j
public class CreatorServiceImpl extends ServiceImpl<CreatorFilterDataMapper, AdminCreatorFilterData> implements ICreatorService {

    /**
     * Profile URL prefix. Each detail path appends the creator uid from the analysis table to it,
     * and leaves the home page link unset when the uid is empty or null.
     */
    private final String HOME_PAGE_LINK = "https://www.tiktok.com/@";

    /**
     * Same mapper the base class is typed on. It is used directly for the filter join query and
     * for listing one upload's rows by filter id.
     */
    @Autowired
    private CreatorFilterDataMapper creatorFilterDataMapper;

    @Autowired
    private TtCreatorDataMapper ttCreatorDataMapper;

    /**
     * Reads and updates cooperation records. The review upload listeners call it several times per
     * row to test whether the record exists and to read its current status.
     */
    @Autowired
    private ITtsRecordService ttsRecordService;

    @Autowired
    private TkAccountInfoMapper tkAccountInfoMapper;

    @Autowired
    private TkAccountDeviceMapper tkAccountDeviceMapper;

    @Autowired
    private TtsRecordMapper ttsRecordMapper;

    @Autowired
    private TTiktokAuthorParseMapper tTiktokAuthorParseMapper;

    /**
     * Target of the batched inserts that batchUpload makes for each chunk of uploaded handles.
     */
    @Autowired
    private AdminTaskCreatorMapper adminTaskCreatorMapper;

    @Autowired
    private IAdminTaskService adminTaskService;

    /**
     * Runs the paged creator search against the tt_creator_data index in search.
     */
    @Autowired
    private ElasticsearchService elasticsearchService;

    @Autowired
    private IProductPromotionPlanService productPromotionPlanService;

    @Autowired
    private TtCreatorDataDetailMapper ttCreatorDataDetailMapper;

    /**
     * Chat tasks keyed by account, creator and message channel. Channel 1 and channel 2 statuses
     * are read from it on both account-based admin paths.
     */
    @Autowired
    private TkChatMessageTaskMapper tkChatMessageTaskMapper;
    
    @Autowired
    private TFmAuthorDetailMapper tFmAuthorDetailMapper;

    /**
     * Counts email unlock bindings per creator and seller profile for the saas emailLocked flag.
     */
    @Autowired
    private CreatorEmailUnlockBindMapper creatorEmailUnlockBindMapper;

    /**
     * ws send tasks keyed by a creator and send account pair. They give the send status and, for
     * message type 1, a fallback session status.
     */
    @Autowired
    private WsChatMessageTaskMapper wsChatMessageTaskMapper;

    @Autowired
    private IProductService productService;

    @Autowired
    private SkuServiceImpl skuService;

    @Autowired
    private WsChatMessageDialogueMapper wsChatMessageDialogueMapper;

    @Autowired
    private EmailChatMessageDialogueMapper emailChatMessageDialogueMapper;

    @Autowired
    private IReleaseRecordsService releaseRecordsService;

    @Autowired
    private ITapOrderService tapOrderService;

    /**
     * Turns a record's createBy value, read as a seller id, into the owner name shown on
     * record-based lookups.
     */
    @Autowired
    private SellersMapper sellersMapper;

    @Autowired
    private TtsRecordVideoReviewMapper ttsRecordVideoReviewMapper;

    /**
     * Holds each user's failed review-upload rows under a key prefix plus the user id, with one
     * key for internal uploads and one for partner uploads, each with a 24-hour expiry.
     */
    @Autowired
    private RedisCache redisCache;

    /**
     * Supplies the latest review log in setData, the attachment keys in the exports, and batch
     * inserts of rejection logs on confirm.
     */
    @Autowired
    private IRecordReviewLogService recordReviewLogService;
    
    @Autowired
    private IRecordReviewLogService reviewLogService;

    /**
     * Gives the source rows of a product; the first row returned becomes the product source shown
     * on record entries.
     */
    @Autowired
    private IProductSourceInfoService productSourceInfoService;

    /**
     * 根据枚举获取达人的基本信息.
     *
     * @param creatorBasicInfoRO  请求参数.
     * @return 达人基本信息.
     */
    @Override
    public CreatorRelateInfoVO getCreatorBasicInfo(CreatorBasicInfoRO creatorBasicInfoRO, Enum platformSourceEnum) {
        // equals is called on platformSourceEnum, so it must be non-null. Only ADMIN and SAAS
        // reach a helper; any other constant, PROVIDER included, returns null.
        if (platformSourceEnum.equals(PlatformSourceEnum.ADMIN)) {
            return this.getCreatorBasicInfoByAdmin(creatorBasicInfoRO);
        } else if (platformSourceEnum.equals(PlatformSourceEnum.SAAS)) {
            return this.getCreatorBasicInfoBySaas(creatorBasicInfoRO);
        }else {
            return null;
        }
    }

    /**
     * admin获取达人信息.
     *
     * @param creatorBasicInfoRO 请求参数.
     * @return 达人信息.
     */
    private CreatorRelateInfoVO getCreatorBasicInfoByAdmin(CreatorBasicInfoRO creatorBasicInfoRO) {
        // The two account-based helpers run before the creator-account helper, and each fills the
        // VO only when its own request fields are present. When several apply, the last one's
        // values for fans, handle, record list and statuses are what the caller receives.
        CreatorRelateInfoVO creatorRelateInfoVO = new CreatorRelateInfoVO();
        // 1、对外渠道沟通数据 2、tiktok 站内信
        getCreatorBasicInfoByTikTok(creatorBasicInfoRO, creatorRelateInfoVO);

        // 3、ycloud邮件
        getCreatorBasicInfoByYcloud(creatorBasicInfoRO, creatorRelateInfoVO);
        return creatorRelateInfoVO;
    }

    /**
     * saas获取达人信息.
     *
     * @param creatorBasicInfoRO 请求参数.
     * @return 达人信息.
     */
    private CreatorRelateInfoVO getCreatorBasicInfoBySaas(CreatorBasicInfoRO creatorBasicInfoRO) {
        // Without a ttsCreatorId the VO is returned with nothing set. creatorBasicInfoRO itself
        // must be non-null, because its getter is called before the emptiness check runs.
        CreatorRelateInfoVO creatorRelateInfoVO = new CreatorRelateInfoVO();
        // 获取达人基本信息
        if (ObjectUtil.isAllNotEmpty(creatorBasicInfoRO, creatorBasicInfoRO.getTtsCreatorId())) {
            // 达人id
            Long ttsCreatorId = creatorBasicInfoRO.getTtsCreatorId();
            // 达人分析表
            TTiktokAuthorParse tTiktokAuthorParse = tTiktokAuthorParseMapper.selectOne(Wrappers.<TTiktokAuthorParse>lambdaQuery()
                    .eq(TTiktokAuthorParse::getTtsCreatorId, ttsCreatorId));
            // Analysis-table figures are written first, so the creator row copied below can
            // overwrite any VO property with a matching name.
            if (Objects.nonNull(tTiktokAuthorParse)) {
                // For a uid such as "123" the link is the prefix followed by "123". An empty or
                // null uid leaves the link unset.
                Optional.ofNullable(tTiktokAuthorParse.getCreatorUid()).filter(StringUtils::isNotEmpty).ifPresent(creatorUid -> creatorRelateInfoVO.setHomePageLink(StringUtils.plus(HOME_PAGE_LINK, creatorUid)));
                creatorRelateInfoVO.setCreatorFans(Null.ofInt(tTiktokAuthorParse::getAuthorFans));
                creatorRelateInfoVO.setVideoTenAvgVv(Null.ofInt(tTiktokAuthorParse::getVideoTenAvgVv));
                creatorRelateInfoVO.setVideoTenMinVv(Null.ofInt(tTiktokAuthorParse::getVideoTenMinVv));
                creatorRelateInfoVO.setHistorySalesNbr(Null.ofInt(tTiktokAuthorParse::getEstAllUnitsSold));
                creatorRelateInfoVO.setCreatorHead(Null.of(tTiktokAuthorParse::getAuthorIcon));
                creatorRelateInfoVO.setCreatorHandle(Null.of(tTiktokAuthorParse::getAuthorHandle));
                creatorRelateInfoVO.setEcvideoNumPer14d(Null.ofInt(tTiktokAuthorParse::getEcvideoNumPer14d));
            }
            // 查询达人表
            TtCreatorData ttCreatorData = ttCreatorDataMapper.selectById(ttsCreatorId);
            if (Objects.nonNull(ttCreatorData)) {
                // The bean copy comes before the derived fields. The units-sold choice, parsed
                // view count and label list therefore replace whatever same-named properties it
                // copied.
                BeanCopyUtil.copyProperties(ttCreatorData, creatorRelateInfoVO);
                // Exact units sold wins unless it is blank or the literal "0"; in that case the
                // range column is used. For example, sold "0" with range "10-100" shows "10-100",
                // while sold "57" shows "57".
                if (StringUtils.isNotBlank(ttCreatorData.getCreatorUnitsSold()) && !Objects.equals(ttCreatorData.getCreatorUnitsSold(), "0")) {
                    creatorRelateInfoVO.setCreatorUnitsSoldRange(ttCreatorData.getCreatorUnitsSold());
                } else {
                    creatorRelateInfoVO.setCreatorUnitsSoldRange(ttCreatorData.getCreatorUnitsSoldRange());
                }
                // The median view count is stored as text. Integer.parseInt throws
                // NumberFormatException on null or non-digit text, which ends the whole lookup
                // with that exception.
                creatorRelateInfoVO.setCreatorVideoMedViewCnt(Integer.parseInt(ttCreatorData.getCreatorVideoMedViewCnt()));
                // 达人标签解析为list
                if (StringUtils.isNotBlank(ttCreatorData.getTtsCreatorLabel())) {
                    // The label column holds a JSON array of label codes. Each code is turned into
                    // display text by TtsCreatorLabelEnum.desc, keeping the array order.
                    creatorRelateInfoVO.setTtsCreatorLabels(JSON.parseArray(ttCreatorData.getTtsCreatorLabel(), String.class).stream()
                            .map(TtsCreatorLabelEnum::desc).collect(Collectors.toList()));
                }
            }
            // The detail row, read by the same id, is copied last, so any property both rows share
            // ends up with the detail value.
            TtCreatorDataDetail ttCreatorDataDetail = ttCreatorDataDetailMapper.selectById(ttsCreatorId);
            BeanCopyUtil.copyProperties(ttCreatorDataDetail, creatorRelateInfoVO);
            // The email lookup needs the creator row's uid. A creator without a creator row, or
            // with a blank uid, keeps whatever email the copies gave.
            if(Objects.nonNull(ttCreatorData) && StringUtils.isNotBlank(ttCreatorData.getCreatorUid())){
                TFmAuthorDetail tFmAuthorDetail = tFmAuthorDetailMapper.selectById(ttCreatorData.getCreatorUid());
                if(Objects.nonNull(tFmAuthorDetail)){
                    Optional.ofNullable(tFmAuthorDetail).map(TFmAuthorDetail::getEmail).filter(StringUtils::isNotEmpty).ifPresent(creatorRelateInfoVO::setCreatorMail);
                }
            }
            // selectCount counts enabled unlock bindings for this creator and the current seller
            // profile. A count of 0 sets emailLocked to true and any positive count sets it to
            // false, so unlocking applies per seller profile.
            creatorRelateInfoVO.setEmailLocked(creatorEmailUnlockBindMapper.selectCount(Wrappers.<CreatorEmailUnlockBind>lambdaQuery()
                    .eq(CreatorEmailUnlockBind::getTtsCreatorId,ttsCreatorId)
                    .eq(CreatorEmailUnlockBind::getStatus,Status.ENABLED.getCode())
                    .eq(CreatorEmailUnlockBind::getSellerProfileId,SellerProfileUtil.getId())
            )==0);
        }
        return creatorRelateInfoVO;
    }

    /**
     * Builds the provider view from one email dialogue. The dialogue's creator id and handle drive
     * both the profile block and the list of cooperation cards.
     */
    @Override
    public CreatorBasicInfoByProviderVO getCreatorBasicInfoByProvider(String dialogueId) {
        CreatorBasicInfoByProviderVO resultData = new CreatorBasicInfoByProviderVO();
        EmailChatMessageDialogue emailChatMessageDialogue = emailChatMessageDialogueMapper.selectById(dialogueId);
        // The dialogue must exist, because its fields are read without a null check. A
        // ttsCreatorId of -1 later means only the id and handle are echoed back.
        Long ttsCreatorId = emailChatMessageDialogue.getTtsCreatorId();
        String creatorHandle = emailChatMessageDialogue.getCreatorHandle();
        //组装达人基本信息
        assembleCreatorBasicInfoByProvider(ttsCreatorId,creatorHandle,resultData);
        //组装合作记录概览卡片
        assembleTtsRecordOverviewCardInfoByProvider(ttsCreatorId,creatorHandle,resultData);
        return resultData;
    }

    /**
     * Builds one card for each record matching this creator id and handle that came from the
     * provider source over email, newest first. With no match, an empty list is set rather than
     * null.
     */
    private void assembleTtsRecordOverviewCardInfoByProvider(Long ttsCreatorId, String creatorHandle, CreatorBasicInfoByProviderVO resultData) {
        List<TtsRecordOverviewCardVO> ttsRecordOverviewCardVOS = new ArrayList<>();
        // select restricts the loaded columns, so only the listed fields reach the card copy.
        // createTime orders the rows but is not loaded into them.
        List<TtsRecord> ttsRecords = ttsRecordService.list(new LambdaQueryWrapper<TtsRecord>()
                .eq(TtsRecord::getTtsCreatorId,ttsCreatorId)
                .eq(TtsRecord::getCreatorHandle,creatorHandle)
                .eq(TtsRecord::getDataSource, PlatformSourceEnum.PROVIDER.getCode())
                .eq(TtsRecord::getChannel,ContactChannelEnum.EMAIL.getCode())
                .orderByDesc(TtsRecord::getCreateTime)
                .select(TtsRecord::getRecordId,TtsRecord::getProductId,TtsRecord::getPromotionPlanId,TtsRecord::getStatus,TtsRecord::getSampleSendMethod
                ,TtsRecord::getWayBillStatus,TtsRecord::getCooperationMoney,TtsRecord::getInternalReviewReason,TtsRecord::getSellerReviewReason));
        if(CollectionUtils.isNotEmpty(ttsRecords)){
            ttsRecords.forEach(ttsRecord -> {
                TtsRecordOverviewCardVO ttsRecordOverviewCardVO = BeanCopyUtil.copyProperties(ttsRecord, TtsRecordOverviewCardVO.class);
                // Each record costs separate product, plan, release, tap order and video review
                // reads, so the number of cards drives the number of queries.
                Product product = productService.getById(ttsRecord.getProductId());
                Optional.ofNullable(product).map(Product::getProductName).ifPresent(ttsRecordOverviewCardVO::setProductName);
                ProductPromotionPlan promotionPlan = productPromotionPlanService.getById(ttsRecord.getPromotionPlanId());
                // Release data is only examined when the record's promotion plan exists. Without a
                // plan, the card has no releases and no release status.
                if(Objects.nonNull(promotionPlan)){
                    // The enabled releases are read once to test presence and adcodes, then read
                    // again, ordered by release status ascending, for the list shown on the card.
                    List<ReleaseRecords> releaseRecords = releaseRecordsService.list(new LambdaQueryWrapper<ReleaseRecords>()
                            .eq(ReleaseRecords::getRecordId,ttsRecord.getRecordId())
                            .eq(ReleaseRecords::getStatus,Status.ENABLED.getCode()));
                    if(CollectionUtils.isNotEmpty(releaseRecords)){
                        ttsRecordOverviewCardVO.setReleaseRecords(releaseRecordsService.list(new LambdaQueryWrapper<ReleaseRecords>()
                                .eq(ReleaseRecords::getRecordId,ttsRecord.getRecordId())
                                .eq(ReleaseRecords::getStatus,Status.ENABLED.getCode())
                                .orderByAsc(ReleaseRecords::getReleaseStatus)));
                        // Release status is 3 when any enabled release has a non-blank video
                        // adcode and 2 otherwise. For example, two releases with adcodes null and
                        // "X1" give 3.
                        if(releaseRecords.stream().map(ReleaseRecords::getVideoAdcode).anyMatch(StringUtils::isNotBlank)){
                            ttsRecordOverviewCardVO.setReleaseStatus(3);
                        }else {
                            ttsRecordOverviewCardVO.setReleaseStatus(2);
                        }
                    }
                }
                // LIMIT 1 is used without ordering, so when a record has several tap orders or
                // video reviews, the database decides which one supplies the status.
                TapOrder tapOrder = tapOrderService.getOne(new LambdaQueryWrapper<TapOrder>()
                        .eq(TapOrder::getRecordId, ttsRecord.getRecordId()).last("LIMIT 1"));
                Optional.ofNullable(tapOrder).map(TapOrder::getTapStatus).ifPresent(ttsRecordOverviewCardVO::setTapStatus);
                TtsRecordVideoReview ttsRecordVideoReview = ttsRecordVideoReviewMapper.selectOne(new LambdaQueryWrapper<TtsRecordVideoReview>()
                        .eq(TtsRecordVideoReview::getRecordId, ttsRecord.getRecordId()).last("LIMIT 1"));
                Optional.ofNullable(ttsRecordVideoReview).map(TtsRecordVideoReview::getReviewStatus).ifPresent(ttsRecordOverviewCardVO::setReviewStatus);
                ttsRecordOverviewCardVOS.add(ttsRecordOverviewCardVO);
            });
        }
        resultData.setTtsRecordOverviewCardVOS(ttsRecordOverviewCardVOS);
    }

    /**
     * A ttsCreatorId of -1 means the dialogue is not tied to a known creator. In that case only
     * the id and handle are copied; otherwise analysis and creator data fill the view.
     */
    private void assembleCreatorBasicInfoByProvider(Long ttsCreatorId, String creatorHandle, CreatorBasicInfoByProviderVO resultData) {
        if(!Objects.equals(ttsCreatorId, -1L)){
            TTiktokAuthorParse tTiktokAuthorParse = tTiktokAuthorParseMapper.selectOne(Wrappers.<TTiktokAuthorParse>lambdaQuery()
                    .eq(TTiktokAuthorParse::getTtsCreatorId,ttsCreatorId));
            // Average views are rounded up to a whole number with CEILING before becoming an int,
            // so a fractional 12.1 would become 13. A missing analysis row or value leaves the
            // field unset.
            Optional.ofNullable(tTiktokAuthorParse).map(TTiktokAuthorParse::getVideoTenAvgVv).map(s -> BigDecimal.valueOf(s).setScale(0, RoundingMode.CEILING).intValue()).ifPresent(resultData::setVideoTenAvgVv);
            if(Objects.nonNull(tTiktokAuthorParse)){
                //达人头像
                resultData.setCreatorHead(Null.of(tTiktokAuthorParse::getAuthorIcon));
                //达人粉丝量
                resultData.setCreatorFans(Null.ofInt(tTiktokAuthorParse::getAuthorFans));
            }
            TtCreatorData ttCreatorData = ttCreatorDataMapper.selectById(ttsCreatorId);
            // Copied before the units-sold choice below, so that choice replaces any copied value.
            BeanCopyUtil.copyProperties(ttCreatorData,resultData);
            //达人销售量范围
            Optional.ofNullable(ttCreatorData).ifPresent(data -> {
                // A non-blank, non-"0" exact units sold is taken first. The range column fills in
                // only if the VO's value is still blank after that, which includes a blank value
                // left by the copy.
                Optional.ofNullable(data.getCreatorUnitsSold()).filter(StringUtils::isNotBlank).filter(s -> !Objects.equals(s,"0")).ifPresent(resultData::setCreatorUnitsSoldRange);
                if(StringUtils.isBlank(resultData.getCreatorUnitsSoldRange())){
                    resultData.setCreatorUnitsSoldRange(data.getCreatorUnitsSoldRange());
                }
                //达人标签
                Optional.ofNullable(data.getTtsCreatorLabel()).filter(StringUtils::isNotBlank).ifPresent(label -> resultData.setTtsCreatorLabels(JSON.parseArray(label, String.class).stream()
                        .map(TtsCreatorLabelEnum::desc).collect(Collectors.toList())));
            });
        } else {
            // For a -1 id nothing is read from the creator tables, so the response carries just
            // the echoed id and handle.
            resultData.setTtsCreatorId(ttsCreatorId);
            resultData.setCreatorHandle(creatorHandle);
        }
    }

    /**
     * 根据tiktok来源获取达人信息.
     *
     * @param creatorBasicInfoRO 请求参数.
     * @param creatorRelateInfoVO 达人信息返回值.
     */
    private void getCreatorBasicInfoByTikTok(CreatorBasicInfoRO creatorBasicInfoRO,  CreatorRelateInfoVO creatorRelateInfoVO) {
        // 获取达人基本信息
        getCreatorBasicInfoByRecordId(creatorBasicInfoRO, creatorRelateInfoVO);
        // 账户id+达人id
        getCreatorBasicInfoByTtsCreatorIdAndAccountId(creatorBasicInfoRO, creatorRelateInfoVO);
    }

    /**
     * 根据recordId获取达人基本信息.
     *
     * @param creatorBasicInfoRO 请求参数.
     * @param creatorRelateInfoVO 达人基本信息VO.
     */
    private void getCreatorBasicInfoByRecordId(CreatorBasicInfoRO creatorBasicInfoRO,  CreatorRelateInfoVO creatorRelateInfoVO){
        // The block runs only for a non-empty recordId. The requested id is set on the VO before
        // the record lookup, so it is present even when no record exists.
        if (ObjectUtil.isAllNotEmpty(creatorBasicInfoRO, creatorBasicInfoRO.getRecordId())) {
            TtsRecord ttsRecord = ttsRecordService.selectTtsRecordById(creatorBasicInfoRO.getRecordId());
            // 合作记录id
            creatorRelateInfoVO.setRecordId(creatorBasicInfoRO.getRecordId());

            if (Objects.nonNull(ttsRecord)) {
                // The record copy comes first. Every field set after it in this block overrides a
                // same-named copied property.
                BeanCopyUtil.copyProperties(ttsRecord, creatorRelateInfoVO);
                // createBy is read as a seller id. When it names a seller, that seller's name
                // becomes the owner.
                if(StringUtils.isNotBlank(ttsRecord.getCreateBy())){
                    Sellers sellers = sellersMapper.selectById(ttsRecord.getCreateBy());
                    if(Objects.nonNull(sellers)){
                        creatorRelateInfoVO.setOwner(sellers.getName());
                    }
                }
                // 合作状态
                creatorRelateInfoVO.setCooperationStatus(ttsRecord.getCooperationInquiryStatus());
                // recordId
                creatorRelateInfoVO.setRecordId(ttsRecord.getRecordId());
                // 触达账户 1、对外渠道沟通 2、tiktok 站内信 3、ycloud邮件
                Optional.ofNullable(ttsRecord.getReachAccount()).filter(StringUtils::isNotEmpty).ifPresent(creatorRelateInfoVO::setAccount);

                // 通过站点id、达人id、类型为tiktok外渠道
                Optional.ofNullable(tkChatMessageTaskMapper.selectOne(new LambdaQueryWrapper<TkChatMessageTask>()
                                .eq(TkChatMessageTask::getAccountId, ttsRecord.getAccountId())
                                .eq(TkChatMessageTask::getTtsCreatorId, ttsRecord.getTtsCreatorId())
                                .eq(TkChatMessageTask::getMsgChannel,1)))
                        .map(TkChatMessageTask::getChatMsgStatus)
                        .ifPresent(creatorRelateInfoVO::setChatMsgStatus);

                // 通过站点id、达人id、类型为tiktok站内信
                TkChatMessageTask tkChatMessageTask = tkChatMessageTaskMapper.selectOne(new LambdaQueryWrapper<TkChatMessageTask>()
                                .eq(TkChatMessageTask::getAccountId, creatorBasicInfoRO.getAccountId())
                                .eq(TkChatMessageTask::getTtsCreatorId, creatorBasicInfoRO.getTtsCreatorId())
                                .eq(TkChatMessageTask::getMsgChannel,2));
                // The channel 1 status above uses the record's account and creator ids, while this
                // channel 2 lookup uses the request's ids. Without a channel 2 task, any ws task
                // of message type 1 between the record's creator and send accounts sets the
                // session status to STATUS_4.
                if(Objects.nonNull(tkChatMessageTask)){
                    creatorRelateInfoVO.setWsSessionStatus(tkChatMessageTask.getChatMsgStatus());
                }else {
                    if(wsChatMessageTaskMapper.selectCount(new LambdaQueryWrapper<WsChatMessageTask>()
                            .eq(WsChatMessageTask::getCreatorAccount,ttsRecord.getCreatorAccount())
                            .eq(WsChatMessageTask::getSendAccount,ttsRecord.getSendAccount())
                            .eq(WsChatMessageTask::getMessageType,1))>0){
                        creatorRelateInfoVO.setWsSessionStatus(DialogueStatus.STATUS_4.getCode());
                    }
                }

                // 查询设备当前在线状态
                TkAccountInfo tkAccountInfo = tkAccountInfoMapper.selectById(ttsRecord.getAccountId());
                // Connection status is true only when the account's device, found by device
                // number, has device status 1. The device's task time is copied alongside.
                if (Objects.nonNull(tkAccountInfo)) {
                    TkAccountDevice tkAccountDevice = tkAccountDeviceMapper.selectOne(Wrappers.<TkAccountDevice>lambdaQuery().eq(TkAccountDevice::getDeviceNbr, tkAccountInfo.getDeviceNbr()));
                    if (Objects.nonNull(tkAccountDevice)) {
                        creatorRelateInfoVO.setConnectStatus(Objects.equals(tkAccountDevice.getDeviceStatus(), 1));
                        creatorRelateInfoVO.setTaskTime((Date) Null.of(tkAccountDevice::getTaskTime));
                    }
                }

                // 获取推广信息
                ProductPromotionPlan productPromotionPlan = productPromotionPlanService.getById(ttsRecord.getPromotionPlanId());
                // Plan view targets are stored as doubles and rounded to the nearest int with
                // Math.round. For example, 1500.5 becomes 1501 and 1500.4 becomes 1500.
                if (Objects.nonNull(productPromotionPlan)) {
                    creatorRelateInfoVO.setPromotionPlanName(productPromotionPlan.getPromotionPlanName());
                    // 达人性别
                    creatorRelateInfoVO.setPlanGender(Null.ofInt(productPromotionPlan::getGender));
                    // 达人粉丝量
                    creatorRelateInfoVO.setPlanCreatorFans(Null.ofInt(productPromotionPlan::getCreatorFans));
                    // 达人性别推广计划
                    creatorRelateInfoVO.setCreatorGender(Null.of(productPromotionPlan::getCreatorGender));
                    // 语种推广计划
                    creatorRelateInfoVO.setLanguage(Null.of(productPromotionPlan::getLanguage));
                    // 年龄段推广计划
                    creatorRelateInfoVO.setAge(Null.of(productPromotionPlan::getAge));
                    // 肤色推广计划
                    creatorRelateInfoVO.setSkinColor(Null.of(productPromotionPlan::getSkinColor));
                    // 其他要求推广计划
                    creatorRelateInfoVO.setOtherRequire(Null.of(productPromotionPlan::getOtherRequire));
                    // 带货机会
                    creatorRelateInfoVO.setPaidBrief(Null.of(productPromotionPlan::getPaidBrief));
                    // 计划要求视频
                    creatorRelateInfoVO.setPlanVideoNumPerweek(Null.ofInt(productPromotionPlan::getVideoNumPerweek));
                    // 带货视频数
                    creatorRelateInfoVO.setPlanEcvideoNumPerweek(Null.ofInt(productPromotionPlan::getEcvideoNumPerweek));
                    // 视频10均播
                    creatorRelateInfoVO.setPlanVideoTenAvgVv((int)Math.round(Null.ofDouble(productPromotionPlan::getVideoView)));
                    // 视频10最小播放量
                    creatorRelateInfoVO.setPlanVideoTenMinVv((int)Math.round(Null.ofDouble(productPromotionPlan::getVideoTenMinVv)));
                    // 商品可发布种类
                    creatorRelateInfoVO.setPlanPreferredCategory(Null.of(productPromotionPlan::getPreferredCategory));
                    // 样品寄送方式
                    creatorRelateInfoVO.setSampleSendMethodPromotion(Null.of(productPromotionPlan::getSampleSendMethod));
                }
                // 达人分析表
                TTiktokAuthorParse tTiktokAuthorParse = tTiktokAuthorParseMapper.selectOne(Wrappers.<TTiktokAuthorParse>lambdaQuery()
                        .eq(TTiktokAuthorParse::getTtsCreatorId, ttsRecord.getTtsCreatorId()));

                // Analysis figures overwrite any same-named values the record copy placed on the
                // VO.
                if (Objects.nonNull(tTiktokAuthorParse)) {
                    Optional.ofNullable(tTiktokAuthorParse.getCreatorUid()).filter(StringUtils::isNotEmpty).ifPresent(creatorUid -> creatorRelateInfoVO.setHomePageLink(StringUtils.plus(HOME_PAGE_LINK, creatorUid)));
                    // 达人粉丝量
                    creatorRelateInfoVO.setCreatorFans(Null.ofInt(tTiktokAuthorParse::getAuthorFans));
                    // 达人10视频均播
                    creatorRelateInfoVO.setVideoTenAvgVv(Null.ofInt(tTiktokAuthorParse::getVideoTenAvgVv));
                    // 达人10视频最小观看量
                    creatorRelateInfoVO.setVideoTenMinVv(Null.ofInt(tTiktokAuthorParse::getVideoTenMinVv));
                    // 达人历史销量
                    creatorRelateInfoVO.setHistorySalesNbr(Null.ofInt(tTiktokAuthorParse::getEstAllUnitsSold));
                    // 达人头像
                    creatorRelateInfoVO.setCreatorHead(Null.of(tTiktokAuthorParse::getAuthorIcon));
                    // 达人handle
                    creatorRelateInfoVO.setCreatorHandle(Null.of(tTiktokAuthorParse::getAuthorHandle));
                    // 带货视频数
                    creatorRelateInfoVO.setEcvideoNumPer14d(Null.ofInt(tTiktokAuthorParse::getEcvideoNumPer14d));
                }

                // 查询达人表
                TtCreatorData ttCreatorData = ttCreatorDataMapper.selectOne(Wrappers.<TtCreatorData>lambdaQuery()
                        .eq(TtCreatorData::getTtsCreatorId, ttsRecord.getTtsCreatorId()));

                // Same creator-row handling as the saas path, except the row is found by its
                // ttsCreatorId column rather than by primary key.
                if (Objects.nonNull(ttCreatorData)) {
                    BeanCopyUtil.copyProperties(ttCreatorData, creatorRelateInfoVO);
                    if (StringUtils.isNotBlank(ttCreatorData.getCreatorUnitsSold()) && !Objects.equals(ttCreatorData.getCreatorUnitsSold(), "0")) {
                        creatorRelateInfoVO.setCreatorUnitsSoldRange(ttCreatorData.getCreatorUnitsSold());
                    } else {
                        creatorRelateInfoVO.setCreatorUnitsSoldRange(ttCreatorData.getCreatorUnitsSoldRange());
                    }
                    // The median view count must be numeric text; a null or non-digit value throws
                    // and ends the lookup.
                    creatorRelateInfoVO.setCreatorVideoMedViewCnt(Integer.parseInt(ttCreatorData.getCreatorVideoMedViewCnt()));
                    // 达人标签解析为list
                    if (StringUtils.isNotBlank(ttCreatorData.getTtsCreatorLabel())) {
                        creatorRelateInfoVO.setTtsCreatorLabels(JSON.parseArray(ttCreatorData.getTtsCreatorLabel(), String.class).stream()
                                .map(TtsCreatorLabelEnum::desc).collect(Collectors.toList()));
                    }

                }

                // 创建时间
                creatorRelateInfoVO.setCreateTime(ttsRecord.getCreateTime());

                // 任务名称
                AdminTask adminTask = adminTaskService.getById(ttsRecord.getUploadTaskId());
                // The task name comes from the admin task that uploaded the record, if that task
                // still exists.
                if (Objects.nonNull(adminTask)) {
                    creatorRelateInfoVO.setTaskName(adminTask.getTaskName());
                }
                Product product = productService.getById(ttsRecord.getProductId());
                Optional.ofNullable(product).map(Product::getProductName).ifPresent(creatorRelateInfoVO::setProductName);
                // The product source is the first row of the product's source list as returned,
                // with no ordering applied, so when there are several sources the database order
                // decides.
                if (Objects.nonNull(product)) {
                    List<ProductSourceInfo> productSourceInfos = productSourceInfoService.list(Wrappers.<ProductSourceInfo>lambdaQuery().eq(ProductSourceInfo::getProductId, product.getId()));
                    Optional.ofNullable(productSourceInfos).filter(CollectionUtils::isNotEmpty).map(data -> data.get(0)).map(ProductSourceInfo::getProductSource).ifPresent(creatorRelateInfoVO::setProductSource);
                }
                //查询透传数据
                creatorRelateInfoVO.setCreatorAccount(ttsRecord.getCreatorAccount());
                // These pass-through accounts are the keys for the ws send-task query below.
                creatorRelateInfoVO.setSendAccount(ttsRecord.getSendAccount());
                WsChatMessageTask wsChatMessageTask = wsChatMessageTaskMapper.selectOne(new LambdaQueryWrapper<WsChatMessageTask>()
                        .eq(WsChatMessageTask::getCreatorAccount,ttsRecord.getCreatorAccount())
                        .eq(WsChatMessageTask::getSendAccount,ttsRecord.getSendAccount())
                        .orderByDesc(WsChatMessageTask::getCreateTime).last("LIMIT 1")
                        );
                // The newest ws send task for this creator and send account pair gives the send
                // status. If there is none, the status stays unset.
                if(Objects.nonNull(wsChatMessageTask)){
                    creatorRelateInfoVO.setWsSendStatus(wsChatMessageTask.getStatus());
                }
            }

        }
    }

    /**
     * 根据ttsCreatorId和accountId获取达人信息.
     *
     * @param creatorBasicInfoRO 请求参数.
     * @param creatorRelateInfoVO 所有达人VO.
     */
    private void getCreatorBasicInfoByTtsCreatorIdAndAccountId(CreatorBasicInfoRO creatorBasicInfoRO,  CreatorRelateInfoVO creatorRelateInfoVO) {
        // Runs only when creator id and account id are both present. The record list it builds
        // holds the in-progress records for that creator on that account, each enriched with its
        // own product, plan and device data.
        if (ObjectUtil.isAllNotEmpty(creatorBasicInfoRO, creatorBasicInfoRO.getTtsCreatorId(), creatorBasicInfoRO.getAccountId())) {
            // 达人分析表
            TTiktokAuthorParse tTiktokAuthorParse = tTiktokAuthorParseMapper.selectOne(Wrappers.<TTiktokAuthorParse>lambdaQuery()
                    .eq(TTiktokAuthorParse::getTtsCreatorId, creatorBasicInfoRO.getTtsCreatorId()));
            // Overwrites analysis-derived fields that the record-based helper may already have set
            // on this VO.
            if (Objects.nonNull(tTiktokAuthorParse)) {
                Optional.ofNullable(tTiktokAuthorParse.getCreatorUid()).filter(StringUtils::isNotEmpty).ifPresent(creatorUid -> creatorRelateInfoVO.setHomePageLink(StringUtils.plus(HOME_PAGE_LINK, creatorUid)));
                // 达人粉丝量
                creatorRelateInfoVO.setCreatorFans(Null.ofInt(tTiktokAuthorParse::getAuthorFans));
                // 达人10视频均播
                creatorRelateInfoVO.setVideoTenAvgVv(Null.ofInt(tTiktokAuthorParse::getVideoTenAvgVv));
                // 达人10视频最小观看量
                creatorRelateInfoVO.setVideoTenMinVv(Null.ofInt(tTiktokAuthorParse::getVideoTenMinVv));
                // 达人历史销量
                creatorRelateInfoVO.setHistorySalesNbr(Null.ofInt(tTiktokAuthorParse::getEstAllUnitsSold));
                // 达人头像
                creatorRelateInfoVO.setCreatorHead(Null.of(tTiktokAuthorParse::getAuthorIcon));
                // 达人handle
                creatorRelateInfoVO.setCreatorHandle(Null.of(tTiktokAuthorParse::getAuthorHandle));
                // 带货视频数
                creatorRelateInfoVO.setEcvideoNumPer14d(Null.ofInt(tTiktokAuthorParse::getEcvideoNumPer14d));
            }
            // 查询达人表
            TtCreatorData ttCreatorData = ttCreatorDataMapper.selectOne(Wrappers.<TtCreatorData>lambdaQuery()
                    .eq(TtCreatorData::getTtsCreatorId, creatorBasicInfoRO.getTtsCreatorId()));
            // The creator row is read again here, even when the record-based helper already copied
            // it.
            if (Objects.nonNull(ttCreatorData)) {
                BeanCopyUtil.copyProperties(ttCreatorData, creatorRelateInfoVO);
                if (StringUtils.isNotBlank(ttCreatorData.getCreatorUnitsSold()) && !Objects.equals(ttCreatorData.getCreatorUnitsSold(), "0")) {
                    creatorRelateInfoVO.setCreatorUnitsSoldRange(ttCreatorData.getCreatorUnitsSold());
                } else {
                    creatorRelateInfoVO.setCreatorUnitsSoldRange(ttCreatorData.getCreatorUnitsSoldRange());
                }
                // The median view count has the same numeric-text requirement as in the other
                // paths.
                creatorRelateInfoVO.setCreatorVideoMedViewCnt(Integer.parseInt(ttCreatorData.getCreatorVideoMedViewCnt()));
                // 达人标签解析为list
                if (StringUtils.isNotBlank(ttCreatorData.getTtsCreatorLabel())) {
                    creatorRelateInfoVO.setTtsCreatorLabels(JSON.parseArray(ttCreatorData.getTtsCreatorLabel(), String.class).stream()
                            .map(TtsCreatorLabelEnum::desc).collect(Collectors.toList()));
                }
            }
            // Only the eight in-progress states listed count, newest first; records in any other
            // state are left out of the list.
            List<TtsRecord> ttsRecords = ttsRecordService.list(new LambdaQueryWrapper<TtsRecord>()
                    .eq(TtsRecord::getTtsCreatorId, creatorBasicInfoRO.getTtsCreatorId())
                    .eq(TtsRecord::getAccountId, creatorBasicInfoRO.getAccountId())
                    .in(TtsRecord::getStatus, List.of(
                            CooperationStateEnum.ALREADY_REPLIED.getCode(),
                            CooperationStateEnum.WAIT_INTERNAL_REVIEW.getCode(),
                            CooperationStateEnum.WAIT_MERCHANT_REVIEW.getCode(),
                            CooperationStateEnum.ADDRESS_IMPROVEMENT_NEEDED.getCode(),
                            CooperationStateEnum.WAIT_SAMPLE_DELIVERY.getCode(),
                            CooperationStateEnum.WAIT_SIGNATURE.getCode(),
                            CooperationStateEnum.WAIT_PUBLISH.getCode(),
                            CooperationStateEnum.WAIT_ADCODE_ASSIGNMENT.getCode()))
                    .orderByDesc(TtsRecord::getCreateTime)
            );
            // With no matching records, the list, owner and address fields keep whatever earlier
            // helpers set.
            if (CollectionUtils.isNotEmpty(ttsRecords)){
                //头部展示客户邮箱信息
                if(ttsRecords.size() == 1){
                    // With exactly one record on channel 0 that has both creator and send
                    // accounts, other in-progress records of that account pair are appended,
                    // excluding this record's id. Those records may belong to other creators or
                    // accounts. The single record stays at index 0.
                    TtsRecord ttsRecord = ttsRecords.get(0);
                    if(Objects.equals(ttsRecord.getChannel(),0)
                            && StringUtils.isNotBlank(ttsRecord.getCreatorAccount())
                    && StringUtils.isNotBlank(ttsRecord.getSendAccount())){
                        ttsRecords.addAll(ttsRecordService.list(new LambdaQueryWrapper<TtsRecord>()
                                .eq(TtsRecord::getCreatorAccount,ttsRecord.getCreatorAccount())
                                .eq(TtsRecord::getSendAccount,ttsRecord.getSendAccount())
                                .ne(TtsRecord::getRecordId,ttsRecord.getRecordId())
                                .in(TtsRecord::getStatus, List.of(
                                                CooperationStateEnum.ALREADY_REPLIED.getCode(),
                                                CooperationStateEnum.WAIT_INTERNAL_REVIEW.getCode(),
                                                CooperationStateEnum.WAIT_MERCHANT_REVIEW.getCode(),
                                                CooperationStateEnum.ADDRESS_IMPROVEMENT_NEEDED.getCode(),
                                                CooperationStateEnum.WAIT_SAMPLE_DELIVERY.getCode(),
                                                CooperationStateEnum.WAIT_SIGNATURE.getCode(),
                                                CooperationStateEnum.WAIT_PUBLISH.getCode(),
                                                CooperationStateEnum.WAIT_ADCODE_ASSIGNMENT.getCode()))
                                .orderByDesc(TtsRecord::getCreateTime)));
                    }
                }
                // Each record gets its own device, product, plan and task lookups, so a list of n
                // records costs several queries per record.
                List<TtsRecordInfoVO> ttsRecordInfos = new ArrayList<>();
                for (TtsRecord ttsRecord : ttsRecords) {
                    TtsRecordInfoVO ttsRecordInfoVO = BeanCopyUtil.copyProperties(ttsRecord, TtsRecordInfoVO.class);
                    // 合作状态
                    ttsRecordInfoVO.setCooperationStatus(ttsRecord.getCooperationInquiryStatus());
                    // recordId
                    ttsRecordInfoVO.setRecordId(ttsRecord.getRecordId());
                    // 触达账户 1、对外渠道沟通 2、tiktok 站内信 3、ycloud邮件
                    Optional.ofNullable(ttsRecord.getReachAccount()).filter(StringUtils::isNotEmpty).ifPresent(ttsRecordInfoVO::setAccount);
                    //查询设备当前在线状态
                    TkAccountInfo tkAccountInfo = tkAccountInfoMapper.selectById(ttsRecord.getAccountId());
                    // Connection status for each record follows the same device-status-1 rule as
                    // the header.
                    if(Objects.nonNull(tkAccountInfo)) {
                        TkAccountDevice tkAccountDevice = tkAccountDeviceMapper.selectOne(Wrappers.<TkAccountDevice>lambdaQuery().eq(TkAccountDevice::getDeviceNbr, tkAccountInfo.getDeviceNbr()));
                        if(Objects.nonNull(tkAccountDevice)){
                            ttsRecordInfoVO.setConnectStatus(Objects.equals(tkAccountDevice.getDeviceStatus(),1));
                            ttsRecordInfoVO.setTaskTime((Date) Null.of(tkAccountDevice::getTaskTime));
                        }
                    }
                    // 商品信息
                    Product product = productService.getById(ttsRecord.getProductId());
                    Optional.ofNullable(product).map(Product::getProductName).ifPresent(ttsRecordInfoVO::setProductName);
                    if (Objects.nonNull(product)) {
                        List<ProductSourceInfo> productSourceInfos = productSourceInfoService.list(Wrappers.<ProductSourceInfo>lambdaQuery().eq(ProductSourceInfo::getProductId, product.getId()));
                        Optional.ofNullable(productSourceInfos).filter(CollectionUtils::isNotEmpty).map(data -> data.get(0)).map(ProductSourceInfo::getProductSource).ifPresent(ttsRecordInfoVO::setProductSource);
                    }
                    // 查询推广计划
                    ProductPromotionPlan productPromotionPlan = productPromotionPlanService.getById(ttsRecord.getPromotionPlanId());
                    // Plan targets for each record use the same nearest-int rounding. For example,
                    // 999.5 becomes 1000.
                    if (Objects.nonNull(productPromotionPlan)) {
                        ttsRecordInfoVO.setPromotionPlanName(productPromotionPlan.getPromotionPlanName());
                        // 达人性别
                        ttsRecordInfoVO.setPlanGender(Null.ofInt(productPromotionPlan::getGender));
                        // 达人粉丝量
                        ttsRecordInfoVO.setPlanCreatorFans(Null.ofInt(productPromotionPlan::getCreatorFans));
                        // 达人性别推广计划
                        ttsRecordInfoVO.setCreatorGender(Null.of(productPromotionPlan::getCreatorGender));
                        // 语种推广计划
                        ttsRecordInfoVO.setLanguage(Null.of(productPromotionPlan::getLanguage));
                        // 年龄段推广计划
                        ttsRecordInfoVO.setAge(Null.of(productPromotionPlan::getAge));
                        // 肤色推广计划
                        ttsRecordInfoVO.setSkinColor(Null.of(productPromotionPlan::getSkinColor));
                        // 其他要求推广计划
                        ttsRecordInfoVO.setOtherRequire(Null.of(productPromotionPlan::getOtherRequire));
                        // 带货机会
                        ttsRecordInfoVO.setPaidBrief(Null.of(productPromotionPlan::getPaidBrief));
                        // 计划要求视频
                        ttsRecordInfoVO.setPlanVideoNumPerweek(Null.ofInt(productPromotionPlan::getVideoNumPerweek));
                        // 带货视频数
                        ttsRecordInfoVO.setPlanEcvideoNumPerweek(Null.ofInt(productPromotionPlan::getEcvideoNumPerweek));
                        // 视频10均播
                        ttsRecordInfoVO.setPlanVideoTenAvgVv((int)Math.round(Null.ofDouble(productPromotionPlan::getVideoView)));
                        // 视频10最小播放量
                        ttsRecordInfoVO.setPlanVideoTenMinVv((int)Math.round(Null.ofDouble(productPromotionPlan::getVideoTenMinVv)));
                        // 商品可发布种类
                        ttsRecordInfoVO.setPlanPreferredCategory(Null.of(productPromotionPlan::getPreferredCategory));
                        // 样品寄送方式
                        ttsRecordInfoVO.setSampleSendMethodPromotion(Null.of(productPromotionPlan::getSampleSendMethod));
                    }
                    ttsRecordInfoVO.setCreateTime(ttsRecord.getCreateTime());
                    // 任务名称
                    AdminTask adminTask = adminTaskService.getById(ttsRecord.getUploadTaskId());
                    if (Objects.nonNull(adminTask)) {
                        ttsRecordInfoVO.setTaskName(adminTask.getTaskName());
                    }
                    // Both chat queries use the request's account and creator ids, so every entry
                    // in the list gets the same channel 1 and channel 2 statuses, whichever record
                    // it is.
                    Optional.ofNullable(tkChatMessageTaskMapper.selectOne(new LambdaQueryWrapper<TkChatMessageTask>()
                            .eq(TkChatMessageTask::getAccountId,creatorBasicInfoRO.getAccountId())
                            .eq(TkChatMessageTask::getTtsCreatorId,creatorBasicInfoRO.getTtsCreatorId())
                            .eq(TkChatMessageTask::getMsgChannel,1))).map(TkChatMessageTask::getChatMsgStatus).ifPresent(ttsRecordInfoVO::setChatMsgStatus);
                    Optional.ofNullable(tkChatMessageTaskMapper.selectOne(new LambdaQueryWrapper<TkChatMessageTask>()
                            .eq(TkChatMessageTask::getAccountId,creatorBasicInfoRO.getAccountId())
                            .eq(TkChatMessageTask::getTtsCreatorId,creatorBasicInfoRO.getTtsCreatorId())
                            .eq(TkChatMessageTask::getMsgChannel,2))).map(TkChatMessageTask::getChatMsgStatus).ifPresent(ttsRecordInfoVO::setWsSessionStatus);
                    ttsRecordInfos.add(ttsRecordInfoVO);
                }

                // 获取最新一条合作记录的客户地址信息
                Optional<TtsRecord> latestTtsRecord = ttsRecords.stream()
                        .max(Comparator.comparing(BaseEntity::getCreateTime));
                // Address fields come from the record with the latest createTime. After the append
                // step, that can be an appended record rather than the one at index 0.
                latestTtsRecord.ifPresent(record -> {
                    creatorRelateInfoVO.setCreatorAddressCity(record.getCreatorAddressCity());
                    creatorRelateInfoVO.setCreatorAddressProvince(record.getCreatorAddressProvince());
                    creatorRelateInfoVO.setCreatorAddress(record.getCreatorAddress());
                    creatorRelateInfoVO.setCreatorAddressName(record.getCreatorAddressName());
                    creatorRelateInfoVO.setCreatorAddressTel(record.getCreatorAddressTel());
                    creatorRelateInfoVO.setCreatorAddressZipcode(record.getCreatorAddressZipcode());
                    creatorRelateInfoVO.setCreatorAddressOriginal(record.getCreatorAddressOriginal());
                });

                creatorRelateInfoVO.setTtsRecordInfos(ttsRecordInfos);
                // The owner comes from index 0, the newest record of the first query, even when an
                // appended record is newer.
                TtsRecord ttsRecord = ttsRecords.get(0);
                creatorRelateInfoVO.setOwner(Null.of(ttsRecord::getOwner));

            }

            //透传数据
            TtsRecord ttsRecord = ttsRecordService.getOne(new LambdaQueryWrapper<TtsRecord>()
                    .eq(TtsRecord::getTtsCreatorId, creatorBasicInfoRO.getTtsCreatorId())
                    .eq(TtsRecord::getAccountId, creatorBasicInfoRO.getAccountId())
                    .isNotNull(TtsRecord::getCreatorAccount)
                    .isNotNull(TtsRecord::getSendAccount)
                    .orderByDesc(TtsRecord::getCreateTime)
                    .last("LIMIT 1")
                    );
            // The pass-through accounts come from the newest record of this creator and account
            // that has both accounts non-null. They are the keys for the ws send-status query.
            if(Objects.nonNull(ttsRecord)) {
                creatorRelateInfoVO.setCreatorAccount(ttsRecord.getCreatorAccount());
                creatorRelateInfoVO.setSendAccount(ttsRecord.getSendAccount());
                WsChatMessageTask wsChatMessageTask = wsChatMessageTaskMapper.selectOne(new LambdaQueryWrapper<WsChatMessageTask>()
                        .eq(WsChatMessageTask::getCreatorAccount,ttsRecord.getCreatorAccount())
                        .eq(WsChatMessageTask::getSendAccount,ttsRecord.getSendAccount())
                        .orderByDesc(WsChatMessageTask::getCreateTime).last("LIMIT 1")
                );
                if(Objects.nonNull(wsChatMessageTask)){
                    creatorRelateInfoVO.setWsSendStatus(wsChatMessageTask.getStatus());
                }
            }
            // 通过达人id+站点id+外渠道消息类型
            Optional.ofNullable(tkChatMessageTaskMapper.selectOne(new LambdaQueryWrapper<TkChatMessageTask>()
                    .eq(TkChatMessageTask::getAccountId,creatorBasicInfoRO.getAccountId())
                    .eq(TkChatMessageTask::getTtsCreatorId,creatorBasicInfoRO.getTtsCreatorId())
                    .eq(TkChatMessageTask::getMsgChannel,1))).map(TkChatMessageTask::getChatMsgStatus).ifPresent(creatorRelateInfoVO::setChatMsgStatus);

            // 通过达人id+站点id+站内信消息类型
            TkChatMessageTask tkChatMessageTask = tkChatMessageTaskMapper.selectOne(new LambdaQueryWrapper<TkChatMessageTask>()
                    .eq(TkChatMessageTask::getAccountId,creatorBasicInfoRO.getAccountId())
                    .eq(TkChatMessageTask::getTtsCreatorId,creatorBasicInfoRO.getTtsCreatorId())
                    .eq(TkChatMessageTask::getMsgChannel,2));
            // A channel 2 chat task decides the session status. Failing that, a ws task of message
            // type 1 for the pass-through accounts gives STATUS_4. With neither, any earlier value
            // stays.
            if(Objects.nonNull(tkChatMessageTask)){
                creatorRelateInfoVO.setWsSessionStatus(tkChatMessageTask.getChatMsgStatus());
            }else if(Objects.nonNull(ttsRecord) && wsChatMessageTaskMapper.selectCount(new LambdaQueryWrapper<WsChatMessageTask>()
                    .eq(WsChatMessageTask::getCreatorAccount,ttsRecord.getCreatorAccount())
                    .eq(WsChatMessageTask::getSendAccount,ttsRecord.getSendAccount())
                    .eq(WsChatMessageTask::getMessageType,1
                    ))>0){
                creatorRelateInfoVO.setWsSessionStatus(DialogueStatus.STATUS_4.getCode());
            }

            // The reach account name comes from the request's account. The request ids are echoed
            // last, so they win over any copied values.
            Optional.ofNullable(tkAccountInfoMapper.selectById(creatorBasicInfoRO.getAccountId())).map(TkAccountInfo::getName).ifPresent(creatorRelateInfoVO::setReachAccount);
            // 账户id
            creatorRelateInfoVO.setAccountId(creatorBasicInfoRO.getAccountId());
            // 达人id
            creatorRelateInfoVO.setTtsCreatorId(creatorBasicInfoRO.getTtsCreatorId());
        }
    }

    /**
     * 根据ttsCreatorId和creatorAccount获取ycloud邮件信息.
     *
     * @param creatorBasicInfoRO 请求参数.
     * @param creatorRelateInfoVO 达人基本信息VO.
     */
    private void getCreatorBasicInfoByYcloud(CreatorBasicInfoRO creatorBasicInfoRO, CreatorRelateInfoVO creatorRelateInfoVO) {
        // Runs when creator id and creator account are present. Records and the ws dialogue status
        // are keyed by the creator account instead of the account id, and the creator id is echoed
        // first.
        if (ObjectUtil.isAllNotEmpty(creatorBasicInfoRO,creatorBasicInfoRO.getTtsCreatorId(), creatorBasicInfoRO.getCreatorAccount())) {
            creatorRelateInfoVO.setTtsCreatorId(creatorBasicInfoRO.getTtsCreatorId());
            // 达人分析表
            TTiktokAuthorParse tTiktokAuthorParse = tTiktokAuthorParseMapper.selectOne(Wrappers.<TTiktokAuthorParse>lambdaQuery()
                    .eq(TTiktokAuthorParse::getTtsCreatorId, creatorBasicInfoRO.getTtsCreatorId()));

            // Analysis figures again overwrite those that any earlier helper set.
            if (Objects.nonNull(tTiktokAuthorParse)) {
                Optional.ofNullable(tTiktokAuthorParse.getCreatorUid()).filter(StringUtils::isNotEmpty).ifPresent(creatorUid -> creatorRelateInfoVO.setHomePageLink(StringUtils.plus(HOME_PAGE_LINK, creatorUid)));
                // 达人粉丝量
                creatorRelateInfoVO.setCreatorFans(Null.ofInt(tTiktokAuthorParse::getAuthorFans));
                // 达人10视频均播
                creatorRelateInfoVO.setVideoTenAvgVv(Null.ofInt(tTiktokAuthorParse::getVideoTenAvgVv));
                // 达人10视频最小观看量
                creatorRelateInfoVO.setVideoTenMinVv(Null.ofInt(tTiktokAuthorParse::getVideoTenMinVv));
                // 达人历史销量
                creatorRelateInfoVO.setHistorySalesNbr(Null.ofInt(tTiktokAuthorParse::getEstAllUnitsSold));
                // 达人头像
                creatorRelateInfoVO.setCreatorHead(Null.of(tTiktokAuthorParse::getAuthorIcon));
                // 达人handle
                creatorRelateInfoVO.setCreatorHandle(Null.of(tTiktokAuthorParse::getAuthorHandle));
                // 带货视频数
                creatorRelateInfoVO.setEcvideoNumPer14d(Null.ofInt(tTiktokAuthorParse::getEcvideoNumPer14d));
            }
            // 查询达人表
            TtCreatorData ttCreatorData = ttCreatorDataMapper.selectOne(Wrappers.<TtCreatorData>lambdaQuery()
                    .eq(TtCreatorData::getTtsCreatorId, creatorBasicInfoRO.getTtsCreatorId()));
            // Same choice of units sold and same label decoding from the creator row as in the
            // other paths.
            if (Objects.nonNull(ttCreatorData)) {
                BeanCopyUtil.copyProperties(ttCreatorData, creatorRelateInfoVO);
                if (StringUtils.isNotBlank(ttCreatorData.getCreatorUnitsSold()) && !Objects.equals(ttCreatorData.getCreatorUnitsSold(), "0")) {
                    creatorRelateInfoVO.setCreatorUnitsSoldRange(ttCreatorData.getCreatorUnitsSold());
                } else {
                    creatorRelateInfoVO.setCreatorUnitsSoldRange(ttCreatorData.getCreatorUnitsSoldRange());
                }
                // The median view count must be numeric text, as in the other paths.
                creatorRelateInfoVO.setCreatorVideoMedViewCnt(Integer.parseInt(ttCreatorData.getCreatorVideoMedViewCnt()));
                // 达人标签解析为list
                if (StringUtils.isNotBlank(ttCreatorData.getTtsCreatorLabel())) {
                    creatorRelateInfoVO.setTtsCreatorLabels(JSON.parseArray(ttCreatorData.getTtsCreatorLabel(), String.class).stream()
                            .map(TtsCreatorLabelEnum::desc).collect(Collectors.toList()));
                }
            }

            // Selects records for this creator account and creator id in the same eight
            // in-progress states, newest first.
            List<TtsRecord> ttsRecords = ttsRecordService.list(new LambdaQueryWrapper<TtsRecord>()
                    .eq(TtsRecord::getCreatorAccount,creatorBasicInfoRO.getCreatorAccount())
                    .eq(TtsRecord::getTtsCreatorId, creatorBasicInfoRO.getTtsCreatorId())
                    .in(TtsRecord::getStatus, List.of(
                            CooperationStateEnum.ALREADY_REPLIED.getCode(),
                            CooperationStateEnum.WAIT_INTERNAL_REVIEW.getCode(),
                            CooperationStateEnum.WAIT_MERCHANT_REVIEW.getCode(),
                            CooperationStateEnum.ADDRESS_IMPROVEMENT_NEEDED.getCode(),
                            CooperationStateEnum.WAIT_SAMPLE_DELIVERY.getCode(),
                            CooperationStateEnum.WAIT_SIGNATURE.getCode(),
                            CooperationStateEnum.WAIT_PUBLISH.getCode(),
                            CooperationStateEnum.WAIT_ADCODE_ASSIGNMENT.getCode()))
                    .orderByDesc(TtsRecord::getCreateTime)
            );
            if (CollectionUtils.isNotEmpty(ttsRecords)){
                //头部展示客户邮箱信息
                if(ttsRecords.size() == 1){
                    // When there is a single channel-0 record, further in-progress records sharing
                    // its creator account and creator id are appended. Unlike the account path,
                    // the send account is not part of the match.
                    TtsRecord ttsRecord = ttsRecords.get(0);
                    if(Objects.equals(ttsRecord.getChannel(),0)
                            && StringUtils.isNotBlank(ttsRecord.getCreatorAccount())
                            && StringUtils.isNotBlank(ttsRecord.getSendAccount())){
                        ttsRecords.addAll(ttsRecordService.list(new LambdaQueryWrapper<TtsRecord>()
                                .eq(TtsRecord::getCreatorAccount,ttsRecord.getCreatorAccount())
                                .eq(TtsRecord::getTtsCreatorId,ttsRecord.getTtsCreatorId())
                                .ne(TtsRecord::getRecordId,ttsRecord.getRecordId())
                                .in(TtsRecord::getStatus, List.of(
                                        CooperationStateEnum.ALREADY_REPLIED.getCode(),
                                        CooperationStateEnum.WAIT_INTERNAL_REVIEW.getCode(),
                                        CooperationStateEnum.WAIT_MERCHANT_REVIEW.getCode(),
                                        CooperationStateEnum.ADDRESS_IMPROVEMENT_NEEDED.getCode(),
                                        CooperationStateEnum.WAIT_SAMPLE_DELIVERY.getCode(),
                                        CooperationStateEnum.WAIT_SIGNATURE.getCode(),
                                        CooperationStateEnum.WAIT_PUBLISH.getCode(),
                                        CooperationStateEnum.WAIT_ADCODE_ASSIGNMENT.getCode()))
                                .orderByDesc(TtsRecord::getCreateTime)));
                    }
                }
                List<TtsRecordInfoVO> ttsRecordInfos = new ArrayList<>();
                // Unlike the account-id path, entries here get no device status and no chat-task
                // statuses; the session status comes from the ws dialogue instead.
                for (TtsRecord ttsRecord : ttsRecords) {
                    TtsRecordInfoVO ttsRecordInfoVO = BeanCopyUtil.copyProperties(ttsRecord, TtsRecordInfoVO.class);
                    // 合作状态
                    ttsRecordInfoVO.setCooperationStatus(ttsRecord.getCooperationInquiryStatus());
                    // recordId
                    ttsRecordInfoVO.setRecordId(ttsRecord.getRecordId());
                    // 触达账户 1、对外渠道沟通 2、tiktok 站内信 3、ycloud邮件
                    Optional.ofNullable(ttsRecord.getReachAccount()).filter(StringUtils::isNotEmpty).ifPresent(ttsRecordInfoVO::setAccount);
                    // 商品信息
                    Product product = productService.getById(ttsRecord.getProductId());
                    Optional.ofNullable(product).map(Product::getProductName).ifPresent(ttsRecordInfoVO::setProductName);
                    if (Objects.nonNull(product)) {
                        List<ProductSourceInfo> productSourceInfos = productSourceInfoService.list(Wrappers.<ProductSourceInfo>lambdaQuery().eq(ProductSourceInfo::getProductId, product.getId()));
                        Optional.ofNullable(productSourceInfos).filter(CollectionUtils::isNotEmpty).map(data -> data.get(0)).map(ProductSourceInfo::getProductSource).ifPresent(ttsRecordInfoVO::setProductSource);
                    }
                    // 查询推广计划
                    ProductPromotionPlan productPromotionPlan = productPromotionPlanService.getById(ttsRecord.getPromotionPlanId());
                    if (Objects.nonNull(productPromotionPlan)) {
                        ttsRecordInfoVO.setPromotionPlanName(productPromotionPlan.getPromotionPlanName());
                        // 达人性别
                        ttsRecordInfoVO.setPlanGender(Null.ofInt(productPromotionPlan::getGender));
                        // 达人粉丝量
                        ttsRecordInfoVO.setPlanCreatorFans(Null.ofInt(productPromotionPlan::getCreatorFans));
                        // 达人性别推广计划
                        ttsRecordInfoVO.setCreatorGender(Null.of(productPromotionPlan::getCreatorGender));
                        // 语种推广计划
                        ttsRecordInfoVO.setLanguage(Null.of(productPromotionPlan::getLanguage));
                        // 年龄段推广计划
                        ttsRecordInfoVO.setAge(Null.of(productPromotionPlan::getAge));
                        // 肤色推广计划
                        ttsRecordInfoVO.setSkinColor(Null.of(productPromotionPlan::getSkinColor));
                        // 其他要求推广计划
                        ttsRecordInfoVO.setOtherRequire(Null.of(productPromotionPlan::getOtherRequire));
                        // 带货机会
                        ttsRecordInfoVO.setPaidBrief(Null.of(productPromotionPlan::getPaidBrief));
                        // 计划要求视频
                        ttsRecordInfoVO.setPlanVideoNumPerweek(Null.ofInt(productPromotionPlan::getVideoNumPerweek));
                        // 带货视频数
                        ttsRecordInfoVO.setPlanEcvideoNumPerweek(Null.ofInt(productPromotionPlan::getEcvideoNumPerweek));
                        // 视频10均播
                        ttsRecordInfoVO.setPlanVideoTenAvgVv((int)Math.round(Null.ofDouble(productPromotionPlan::getVideoView)));
                        // 视频10最小播放量
                        ttsRecordInfoVO.setPlanVideoTenMinVv((int)Math.round(Null.ofDouble(productPromotionPlan::getVideoTenMinVv)));
                        // 商品可发布种类
                        ttsRecordInfoVO.setPlanPreferredCategory(Null.of(productPromotionPlan::getPreferredCategory));
                        // 样品寄送方式
                        ttsRecordInfoVO.setSampleSendMethodPromotion(Null.of(productPromotionPlan::getSampleSendMethod));
                    }
                    ttsRecordInfoVO.setCreateTime(ttsRecord.getCreateTime());
                    // 任务名称
                    AdminTask adminTask = adminTaskService.getById(ttsRecord.getUploadTaskId());
                    if (Objects.nonNull(adminTask)) {
                        ttsRecordInfoVO.setTaskName(adminTask.getTaskName());
                    }
                    // The dialogue status is read for each entry with the same request keys, so
                    // every entry shows the same value. The inner join requires a ws creator
                    // account row for this creator id.
                    Optional.ofNullable(wsChatMessageDialogueMapper.selectJoinOne(WsChatMessageDialogue.class,new MPJLambdaWrapper<WsChatMessageDialogue>()
                            .select(WsChatMessageDialogue::getChatMsgStatus)
                            .innerJoin(WsCreatorAccount.class,WsCreatorAccount::getCreatorAccount,WsChatMessageDialogue::getCreatorAccount)
                            .eq(WsChatMessageDialogue::getCreatorAccount,creatorBasicInfoRO.getCreatorAccount())
                                    .eq(WsCreatorAccount::getTtsCreatorId,creatorBasicInfoRO.getTtsCreatorId())
                            .last("LIMIT 1")))
                            .map(WsChatMessageDialogue::getChatMsgStatus).ifPresent(ttsRecordInfoVO::setWsSessionStatus);
                    ttsRecordInfos.add(ttsRecordInfoVO);
                }
                // 获取最新一条合作记录的客户地址信息
                Optional<TtsRecord> latestTtsRecord = ttsRecords.stream()
                        .max(Comparator.comparing(BaseEntity::getCreateTime));
                // The record with the latest createTime supplies the address, as in the account-id
                // path.
                latestTtsRecord.ifPresent(record -> {
                    creatorRelateInfoVO.setCreatorAddressCity(record.getCreatorAddressCity());
                    creatorRelateInfoVO.setCreatorAddressProvince(record.getCreatorAddressProvince());
                    creatorRelateInfoVO.setCreatorAddress(record.getCreatorAddress());
                    creatorRelateInfoVO.setCreatorAddressName(record.getCreatorAddressName());
                    creatorRelateInfoVO.setCreatorAddressTel(record.getCreatorAddressTel());
                    creatorRelateInfoVO.setCreatorAddressZipcode(record.getCreatorAddressZipcode());
                    creatorRelateInfoVO.setCreatorAddressOriginal(record.getCreatorAddressOriginal());
                });

                creatorRelateInfoVO.setTtsRecordInfos(ttsRecordInfos);
                // The owner is taken from index 0 of the list, which may not be the latest record
                // once others were appended.
                TtsRecord ttsRecord = ttsRecords.get(0);
                creatorRelateInfoVO.setOwner(Null.of(ttsRecord::getOwner));

            }

            //透传数据
            TtsRecord ttsRecord = ttsRecordService.getOne(new LambdaQueryWrapper<TtsRecord>()
                    .eq(TtsRecord::getCreatorAccount,creatorBasicInfoRO.getCreatorAccount())
                    .eq(TtsRecord::getTtsCreatorId, creatorBasicInfoRO.getTtsCreatorId())
                    .isNotNull(TtsRecord::getCreatorAccount)
                    .isNotNull(TtsRecord::getSendAccount)
                    .orderByDesc(TtsRecord::getCreateTime)
                    .last("LIMIT 1")
            );

            // The pass-through accounts come from the newest record for this creator account and
            // creator id that has both accounts set.
            if(Objects.nonNull(ttsRecord)) {
                creatorRelateInfoVO.setCreatorAccount(ttsRecord.getCreatorAccount());
                creatorRelateInfoVO.setSendAccount(ttsRecord.getSendAccount());

                WsChatMessageTask wsChatMessageTask = wsChatMessageTaskMapper.selectOne(new LambdaQueryWrapper<WsChatMessageTask>()
                        .eq(WsChatMessageTask::getCreatorAccount,ttsRecord.getCreatorAccount())
                        .eq(WsChatMessageTask::getSendAccount,ttsRecord.getSendAccount())
                        .orderByDesc(WsChatMessageTask::getCreateTime).last("LIMIT 1")
                );
                if(Objects.nonNull(wsChatMessageTask)){
                    creatorRelateInfoVO.setWsSendStatus(wsChatMessageTask.getStatus());
                }
            }

            //ycloud站内信会话状态
            Optional.ofNullable(wsChatMessageDialogueMapper.selectJoinOne(WsChatMessageDialogue.class,new MPJLambdaWrapper<WsChatMessageDialogue>()
                    .select(WsChatMessageDialogue::getChatMsgStatus)
                    .innerJoin(WsCreatorAccount.class, WsCreatorAccount::getCreatorAccount, WsChatMessageDialogue::getCreatorAccount)
                    .eq(WsChatMessageDialogue::getCreatorAccount, creatorBasicInfoRO.getCreatorAccount())
                    .eq(WsCreatorAccount::getTtsCreatorId,creatorBasicInfoRO.getTtsCreatorId())
                    .last("LIMIT 1"))).map(WsChatMessageDialogue::getChatMsgStatus).ifPresent(creatorRelateInfoVO::setWsSessionStatus);

        }
    }

    /**
     * 批量导入达人名称.
     *
     * @param file 文件.
     * @return {@link Long}.
     * @throws IOException ioexception.
     */
    @Override
    public Long batchUpload(MultipartFile file) throws IOException {
        // Only the end of the name is checked, so any name ending in xls or xlsx passes. The
        // original filename must be non-null.
        if (!file.getOriginalFilename().endsWith("xls") && !file.getOriginalFilename().endsWith("xlsx")) {
            throw new BaseException("您的文件格式不正确！仅允许导入xls或xlsx格式文件");
        }

        log.info("开始上传...");
        // 过滤编号
        log.info("过滤编号 生成...");
        // The current epoch milliseconds become the filter id. It is stamped on every row of this
        // upload and returned, and it is the value filter later joins on.
        Long filterId = System.currentTimeMillis();
        log.info("过滤编号：" + filterId);

        // Messages go into a set first, so a repeated message appears only once. They are then
        // joined into this buffer with <br/> between them.
        StringBuffer errorMsg = new StringBuffer();
        // 同一个错误不需要重复提示
        Set<String> errorMsgSet = new HashSet<>();

        // EasyExcel calls the listener once per data row and once after the last row. Valid rows
        // are buffered and written 1000 at a time, and the remainder is flushed at the end, so
        // memory stays bounded by one batch.
        EasyExcel.read(file.getInputStream(), CreatorFilterTemplate.class, new ReadListener<CreatorFilterTemplate>() {
            /**
             * 每隔1000条存储数据库，然后清理list ，方便内存回收
             */
            public static final int BATCH_COUNT = 1000;
            /**
             * 缓存的数据
             */
            private List<CreatorFilterTemplate> cachedDataList = ListUtils.newArrayListWithExpectedSize(BATCH_COUNT);

            @Override
            public void invoke(CreatorFilterTemplate creatorFilterTemplate, AnalysisContext analysisContext) {
                // A row with an empty handle adds an error naming the sheet row and column 3 (for
                // example, row index 4 gives row 5), and the row is left out of the batch. Other
                // rows are still buffered.
                boolean verifyFlag = true;
                //达人ID
                if (StringUtils.isEmpty(creatorFilterTemplate.getCreatorHandle())) {
                    errorMsgSet.add(StringUtils.plus("第",
                            String.valueOf(analysisContext.getCurrentRowNum() + 1),
                            "行第", "3", "列【", "达人ID", "】为空.提示：", "达人ID", "不能为空"));
                    verifyFlag = false;
                }
                if (verifyFlag) {
                    // At 1000 buffered rows the batch is saved and a new list replaces the old
                    // one, so saveData never sees more than 1000 rows.
                    cachedDataList.add(creatorFilterTemplate);
                    // 达到BATCH_COUNT了，需要去存储一次数据库，防止数据几万条的时候，占用内存
                    if (cachedDataList.size() >= BATCH_COUNT) {
                        saveData();
                        // 存储完成清理 list
                        cachedDataList = ListUtils.newArrayListWithExpectedSize(BATCH_COUNT);
                    }
                }
            }

            // Counts hasNext calls, which the listener uses to spot a sheet that holds only its
            // header.
            private int readRowCount = 0;

            // A count of exactly 1 is treated as a header-only file and records an error. The
            // final partial batch is saved either way.
            @Override
            public void doAfterAllAnalysed(AnalysisContext analysisContext) {
                //空文件判定  因为一开始默认要读一行到表头
                if (readRowCount == 1) {
                    errorMsgSet.add("上传的文件数据不能为空！请重新填写再上传");
                }
                // 提醒：这里的意思是结束的时候，把这个list最后的数据也存储到数据库
                saveData();
            }

            @Override
            public boolean hasNext(AnalysisContext context) {
                // Counts each call, then keeps the default decision on whether to continue.
                readRowCount++;
                return ReadListener.super.hasNext(context);
            }

            @Override
            public void onException(Exception e, AnalysisContext context) {
                // Conversion errors add a message with the row and column indexes that EasyExcel
                // reports. Every exception is then rethrown, which stops reading and skips the
                // collected-error report below. Batches already inserted stay, because batchUpload
                // has no transaction.
                log.error("解析失败，但是继续解析下一行:{}", e.getMessage());
                if (e instanceof ExcelDataConvertException) {
                    ExcelDataConvertException excelDataConvertException = (ExcelDataConvertException) e;
                    log.error("第{}行，第{}列解析异常，数据为:{}", excelDataConvertException.getRowIndex(),
                            excelDataConvertException.getColumnIndex(), excelDataConvertException.getCellData());
                    errorMsgSet.add(StringUtils.plus("第", String.valueOf(excelDataConvertException.getRowIndex()), "行，第",
                            String.valueOf(excelDataConvertException.getColumnIndex()), "列解析异常，数据为:{}",
                            String.valueOf(excelDataConvertException.getCellData())));
                }
                throw new BaseException(e.getMessage());
            }

            @Override
            public void invokeHead(Map<Integer, ReadCellData<?>> headMap, AnalysisContext context) {
                // The header must be exactly one column named 达人ID. Any extra, missing or renamed
                // column throws before the data rows are processed.
                List<String> collect = headMap.entrySet().stream()
                        .map(entry -> entry.getValue().getStringValue())
                        .collect(Collectors.toList());
                if (!areListsEqual(collect, List.of("达人ID"))) {
                    throw new BaseException("表头顺序不正确或表头名缺失");
                }
            }

            // Compares the lists in order using equals. Null lists or different sizes give false;
            // for example, a header row of 达人ID and 备注 fails on size.
            public boolean areListsEqual(List<String> list1, List<String> list2) {
                if (list1 == null || list2 == null || list1.size() != list2.size()) {
                    return false;
                }
                for (int i = 0; i < list1.size(); i++) {
                    if (!list1.get(i).equals(list2.get(i))) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * 加上存储数据库
             */
            private void saveData() {
                // Handles must be unique within one batch, and a repeat throws and aborts the
                // read; a duplicate split across two batches of 1000 is not caught here. Each row
                // is stamped with the filter id and the current user's id as its creator.
                List<AdminCreatorFilterData> creatorFilterDatas = new ArrayList<>();
                Set<String> creatorHandleSet = new HashSet<>();
                cachedDataList.forEach(creatorFilterTemplate -> {
                    if (creatorHandleSet.contains(creatorFilterTemplate.getCreatorHandle())) {
                        throw new BaseException("【达人handle：" + creatorFilterTemplate.getCreatorHandle() + "重复】请重新编辑上传");
                    }
                    creatorHandleSet.add(creatorFilterTemplate.getCreatorHandle());
                    AdminCreatorFilterData creatorFilterData = BeanCopyUtil.copyProperties(creatorFilterTemplate, AdminCreatorFilterData.class);
                    creatorFilterData.setFilterId(filterId);
                    creatorFilterData.setCreateBy(String.valueOf(SecurityUtils.getUserId()));
                    creatorFilterDatas.add(creatorFilterData);
                });
                // An empty batch skips the insert, for example the final flush after exactly 1000
                // rows.
                if (!creatorFilterDatas.isEmpty()) {
                    adminTaskCreatorMapper.insertBatchFilter(creatorFilterDatas);
                }
            }
        }).sheet().doRead();
        // A HashSet keeps no fixed order, so messages appear in no fixed order. For example, two
        // messages A and B become "A<br/>B" or "B<br/>A".
        if (errorMsgSet.size() > 0) {
            // 使用迭代器遍历Set，并在每次迭代时检查是否是第一个元素
            Iterator<String> it = errorMsgSet.iterator();
            boolean isFirst = true;
            while (it.hasNext()) {
                String currentError = it.next();
                if (!isFirst) {
                    errorMsg.append("<br/>");
                }
                errorMsg.append(currentError);
                isFirst = false;
            }
        }
        // Any collected error fails the call, even though valid batches were already inserted
        // under this filter id.
        if (errorMsg.length() > 0) {
            throw new BaseException(errorMsg.toString());
        }
        log.info("上传完成！");
        // Reached only when no error was collected; the caller passes this id on to filter.
        return filterId;
    }

    /**
     * Checks the suffix, header and non-emptiness first, then clears the user's previous failures,
     * then judges each batch of rows against the records' current status. The returned VO
     * accumulates counts and success rows across all batches.
     */
    @Override
    public CreatorReviewUploadVO creatorReviewBatchUpload(MultipartFile file,Long userId) throws IOException {
        Check.of("您的文件格式不正确！仅允许导入xls、xlsx、csv格式文件", (!file.getOriginalFilename().endsWith("xls") && !file.getOriginalFilename().endsWith("xlsx") && !file.getOriginalFilename().endsWith("csv")));
        Check.of("表头顺序不正确或表头名缺失", EasyExcelUtil.checkHead(file, CreatorReviewTemplate.class,"失败原因"));
        Check.of("上传的文件数据不能为空！请重新填写再上传", EasyExcelUtil.checkEmptyData(file,CreatorReviewTemplate.class));
        CreatorReviewUploadVO resultVO = new CreatorReviewUploadVO();
        // Expiring the key with 0 seconds removes rows left by any earlier upload, so the stored
        // list holds only this upload's failures.
        redisCache.expire(StringUtils.join("creator_review:failed_upload:", userId), 0);
        EasyExcel.read(file.getInputStream(), CreatorReviewTemplate.class, new BaseReadListener<CreatorReviewTemplate>(
                dataList -> {
                    // Rows whose record id has no record are dropped, and they are counted neither
                    // as successes nor as failures.
                    dataList = dataList.stream().filter(data -> Objects.nonNull(ttsRecordService.getById(data.getRecordId()))).collect(Collectors.toList());
                    // check receives the record's current status; rows for which it returns true
                    // are failures.
                    List<CreatorReviewTemplate> failList = dataList.stream().filter(data ->data.check(ttsRecordService.getOne(new LambdaQueryWrapper<TtsRecord>().eq(TtsRecord::getRecordId, data.getRecordId()).select(TtsRecord::getStatus)).getStatus())).collect(Collectors.toList());
                    // The remaining rows become review info through setData, which reads the
                    // record again. Membership in failList is decided by the template's equals.
                    List<CreatorReviewInfo> successList = dataList.stream().filter(data -> !failList.contains(data)).map(this::setData).collect(Collectors.toList());
                    // Failures are appended per batch to the user's list with a 24-hour expiry
                    // (3600 × 24 seconds), and getExportUploadFailedResult reads them back.
                    redisCache.rightPushToList(StringUtils.join("creator_review:failed_upload:", userId), failList, 3600L * 24, TimeUnit.SECONDS);
                    // Counts add up across batches; for example, batches with 3 and 2 successes
                    // give 5.
                    resultVO.setSuccessCount(CollectionUtils.isNotEmpty(successList)?resultVO.getSuccessCount()+successList.size():resultVO.getSuccessCount());
                    resultVO.setFailedCount(CollectionUtils.isNotEmpty(failList)?resultVO.getFailedCount()+failList.size():resultVO.getFailedCount());
                    resultVO.getCreatorReviewInfo().addAll(successList);
                })).sheet().doRead();
        // doRead returns only after every batch has run, so the VO already holds the totals for
        // the whole file.
        return resultVO;
    }

    /**
     * Partner twin of creatorReviewBatchUpload. It uses the partner template, its own Redis key
     * and the partner setData overload, with the same flow and counting rules.
     */
    @Override
    public CreatorReviewUploadFromPartnerVO creatorReviewBatchUploadFromPartner(MultipartFile file, Long userId) throws IOException {
        Check.of("您的文件格式不正确！仅允许导入xls、xlsx、csv格式文件", (!file.getOriginalFilename().endsWith("xls") && !file.getOriginalFilename().endsWith("xlsx") && !file.getOriginalFilename().endsWith("csv")));
        Check.of("表头顺序不正确或表头名缺失", EasyExcelUtil.checkHead(file, CreatorReviewFromPartnerTemplate.class,"失败原因"));
        Check.of("上传的文件数据不能为空！请重新填写再上传", EasyExcelUtil.checkEmptyData(file,CreatorReviewFromPartnerTemplate.class));
        CreatorReviewUploadFromPartnerVO resultVO = new CreatorReviewUploadFromPartnerVO();
        redisCache.expire(StringUtils.join("creator_review:failed_upload_from_partner:", userId), 0);
        EasyExcel.read(file.getInputStream(), CreatorReviewFromPartnerTemplate.class, new BaseReadListener<CreatorReviewFromPartnerTemplate>(
                dataList -> {
                    // Unknown record ids are dropped before the status check and are not counted.
                    dataList = dataList.stream().filter(data -> Objects.nonNull(ttsRecordService.getById(data.getRecordId()))).collect(Collectors.toList());
                    List<CreatorReviewFromPartnerTemplate> failList = dataList.stream().filter(data ->data.check(ttsRecordService.getOne(new LambdaQueryWrapper<TtsRecord>().eq(TtsRecord::getRecordId, data.getRecordId()).select(TtsRecord::getStatus)).getStatus())).collect(Collectors.toList());
                    List<CreatorReviewInfoFromPartner> successList = dataList.stream().filter(data -> !failList.contains(data)).map(this::setData).collect(Collectors.toList());
                    // Partner failures go to the separate from_partner key with the same 24-hour
                    // expiry.
                    redisCache.rightPushToList(StringUtils.join("creator_review:failed_upload_from_partner:", userId), failList, 3600L * 24, TimeUnit.SECONDS);
                    resultVO.setSuccessCount(CollectionUtils.isNotEmpty(successList)?resultVO.getSuccessCount()+successList.size():resultVO.getSuccessCount());
                    resultVO.setFailedCount(CollectionUtils.isNotEmpty(failList)?resultVO.getFailedCount()+failList.size():resultVO.getFailedCount());
                    resultVO.getCreatorReviewInfo().addAll(successList);
                })).sheet().doRead();
        return resultVO;
    }

    /**
     * Builds one review row from the stored record, its analysis data and its latest review log,
     * then turns the sheet's text choices into codes.
     */
    public CreatorReviewInfo setData(CreatorReviewTemplate creatorReviewTemplate){
        CreatorReviewInfo creatorReviewInfo = new CreatorReviewInfo();
        // The record is read without a null check; the upload listener only passes rows whose
        // record exists.
        TtsRecord ttsRecord = ttsRecordService.getById(creatorReviewTemplate.getRecordId());
        BeanCopyUtil.copyProperties(ttsRecord, creatorReviewInfo);
        // 粉丝量
        TTiktokAuthorParse tTiktokAuthorParse = tTiktokAuthorParseMapper.selectOne(Wrappers.<TTiktokAuthorParse>lambdaQuery()
                .eq(!Objects.equals(ttsRecord.getTtsCreatorId(),-1L), TTiktokAuthorParse::getTtsCreatorId, ttsRecord.getTtsCreatorId())
                .eq(Objects.equals(ttsRecord.getTtsCreatorId(),-1L), TTiktokAuthorParse::getAuthorHandle, ttsRecord.getCreatorHandle()));
        // The analysis query above filters by creator id, or by the record's handle when the id is
        // -1, because each eq clause applies only when its condition holds.
        Optional.ofNullable(tTiktokAuthorParse).map(TTiktokAuthorParse::getAuthorFans).ifPresent(creatorReviewInfo::setCreatorFans);
        Optional.ofNullable(tTiktokAuthorParse).map(TTiktokAuthorParse::getVideoTenAvgVv).ifPresent(creatorReviewInfo::setVideoTenAvgVv);
        // The latest log with review type 1, user type 1 and isInternalReview equal to the
        // DISABLED code supplies the log id and the attachment.
        RecordReviewLog recordReviewLog = recordReviewLogService.getOne(new LambdaQueryWrapper<RecordReviewLog>()
                .eq(RecordReviewLog::getRecordId,ttsRecord.getRecordId())
                .eq(RecordReviewLog::getReviewType, 1)
                .eq(RecordReviewLog::getUserType, 1)
                .eq(RecordReviewLog::getIsInternalReview,Status.DISABLED.getCode())
                .orderByDesc(RecordReviewLog::getCreateTime)
                .last("LIMIT 1")
        );
        Optional.ofNullable(recordReviewLog).map(RecordReviewLog::getId).ifPresent(creatorReviewInfo::setReviewLogId);
        Optional.ofNullable(recordReviewLog).map(RecordReviewLog::getAttachment).ifPresent(creatorReviewInfo::setAttachment);
        // Review text maps 待审核 to 0, 通过 to 1 and 不通过 to 2; any other text gives null.
        creatorReviewInfo.setReviewResult(Null.of(() -> Objects.equals(creatorReviewTemplate.getReviewResult(),"待审核")?0:Objects.equals(creatorReviewTemplate.getReviewResult(),"通过")?1:Objects.equals(creatorReviewTemplate.getReviewResult(),"不通过")?2:null));
        // Rejection type 达人原因 maps to 0 and 金额原因 maps to 1; anything else gives null.
        creatorReviewInfo.setRejectionType(Null.of(() -> Objects.equals(creatorReviewTemplate.getRejectionType(),"达人原因")?0:Objects.equals(creatorReviewTemplate.getRejectionType(),"金额原因")?1:null));
        creatorReviewInfo.setRejectionReason(Null.of(creatorReviewTemplate::getRejectionReason));
        creatorReviewInfo.setRejectionOtherReason(Null.of(creatorReviewTemplate::getRejectionOtherReason));
        // The bargain amount text is parsed as a BigDecimal, with "0" passed as the fallback. Text
        // that is not a number makes the constructor throw NumberFormatException.
        creatorReviewInfo.setBargainAmount(new BigDecimal(Null.of(creatorReviewTemplate::getBargainAmount,"0")));
        creatorReviewInfo.setRemark(Null.of(creatorReviewTemplate::getRemark));
        return creatorReviewInfo;
    }

    /**
     * Partner overload of setData. It differs by setting fans but not the ten-video average views.
     */
    public CreatorReviewInfoFromPartner setData(CreatorReviewFromPartnerTemplate creatorReviewTemplate){
        CreatorReviewInfoFromPartner creatorReviewInfo = new CreatorReviewInfoFromPartner();
        TtsRecord ttsRecord = ttsRecordService.getById(creatorReviewTemplate.getRecordId());
        BeanCopyUtil.copyProperties(ttsRecord, creatorReviewInfo);
        // 粉丝量
        TTiktokAuthorParse tTiktokAuthorParse = tTiktokAuthorParseMapper.selectOne(Wrappers.<TTiktokAuthorParse>lambdaQuery()
                .eq(!Objects.equals(ttsRecord.getTtsCreatorId(),-1L), TTiktokAuthorParse::getTtsCreatorId, ttsRecord.getTtsCreatorId())
                .eq(Objects.equals(ttsRecord.getTtsCreatorId(),-1L), TTiktokAuthorParse::getAuthorHandle, ttsRecord.getCreatorHandle()));
        Optional.ofNullable(tTiktokAuthorParse).map(TTiktokAuthorParse::getAuthorFans).ifPresent(creatorReviewInfo::setCreatorFans);
        RecordReviewLog recordReviewLog = recordReviewLogService.getOne(new LambdaQueryWrapper<RecordReviewLog>()
                .eq(RecordReviewLog::getRecordId,ttsRecord.getRecordId())
                .eq(RecordReviewLog::getReviewType, 1)
                .eq(RecordReviewLog::getUserType, 1)
                .eq(RecordReviewLog::getIsInternalReview,Status.DISABLED.getCode())
                .orderByDesc(RecordReviewLog::getCreateTime)
                .last("LIMIT 1")
        );
        Optional.ofNullable(recordReviewLog).map(RecordReviewLog::getId).ifPresent(creatorReviewInfo::setReviewLogId);
        Optional.ofNullable(recordReviewLog).map(RecordReviewLog::getAttachment).ifPresent(creatorReviewInfo::setAttachment);
        // Same text-to-code mapping as the internal setData: 待审核 gives 0, 通过 gives 1, 不通过 gives 2,
        // and anything else gives null.
        creatorReviewInfo.setReviewResult(Null.of(() -> Objects.equals(creatorReviewTemplate.getReviewResult(),"待审核")?0:Objects.equals(creatorReviewTemplate.getReviewResult(),"通过")?1:Objects.equals(creatorReviewTemplate.getReviewResult(),"不通过")?2:null));
        creatorReviewInfo.setRejectionType(Null.of(() -> Objects.equals(creatorReviewTemplate.getRejectionType(),"达人原因")?0:Objects.equals(creatorReviewTemplate.getRejectionType(),"金额原因")?1:null));
        creatorReviewInfo.setRejectionReason(Null.of(creatorReviewTemplate::getRejectionReason));
        creatorReviewInfo.setRejectionOtherReason(Null.of(creatorReviewTemplate::getRejectionOtherReason));
        // Same "0" fallback and BigDecimal parsing as the internal overload.
        creatorReviewInfo.setBargainAmount(new BigDecimal(Null.of(creatorReviewTemplate::getBargainAmount,"0")));
        creatorReviewInfo.setRemark(Null.of(creatorReviewTemplate::getRemark));
        return creatorReviewInfo;
    }

    /**
     * Returns the digits after the last slash when the URL ends in digits; for example,
     * "a/b/12345" gives "12345". A trailing slash or a non-digit ending gives an empty string.
     */
    private String getCreatorUid(String url) {
        Pattern pattern = Pattern.compile("/([0-9]+)$");
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return "";
    }

    /**
     * 过滤达人.
     *
     * @param creatorFilterDTO 请求表单.
     * @return 过滤后的达人结果.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<TtCreatorData> filter(CreatorFilterDTO creatorFilterDTO) {
        // 根据过滤编号过滤达人
        MPJLambdaWrapper<AdminCreatorFilterData> mpjLambdaWrapper = new MPJLambdaWrapper<AdminCreatorFilterData>()
                .selectAll(TtCreatorData.class)
                .innerJoin(TtCreatorData.class, TtCreatorData::getCreatorHandle, AdminCreatorFilterData::getCreatorHandle)
                .leftJoin(TTiktokAuthorParse.class, TTiktokAuthorParse::getTtsCreatorId, TtCreatorData::getTtsCreatorId)
                .eq(AdminCreatorFilterData::getFilterId, creatorFilterDTO.getFilterId())
                .ge(Objects.nonNull(creatorFilterDTO.getCreatorFans()), TTiktokAuthorParse::getAuthorFans, creatorFilterDTO.getCreatorFans())
                .ge(Objects.nonNull(creatorFilterDTO.getVideoTenAvgVv()), TTiktokAuthorParse::getVideoTenAvgVv, creatorFilterDTO.getVideoTenAvgVv())
                .ge(Objects.nonNull(creatorFilterDTO.getVideoTenMinVv()), TTiktokAuthorParse::getVideoTenMinVv, creatorFilterDTO.getVideoTenMinVv())
                .ge(Objects.nonNull(creatorFilterDTO.getEcvideoNumPerweek()), TTiktokAuthorParse::getEcvideoNumPerweek, creatorFilterDTO.getEcvideoNumPerweek())
                .ge(Objects.nonNull(creatorFilterDTO.getVideoNumPerweek()), TTiktokAuthorParse::getVideoNumPerweek, creatorFilterDTO.getVideoNumPerweek())
                .ge(Objects.nonNull(creatorFilterDTO.getEcvideoNumPer14d()), TTiktokAuthorParse::getEcvideoNumPer14d, creatorFilterDTO.getEcvideoNumPer14d())
                .ge(Objects.nonNull(creatorFilterDTO.getEcvideoNumPer30d()), TTiktokAuthorParse::getEcvideoNumPer30d, creatorFilterDTO.getEcvideoNumPer30d())
                .ge(Objects.nonNull(creatorFilterDTO.getEcvideoNumPer60d()), TTiktokAuthorParse::getEcvideoNumPer60d, creatorFilterDTO.getEcvideoNumPer60d())
                .ge(Objects.nonNull(creatorFilterDTO.getEcvideoNumPer90d()), TTiktokAuthorParse::getEcvideoNumPer90d, creatorFilterDTO.getEcvideoNumPer90d());

        // The 28-day GMV floor picks bands: 10000 or more keeps only "$10K+", 1000 to 9999 keeps
        // the top two, 100 to 999 the top three, and 0 to 99 all four. An exact-GMV condition is
        // added only when the floor is above its band's lower edge. For example, 5000 adds GMV ≥
        // 5000 plus the top two bands, while 1000 adds only the bands. Null or negative floors add
        // no GMV condition.
        if (Objects.nonNull(creatorFilterDTO.getCreatorGmv28d()) && creatorFilterDTO.getCreatorGmv28d() >= 10000L) {
            mpjLambdaWrapper.ge(!Objects.equals(creatorFilterDTO.getCreatorGmv28d(), 10000L), TtCreatorData::getCreatorGmv28d, creatorFilterDTO.getCreatorGmv28d());
            mpjLambdaWrapper.in(TtCreatorData::getCreatorGmvRange28d, "$10K+");
        } else if (Objects.nonNull(creatorFilterDTO.getCreatorGmv28d()) && creatorFilterDTO.getCreatorGmv28d() >= 1000L) {
            mpjLambdaWrapper.ge(!Objects.equals(creatorFilterDTO.getCreatorGmv28d(), 1000L), TtCreatorData::getCreatorGmv28d, creatorFilterDTO.getCreatorGmv28d());
            mpjLambdaWrapper.in(TtCreatorData::getCreatorGmvRange28d, "$1K-$10K", "$10K+");
        } else if (Objects.nonNull(creatorFilterDTO.getCreatorGmv28d()) && creatorFilterDTO.getCreatorGmv28d() >= 100L) {
            mpjLambdaWrapper.ge(!Objects.equals(creatorFilterDTO.getCreatorGmv28d(), 100L), TtCreatorData::getCreatorGmv28d, creatorFilterDTO.getCreatorGmv28d());
            mpjLambdaWrapper.in(TtCreatorData::getCreatorGmvRange28d, "$100-$1K", "$1K-$10K", "$10K+");
        } else if (Objects.nonNull(creatorFilterDTO.getCreatorGmv28d()) && creatorFilterDTO.getCreatorGmv28d() >= 0L) {
            mpjLambdaWrapper.ge(!Objects.equals(creatorFilterDTO.getCreatorGmv28d(), 0L), TtCreatorData::getCreatorGmv28d, creatorFilterDTO.getCreatorGmv28d());
            mpjLambdaWrapper.in(TtCreatorData::getCreatorGmvRange28d, "$0-$100", "$100-$1K", "$1K-$10K", "$10K+");
        }
        // Rows come from creator data joined to this upload's handles. The analysis table is
        // left-joined, so any analysis threshold drops a creator that has no analysis data,
        // because a NULL column fails >=.
        return creatorFilterDataMapper.selectJoinList(TtCreatorData.class, mpjLambdaWrapper);
    }

    /**
     * 查询达人待审核分页数据列表.
     *
     * @param creatorExaminePageRO 请求.
     * @return 结果.
     */
    @Override
    public List<CreatorExaminePageVO> pageList(CreatorExaminePageRO creatorExaminePageRO) {
        return ttsRecordMapper.selectCreatorExaminePage(creatorExaminePageRO);
    }

    @Override
    public List<CreatorReviewPageQueryVO> pageQuery(CreatorReviewPageQueryRO creatorReviewPageQueryRO) {
        return ttsRecordMapper.selectCreatorExaminePageFromPartner(creatorReviewPageQueryRO);
    }

    @Override
    public List<CreatorReviewTemplate> export(CreatorReviewExportRO creatorReviewExportRO) {
        // Export reuses pageList, copying the export request onto the page query, so the exported
        // rows match the listing filters.
        List<CreatorExaminePageVO> creatorExaminePageVOS = this.pageList(BeanCopyUtil.copyProperties(creatorReviewExportRO, CreatorExaminePageRO.class));
        List<CreatorReviewTemplate> excelDatas = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(creatorExaminePageVOS)) {
            creatorExaminePageVOS.forEach(creatorExaminePageVO -> {
                CreatorReviewTemplate creatorReviewTemplate = BeanCopyUtil.copyProperties(creatorExaminePageVO, CreatorReviewTemplate.class);
                // Up to three attachment keys, in the map's iteration order, fill the three
                // attachment columns. Keys beyond the third, and the map's values, are not
                // exported.
                Map<String, String> linkMap = recordReviewLogService.getPresignedUrlByReviewLogId(creatorExaminePageVO.getReviewLogId());
                Iterator<Map.Entry<String, String>> iterator = linkMap.entrySet().iterator();
                if (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    creatorReviewTemplate.setFirstAttachment(entry.getKey());
                }
                if (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    creatorReviewTemplate.setSecondAttachment(entry.getKey());
                }
                if (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    creatorReviewTemplate.setThirdAttachment(entry.getKey());
                }
                // Rejection columns are filled only for MERCHANT_REVIEW_FAILED rows. A seller
                // reason starting with 其他 exports as 其他, with the text after 其他- as the other
                // reason; for example, 其他-价格高 gives 其他 and 价格高. Any other reason exports unchanged
                // with an empty other reason.
                if (Objects.equals(creatorExaminePageVO.getStatus(), CooperationStateEnum.MERCHANT_REVIEW_FAILED.getCode())) {
                    if (StringUtils.isNotBlank(creatorExaminePageVO.getSellerReviewReason())) {
                        creatorReviewTemplate.setRejectionReason(!creatorExaminePageVO.getSellerReviewReason().matches("^其他.*") ? creatorExaminePageVO.getSellerReviewReason() : "其他");
                        creatorReviewTemplate.setRejectionOtherReason(creatorExaminePageVO.getSellerReviewReason().matches("^其他.*") ? creatorExaminePageVO.getSellerReviewReason().substring(creatorExaminePageVO.getSellerReviewReason().indexOf("其他-") + 3) : "");
                    }
                    // A rejection type equal to the ENABLED code exports as 金额原因 and one equal to
                    // the DISABLED code as 达人原因; anything else exports empty. A null bargain
                    // amount exports as an empty cell.
                    creatorReviewTemplate.setRejectionType(Objects.equals(creatorExaminePageVO.getRejectionType(), Status.ENABLED.getCode()) ? "金额原因" : Objects.equals(creatorExaminePageVO.getRejectionType(), Status.DISABLED.getCode()) ? "达人原因" : "");
                    // 达人返现金额
                    creatorReviewTemplate.setBargainAmount(Objects.nonNull(creatorExaminePageVO.getBargainAmount()) ? creatorExaminePageVO.getBargainAmount().toString() : "");
                }
                excelDatas.add(creatorReviewTemplate);
            });

        }
        return excelDatas;
    }

    @Override
    public List<CreatorReviewFromPartnerTemplate> exportFromPartner(CreatorReviewPageQueryRO creatorReviewPageQueryRO) {
        // The partner export passes the request straight to pageQuery, then fills attachments and
        // rejection columns by the same rules as export.
        List<CreatorReviewPageQueryVO> creatorExaminePageVOS = this.pageQuery(creatorReviewPageQueryRO);
        List<CreatorReviewFromPartnerTemplate> excelDatas = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(creatorExaminePageVOS)) {
            creatorExaminePageVOS.forEach(creatorExaminePageVO -> {
                CreatorReviewFromPartnerTemplate creatorReviewTemplate = BeanCopyUtil.copyProperties(creatorExaminePageVO, CreatorReviewFromPartnerTemplate.class);
                Map<String, String> linkMap = recordReviewLogService.getPresignedUrlByReviewLogId(creatorExaminePageVO.getReviewLogId());
                Iterator<Map.Entry<String, String>> iterator = linkMap.entrySet().iterator();
                if (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    creatorReviewTemplate.setFirstAttachment(entry.getKey());
                }
                if (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    creatorReviewTemplate.setSecondAttachment(entry.getKey());
                }
                if (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    creatorReviewTemplate.setThirdAttachment(entry.getKey());
                }
                // Same 其他 split as export; for example, 其他-样品 gives 其他 and 样品.
                if (Objects.equals(creatorExaminePageVO.getStatus(), CooperationStateEnum.MERCHANT_REVIEW_FAILED.getCode())) {
                    if (StringUtils.isNotBlank(creatorExaminePageVO.getSellerReviewReason())) {
                        creatorReviewTemplate.setRejectionReason(!creatorExaminePageVO.getSellerReviewReason().matches("^其他.*") ? creatorExaminePageVO.getSellerReviewReason() : "其他");
                        creatorReviewTemplate.setRejectionOtherReason(creatorExaminePageVO.getSellerReviewReason().matches("^其他.*") ? creatorExaminePageVO.getSellerReviewReason().substring(creatorExaminePageVO.getSellerReviewReason().indexOf("其他-") + 3) : "");
                    }
                    creatorReviewTemplate.setRejectionType(Objects.equals(creatorExaminePageVO.getRejectionType(), Status.ENABLED.getCode()) ? "金额原因" : Objects.equals(creatorExaminePageVO.getRejectionType(), Status.DISABLED.getCode())
                            ? "达人原因" : (""));
                    // 达人返现金额
                    creatorReviewTemplate.setBargainAmount(Objects.nonNull(creatorExaminePageVO.getBargainAmount()) ? creatorExaminePageVO.getBargainAmount().toString() : "");
                }
                excelDatas.add(creatorReviewTemplate);
            });

        }
        return excelDatas;
    }

    @Override
    public TtCreatorData getInfo(CreatorCheckRO creatorCheckRO) {
        // Each supplied identifier adds an equality filter. With none supplied the query has no
        // condition, and LIMIT 1 returns whichever row the database yields first. A null request
        // returns null.
        if(Objects.nonNull(creatorCheckRO)){
           return  ttCreatorDataMapper.selectOne(Wrappers.<TtCreatorData>lambdaQuery()
                   .eq(StringUtils.isNotEmpty(creatorCheckRO.getCreatorHandle()),TtCreatorData::getCreatorHandle,creatorCheckRO.getCreatorHandle())
                   .eq(StringUtils.isNotEmpty(creatorCheckRO.getCreatorUid()),TtCreatorData::getCreatorUid,creatorCheckRO.getCreatorUid())
                   .eq(Objects.nonNull(creatorCheckRO.getTtsCreatorId()),TtCreatorData::getTtsCreatorId,creatorCheckRO.getTtsCreatorId())
                   .last("limit 1")
           );
        }
        return null;
    }

    @Override
    public List<AdminCreatorFilterData> filter(Long filterId) {
        // Lists the raw uploaded rows stored under one filter id by batchUpload, without joining
        // any creator data.
        List<AdminCreatorFilterData> creatorFilterData = creatorFilterDataMapper.selectList(Wrappers.<AdminCreatorFilterData>lambdaQuery().eq(AdminCreatorFilterData::getFilterId, filterId));
        return creatorFilterData;
    }

    /**
     * 根据条件从es中获取达人信息.
     *
     * @param creatorSearchRO 请求.
     */
    @Override
    public TableDataInfo search(CreatorSearchRO creatorSearchRO) {
        // 创建SearchSourceBuilder
        SearchSourceBuilder searchSourceBuilder = new SearchSourceBuilder();
        // from is (pageNum - 1) × pageSize; for example, page 3 with size 20 starts at hit 40.
        // Both values must be non-null, and pageNum must be at least 1.
        searchSourceBuilder.from((creatorSearchRO.getPageNum() - 1) * creatorSearchRO.getPageSize()); // 设置分页
        searchSourceBuilder.size(creatorSearchRO.getPageSize());
        // 创建BoolQueryBuilder
        BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
        if (StringUtils.isNotEmpty(creatorSearchRO.getCreatorHandle())) {
            // The handle is matched anywhere in the field through a *handle* wildcard.
            boolQuery.must(QueryBuilders.wildcardQuery("creator_handle", "*" + creatorSearchRO.getCreatorHandle() + "*"));
        }
        if (StringUtils.isNotEmpty(creatorSearchRO.getCreatorUserName())) {
            boolQuery.must(QueryBuilders.matchPhraseQuery("creator_username", creatorSearchRO.getCreatorUserName()));
        }
        if (StringUtils.isNotEmpty(creatorSearchRO.getTtsCreatorLabel())) {
            boolQuery.must(QueryBuilders.matchPhraseQuery("tts_creator_label", creatorSearchRO.getTtsCreatorLabel()));
        }
        if (StringUtils.isNotEmpty(creatorSearchRO.getAuthorFans())) {
            // Fan ranges are "min-max" or "min", with 万 meaning ten thousand. For example, "1万-5万"
            // gives 10000 ≤ fans < 50000, and "10万" gives fans ≥ 100000. The part before 万 must be
            // an integer, because parseInt throws otherwise.
            String min =creatorSearchRO.getAuthorFans().split("-")[0];
            int minNum = 0;
            if (min.contains("万")) {
                minNum = Integer.parseInt(min.split("万")[0])*10000;
            } else {
                minNum = Integer.parseInt(min);
            }
            int maxNum = 0;
            if (creatorSearchRO.getAuthorFans().contains("-")) {
                String max = creatorSearchRO.getAuthorFans().split("-")[1];
                if (max.contains("万")) {
                    maxNum = Integer.parseInt(max.split("万")[0])*10000;
                } else {
                    maxNum = Integer.parseInt(max);
                }
                boolQuery.must(QueryBuilders.rangeQuery("author_fans").gte(minNum).lt(maxNum));
            } else {
                boolQuery.must(QueryBuilders.rangeQuery("author_fans").gte(minNum));
            }
        }
        if (StringUtils.isNotEmpty(creatorSearchRO.getCreatorTopFollowerAge())) {
            boolQuery.must(QueryBuilders.termQuery("creator_top_follower_age", creatorSearchRO.getCreatorTopFollowerAge()));
        }
        if (StringUtils.isNotEmpty(creatorSearchRO.getCreatorFollowerGender())) {
            boolQuery.must(QueryBuilders.termQuery("creator_follower_gender", creatorSearchRO.getCreatorFollowerGender()));
        }
        if (StringUtils.isNotEmpty(creatorSearchRO.getCreatorVideoMedViewCnt())) {
            // View ranges use the same form, with K meaning a thousand. For example, "1K-10K"
            // gives 1000 ≤ median views < 10000, and "100K" gives ≥ 100000.
            String min = creatorSearchRO.getCreatorVideoMedViewCnt().split("-")[0];
            int minNum = 0;
            if (min.contains("K")) {
                minNum = Integer.parseInt(min.split("K")[0])*1000;
            } else {
                minNum = Integer.parseInt(min);
            }
            int maxNum = 0;
            if (creatorSearchRO.getCreatorVideoMedViewCnt().contains("-")) {
                String max = creatorSearchRO.getCreatorVideoMedViewCnt().split("-")[1];
                if (max.contains("K")) {
                    maxNum = Integer.parseInt(max.split("K")[0])*1000;
                } else {
                    maxNum = Integer.parseInt(max);
                }
                boolQuery.must(QueryBuilders.rangeQuery("creator_video_med_view_cnt").gte(minNum).lt(maxNum));
            } else {
                boolQuery.must(QueryBuilders.rangeQuery("creator_video_med_view_cnt").gte(minNum));
            }
        }
        if (StringUtils.isNotEmpty(creatorSearchRO.getCreatorUnitsSoldRange())) {
            boolQuery.must(QueryBuilders.termQuery("creator_units_sold_range", creatorSearchRO.getCreatorUnitsSoldRange()));
        }
        if (StringUtils.isNotEmpty(creatorSearchRO.getCreatorGmvRange28d())) {
            boolQuery.must(QueryBuilders.termQuery("creator_gmv_range_28d", creatorSearchRO.getCreatorGmvRange28d()));
        }
        // Only the value "email" adds a condition, which requires the email field to exist.
        if (Objects.equals(creatorSearchRO.getContract(), "email")) {
            boolQuery.must(QueryBuilders.existsQuery(creatorSearchRO.getContract()));
        }
        if (CollectionUtils.isNotEmpty(creatorSearchRO.getTtsCreatorIds())) {
            // Creator ids go into a filter clause, which restricts hits without affecting scoring.
            boolQuery.filter(QueryBuilders.termsQuery("tts_creator_id", creatorSearchRO.getTtsCreatorIds()));
        }
        // 将BoolQueryBuilder设置到searchSourceBuilder中
        searchSourceBuilder.query(boolQuery);

        // Sorting is always descending, on the requested field name as given or on author_fans by
        // default.
        searchSourceBuilder.sort(StringUtils.isNotEmpty(creatorSearchRO.getOrderBy()) ? creatorSearchRO.getOrderBy() : "author_fans",SortOrder.DESC);

        return elasticsearchService.pageSearch("tt_creator_data", searchSourceBuilder,CreatorSearchDTO.class);
    }

    /**
     * 获取导出上传失败结果.
     *
     * @param userId user id
     */
    @Override
    public List<CreatorReviewTemplate> getExportUploadFailedResult(Long userId) {
        // Returns the rows the user's last review upload marked as failed. The list is empty once
        // the 24-hour expiry passes or a new upload clears it.
        return redisCache.getCacheList(StringUtils.join("creator_review:failed_upload:", userId));
    }

    @Override
    public List<CreatorReviewFromPartnerTemplate> getExportUploadFailedResultFromPartner(Long userId) {
        // Partner counterpart that reads the from_partner key.
        return redisCache.getCacheList(StringUtils.join("creator_review:failed_upload_from_partner:", userId));
    }

    /**
     * 确认上传（达人审核）.
     *
     * @param uploadRO 请求.
     * @return 返回结果.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public R<CreatorReviewConfirmUploadVO> confirmUpload(CreatorReviewConfirmUploadRO uploadRO) {
        CreatorReviewConfirmUploadVO creatorReviewConfirmUploadVO = new CreatorReviewConfirmUploadVO();
        // Every row is checked before anything changes. If any row has an error reason, no record
        // is touched, and the whole list is returned with the last error reason found.
        List<CreatorReviewConfirmUploadInfo> dataList = uploadRO.getCreatorReviewConfirmUploadInfos();
        // 判定状态
        boolean resultStatus = true;
        // 错误原因
        String errorReason = null;
        for (CreatorReviewConfirmUploadInfo item : dataList) {
            item.check();
            if (Objects.nonNull(item.getErrorReason())) {
                resultStatus = false;
                errorReason = item.getErrorReason();
            }
        }
        if (!resultStatus) {
            creatorReviewConfirmUploadVO.setCreatorReviewConfirmUploadInfos(dataList);
            return R.fail(creatorReviewConfirmUploadVO,errorReason);
        }
        for (CreatorReviewConfirmUploadInfo item : dataList) {
            // Rows whose review result equals the DISABLED code are skipped. Other rows get the
            // ENABLED code as status for result 1 and the DISABLED code for result 2, then move to
            // WAIT_MERCHANT_REVIEW through statusFlow with the stored record and the updater.
            if (!Status.DISABLED.getCode().equals(item.getReviewResult())) {
                // 待审核 --> 待商家审核
                item.setStatus(Null.of(() -> Objects.equals(item.getReviewResult(), 1) ? Status.ENABLED.getCode() : Objects.equals(item.getReviewResult(), 2) ? Status.DISABLED.getCode() : null));
                TtsRecord ttsRecord = ttsRecordService.statusFlow(CooperationStateEnum.WAIT_MERCHANT_REVIEW, true, BeanCopyUtil.copyProperties(item, TtsRecord.class),
                        ttsRecordService.getById(item.getRecordId()), uploadRO.getUpdateBy());
                ttsRecordService.updateTtsRecord(ttsRecord);
            }
        }
        // 筛选审核不通过的数据做数据层面的持久化
        dataList = dataList.stream().filter(item -> Objects.equals(item.getReviewResult(),2)).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(dataList)) {
            List<RecordReviewLog> recordReviewLogs = BeanCopyUtil.copyListPorperties(dataList, RecordReviewLog.class);
            recordReviewLogs.forEach(recordReviewLog -> {
                recordReviewLog.setCreateBy(String.valueOf(uploadRO.getUpdateBy()));
            });
            if (CollectionUtils.isNotEmpty(recordReviewLogs)) {
                recordReviewLogService.batchInsert(recordReviewLogs);
            }
        }
        return R.ok();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public R<CreatorReviewConfirmUploadFromPartnerVO> confirmUploadFromPartner(CreatorReviewConfirmUploadFromPartnerRO uploadRO) {
        // Same check-then-apply flow as confirmUpload, using partner rows and the same status and
        // log rules.
        CreatorReviewConfirmUploadFromPartnerVO creatorReviewConfirmUploadVO = new CreatorReviewConfirmUploadFromPartnerVO();
        List<CreatorReviewConfirmUploadInfoFromPartner> dataList = uploadRO.getCreatorReviewConfirmUploadInfos();
        // 判定状态
        boolean resultStatus = true;
        // 错误原因
        String errorReason = null;
        for (CreatorReviewConfirmUploadInfoFromPartner item : dataList) {
            item.check();
            if (Objects.nonNull(item.getErrorReason())) {
                resultStatus = false;
                errorReason = item.getErrorReason();
            }
        }
        if (!resultStatus) {
            creatorReviewConfirmUploadVO.setCreatorReviewConfirmUploadInfos(dataList);
            return R.fail(creatorReviewConfirmUploadVO,errorReason);
        }
        for (CreatorReviewConfirmUploadInfoFromPartner item : dataList) {
            if (!Status.DISABLED.getCode().equals(item.getReviewResult())) {
                // 待审核 --> 待商家审核
                item.setStatus(Null.of(() -> Objects.equals(item.getReviewResult(), 1) ? Status.ENABLED.getCode() : Objects.equals(item.getReviewResult(), 2) ? Status.DISABLED.getCode() : null));
                TtsRecord ttsRecord = ttsRecordService.statusFlow(CooperationStateEnum.WAIT_MERCHANT_REVIEW, true, BeanCopyUtil.copyProperties(item, TtsRecord.class),
                        ttsRecordService.getById(item.getRecordId()), uploadRO.getUpdateBy());
                ttsRecordService.updateTtsRecord(ttsRecord);
            }
        }
        // 筛选审核不通过的数据做数据层面的持久化
        dataList = dataList.stream().filter(item -> Objects.equals(item.getReviewResult(),2)).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(dataList)) {
            List<RecordReviewLog> recordReviewLogs = BeanCopyUtil.copyListPorperties(dataList, RecordReviewLog.class);
            recordReviewLogs.forEach(recordReviewLog -> {
                recordReviewLog.setCreateBy(String.valueOf(uploadRO.getUpdateBy()));
            });
            if (CollectionUtils.isNotEmpty(recordReviewLogs)) {
                recordReviewLogService.batchInsert(recordReviewLogs);
            }
        }
        return R.ok();
    }
}
