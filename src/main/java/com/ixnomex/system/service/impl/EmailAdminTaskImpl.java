/*
 * Lets a logged-in seller manage email promotion tasks. It offers paged lookups of bound promotion
 * plans, push templates, sending mailboxes and existing tasks, each scoped by the current login id
 * and seller profile, and it can stop a task. Creating a task takes two calls in order. First
 * batchUploadEmailTask parses an Excel sheet, checks each row and stages good and bad rows in
 * Redis lists keyed by user and a newly generated task id. Then confirmUploadEmailTask reads the
 * staged good rows back in chunks, can drop addresses already used for the same plan,
 * batch-inserts them and saves the task row. Staged keys live 43200 seconds (12 hours), and a new
 * upload expires the lists of the user's previous upload.
 */
package com.ixnomex.system.service.impl;

import cn.dev33.satoken.stp.StpUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.metadata.data.CellData;
import com.alibaba.excel.metadata.data.ReadCellData;
import com.alibaba.excel.read.listener.ReadListener;
import com.alibaba.excel.util.ListUtils;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.ixnomex.common.core.domain.R;
import com.ixnomex.common.core.domain.template.EmailTaskNotesTemplate;
import com.ixnomex.common.core.redis.RedisCache;
import com.ixnomex.common.enums.Status;
import com.ixnomex.common.exception.base.CustomRuntimeException;
import com.ixnomex.common.utils.BeanCopyUtil;
import com.ixnomex.common.utils.SellerProfileUtil;
import com.ixnomex.common.utils.StringUtils;
import com.ixnomex.system.domain.EmailAdminTask;
import com.ixnomex.system.domain.EmailPushTemplate;
import com.ixnomex.system.domain.ProductPromotionPlan;
import com.ixnomex.system.domain.SellersProfilesPromotionPlanBind;
import com.ixnomex.system.domain.TtCreatorData;
import com.ixnomex.system.domain.dto.EmailAdminTaskCreatorPageDTO;
import com.ixnomex.system.domain.ro.EmailAdminTaskRO;
import com.ixnomex.system.domain.vo.EmailAccountInfoVO;
import com.ixnomex.system.domain.vo.EmailAdminTaskCreatorVO;
import com.ixnomex.system.domain.vo.EmailAdminTaskUploadVO;
import com.ixnomex.system.domain.vo.EmailTaskInfoVO;
import com.ixnomex.system.mapper.EmailAccountMapper;
import com.ixnomex.system.mapper.EmailAdminTaskCreatorMapper;
import com.ixnomex.system.mapper.EmailAdminTaskMapper;
import com.ixnomex.system.mapper.EmailPushTemplateMapper;
import com.ixnomex.system.mapper.ProductPromotionPlanMapper;
import com.ixnomex.system.mapper.SellersProfilesPromotionPlanBindMapper;
import com.ixnomex.system.mapper.TtCreatorDataMapper;
import com.ixnomex.system.service.IEmailAdminTaskService;

import java.io.IOException;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.ibatis.session.ExecutorType;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * Spring service bean; its mappers, the batch-capable SqlSessionFactory and the Redis cache are
 * injected, and all user scoping comes from StpUtil login ids and SellerProfileUtil.
 */
@Service
public class EmailAdminTaskImpl implements IEmailAdminTaskService {
    private static final Logger log = LoggerFactory.getLogger(EmailAdminTaskImpl.class);
    @Autowired
    SellersProfilesPromotionPlanBindMapper promotionPlanBindMapper;

    @Autowired
    ProductPromotionPlanMapper planMapper;
    @Autowired
    EmailPushTemplateMapper pushTemplateMapper;
    @Autowired
    private EmailAccountMapper mailAccountMapper;
    @Autowired
    private TtCreatorDataMapper creatorDataMapper;
    @Autowired
    EmailAdminTaskMapper adminTaskMapper;
    @Autowired
    EmailAdminTaskCreatorMapper taskCreatorMapper;
    /**
     * Used only to open a separate BATCH executor session for bulk inserts of task creators.
     */
    @Autowired
    private SqlSessionFactory sqlSessionFactory;
    /**
     * Holds the task id of each user's latest upload and the per-task success and failed staging
     * lists between upload and confirm.
     */
    @Autowired
    private RedisCache redisCache;

    /**
     * The service's own interface is injected so that the history lookup in
     * batchInsertEmailTaskCreator goes through the Spring bean rather than a direct call on this
     * instance.
     */
    @Autowired
    private IEmailAdminTaskService emailAdminTaskService;

    @Override
    public R pagePromotionPlan(Integer current, Integer pageSize, String promotionPlanName) {
        // Plan ids come from the bind rows of the current seller profile; only the plan id column
        // is read.
        List<SellersProfilesPromotionPlanBind> planBindList = promotionPlanBindMapper.selectList(new LambdaQueryWrapper<SellersProfilesPromotionPlanBind>()
                .select(SellersProfilesPromotionPlanBind::getPromotionPlanId)
                .eq(SellersProfilesPromotionPlanBind::getSellerProfileId, SellerProfileUtil.getId()));
        List<Long> promotionPlanIdList = planBindList.stream()
                .map(SellersProfilesPromotionPlanBind::getPromotionPlanId)
                .collect(Collectors.toList());
        // When the seller profile has no bound plans, there is nothing to filter by,
        // so an empty page is returned.
        if (CollectionUtils.isNotEmpty(promotionPlanIdList)){
            Page<ProductPromotionPlan> page = new Page<>(current, pageSize);
            // The page holds only id and plan name, limited to the bound plan ids; with no name
            // given every bound plan is listed.
            LambdaQueryWrapper<ProductPromotionPlan> promotionPlanWrapper = Wrappers.lambdaQuery(ProductPromotionPlan.class)
                    .select(ProductPromotionPlan::getId, ProductPromotionPlan::getPromotionPlanName)
                    .in(ProductPromotionPlan::getId, promotionPlanIdList);
            // A null or empty name adds no filter; otherwise the name is matched as a LIKE
            // substring.
            if (promotionPlanName != null && !promotionPlanName.isEmpty()) {
                promotionPlanWrapper.like(ProductPromotionPlan::getPromotionPlanName, promotionPlanName);
            }
            return R.ok(planMapper.selectPage(page, promotionPlanWrapper));
        } else {
            return R.ok(new Page<>());
        }
    }

    @Override
    public R pagePushTemplate(Integer current, Integer pageSize, String pushTemplateName) {
        Page<EmailPushTemplate> page = new Page<>(current, pageSize);
        // Only templates with delMark 1, created by the current login and in the current seller
        // profile, are listed, with id and name only.
        LambdaQueryWrapper<EmailPushTemplate> pushTemplateWrapper = Wrappers.lambdaQuery(EmailPushTemplate.class)
                .select(EmailPushTemplate::getId, EmailPushTemplate::getTemplateName)
                .eq(EmailPushTemplate::getDelMark, 1)
                .eq(EmailPushTemplate::getCreateBy, StpUtil.getLoginIdAsString())
                .eq(EmailPushTemplate::getSellerProfileId, SellerProfileUtil.getId());
        if (pushTemplateName != null && !pushTemplateName.isEmpty()) {
            pushTemplateWrapper.like(EmailPushTemplate::getTemplateName, pushTemplateName);
        }
        return R.ok(pushTemplateMapper.selectPage(page, pushTemplateWrapper));
    }

    @Override
    public R pagePushEmail(Integer current, Integer pageSize, String emailName) {
        Page<EmailAccountInfoVO> page = new Page<>(current, pageSize);
        // Lists only mailboxes with emailStatus 1 and userAuthStatus 1 that belong to the current
        // login and seller profile.
        LambdaQueryWrapper<EmailAccountInfoVO> emailAccountWrapper = Wrappers.lambdaQuery(EmailAccountInfoVO.class)
                .select(EmailAccountInfoVO::getId, EmailAccountInfoVO::getEmailName)
                .eq(EmailAccountInfoVO::getEmailStatus, 1)
                .eq(EmailAccountInfoVO::getUserAuthStatus, 1)
                .eq(EmailAccountInfoVO::getCreateBy, StpUtil.getLoginIdAsString())
                .eq(EmailAccountInfoVO::getSellerProfileId, SellerProfileUtil.getId());
        if (emailName != null && !emailName.isEmpty()) {
            emailAccountWrapper.like(EmailAccountInfoVO::getEmailName, emailName);
        }
        return R.ok(mailAccountMapper.selectPage(page, emailAccountWrapper));
    }

    @Override
    public R getTodayRemainingCount(List<Long> emailIdList) {
        // The sum is computed by the mapper for the given ids and the current login; a null result
        // is reported as 0.
        Integer remainingCount = mailAccountMapper.getTodayRemainingCount(emailIdList, StpUtil.getLoginIdAsString());
        return R.ok(remainingCount != null ? remainingCount : 0);
    }

    @Override
    public R pageEmailAdminTask(Integer current, Integer pageSize, List<String> itemNameList, Integer taskStatus) {
        // Item-name and status filtering happen in the mapper SQL; this method only adds the
        // seller profile and login scope.
        return R.ok(adminTaskMapper.pageEmailAdminTask(new Page<>(current, pageSize), SellerProfileUtil.getId(),
                StpUtil.getLoginIdAsString(), itemNameList, taskStatus));
    }

    /**
     * <pre>停止推广任务，需要当前任务是未执行或执行中并且没有超过任务执行的时间范围可以操作</pre>
     * @param taskId
     * @return 更新的行数
     */
    @Override
    public R stopPromotionTask(Long taskId) {
        String userId = StpUtil.getLoginIdAsString();
        // Loads only status and scheduled time, and only for a task in status 0 or 1 owned by this
        // user and seller profile; any other case yields null and ends at the final error.
        EmailAdminTask emailAdminTask = adminTaskMapper.selectOne(Wrappers.<EmailAdminTask>lambdaQuery()
                .select(EmailAdminTask::getTaskStatus, EmailAdminTask::getScheduledSendTime)
                .in(EmailAdminTask::getTaskStatus, 0, 1)
                .eq(EmailAdminTask::getCreateBy, userId)
                .eq(EmailAdminTask::getSellerProfileId, SellerProfileUtil.getId())
                .eq(EmailAdminTask::getId, taskId));
        if (ObjectUtil.isNotNull(emailAdminTask)
                && ObjectUtil.isNotNull(emailAdminTask.getTaskStatus())
                && ObjectUtil.isNotNull(emailAdminTask.getScheduledSendTime())) {
            // A task in status 0 is set to status 3 straight away, with no time check.
            if (emailAdminTask.getTaskStatus() == 0) {
                // The update repeats the status and ownership conditions, so if the task left
                // status 0 or 1 in the meantime no row matches and the returned count is 0.
                return R.ok(adminTaskMapper.update(null, new LambdaUpdateWrapper<EmailAdminTask>()
                        .set(EmailAdminTask::getTaskStatus, 3)
                        .in(EmailAdminTask::getTaskStatus, 0, 1)
                        .eq(EmailAdminTask::getCreateBy, userId)
                        .eq(EmailAdminTask::getSellerProfileId, SellerProfileUtil.getId())
                        .eq(EmailAdminTask::getId, taskId)));
            } else {
                // 获取当前时间
                LocalTime endTime = LocalTime.of(23, 59, 59);
                LocalTime currentTime = LocalTime.now();
                try {
                    // The scheduled time must be HH:mm:ss; for example scheduled 20:00:00 and now
                    // 15:30 means the start is not before now, so the task is stopped, while now
                    // 20:30 means sending has begun and the stop is refused.
                    LocalTime parsedStartTime = LocalTime.parse(emailAdminTask.getScheduledSendTime(), DateTimeFormatter.ofPattern("HH:mm:ss"));
                    // 检查当前时间是否在指定的时间范围内
                    if ((parsedStartTime.isBefore(currentTime) || parsedStartTime.isAfter(endTime))) {
                        throw new CustomRuntimeException(400, "处于任务执行时间段不可停止任务!");
                    } else {
                        return R.ok(adminTaskMapper.update(null, new LambdaUpdateWrapper<EmailAdminTask>()
                                .set(EmailAdminTask::getTaskStatus, 3)
                                .in(EmailAdminTask::getTaskStatus, 0, 1)
                                .eq(EmailAdminTask::getCreateBy, userId)
                                .eq(EmailAdminTask::getSellerProfileId, SellerProfileUtil.getId())
                                .eq(EmailAdminTask::getId, taskId)));
                    }
                } catch (DateTimeParseException e) {
                    // A badly formatted scheduled time is reported as a 400 error with the
                    // parser's message.
                    throw new CustomRuntimeException(400, "当前邮箱发信时间格式不正确" + e.getMessage());
                }
            }
        }
        // Reached when no matching task was found or its status or scheduled time is null.
        throw new CustomRuntimeException(400, "当前邮箱ID有误");
    }

    @Override
    public EmailAdminTaskUploadVO batchUploadEmailTask(MultipartFile file) throws IOException {
        // The new id names this upload's Redis lists, is returned to the client, and comes back as
        // the task id in confirmUploadEmailTask.
        long taskId = IdWorker.getId();
        long userId = StpUtil.getLoginIdAsLong();
        // Keys combine user and task id, so each user's uploads are staged apart from other
        // users'.
        String successEmailTask = "email:task:success:" + userId + ":" + taskId;
        String failedEmailTask = "email:task:failed:" + userId + ":" + taskId;
        //-----------------------------------------------------
        //清除上次redis中的记录
        String taskKey = "email:task:id:" + userId;
        // The key stores the task id of this user's previous upload; expiring its two lists with 0
        // removes that upload's staged rows before the new one begins.
        Long previousTaskId = (Long) redisCache.getCacheObject(taskKey);
        if (previousTaskId != null) {
            redisCache.expire("email:task:success:" + userId + ":" + previousTaskId, 0L);
            redisCache.expire("email:task:failed:" + userId + ":" + previousTaskId, 0L);
        }
        // 记录本次taskId
        redisCache.setCacheObject("email:task:id:" + userId, taskId, 43200, TimeUnit.SECONDS);
        //-----------------------------------------------------

        log.info("开始上传...");
        String originalFilename = file.getOriginalFilename();

        // Only the file name suffix is checked, and it is case-sensitive.
        if (!(originalFilename.endsWith("xls") || originalFilename.endsWith("xlsx"))) {
            throw new CustomRuntimeException(400, "您的文件格式不正确！仅允许导入xls或xlsx格式文件");
        }
        // A first full synchronous read only counts rows; the stream is opened again for the real
        // read, so for example a sheet of 10001 rows is rejected before any row is staged.
        int size = EasyExcel.read(file.getInputStream()).sheet().doReadSync().size();
        if (size > 10000) {
            throw new CustomRuntimeException(400, "上传的文件数据不能超过10000条！请重新填写再上传");
        }
        final int chunkSize = 3500;
        List<EmailTaskNotesTemplate> successEmailTaskList = ListUtils.newArrayListWithExpectedSize(chunkSize);
        List<EmailTaskNotesTemplate> failedEmailTaskList = ListUtils.newArrayListWithExpectedSize(chunkSize);
        // Holds every handle seen so far in this file, whether or not its row passed validation.
        Set<String> creatorHandleSet = new HashSet<>();
        EasyExcel.read(file.getInputStream(),
                EmailTaskNotesTemplate.class,
                new ReadListener<EmailTaskNotesTemplate>() {
                    // Counts hasNext calls, which feeds the empty-file check after analysis.
                    int readRowCount = 0;

                    @Override
                    public void invoke(EmailTaskNotesTemplate emailAdminTask, AnalysisContext analysisContext) {
                        try {
                            // The first row with a handle is kept; each later row with the same
                            // handle goes to the failed list without being validated.
                            if (!creatorHandleSet.add(emailAdminTask.getCreatorHandle())) {
                                // 重复上传的直接报错，不重复上传
                                emailAdminTask.setErrorInfo("重复上传订单");
                                redisCache.setOpsForListValue(failedEmailTask, emailAdminTask, 43200L);
                                return;
                            }
                            // validate reports a bad row by throwing IllegalArgumentException,
                            // which the catch below turns into a failed-list entry.
                            emailAdminTask.validate();
                            // 赋予任务id
                            emailAdminTask.setTaskId(taskId);
                            successEmailTaskList.add(emailAdminTask);
                            // Flushes each time the buffer reaches 3500 rows, for example on the
                            // 3500th and 7000th valid rows.
                            if (successEmailTaskList.size() % chunkSize == 0) {
                                validateDataExistence();
                            }
                        } catch (IllegalArgumentException ex) {
                            //记录错误信息并跳过当前条目
                            emailAdminTask.setErrorInfo(ex.getMessage());
                            redisCache.setOpsForListValue(failedEmailTask, emailAdminTask, 43200L);
                        }
                    }

                    @Override
                    public void doAfterAllAnalysed(AnalysisContext analysisContext) {
                        // The upload is rejected as empty when hasNext was called exactly once.
                        if (readRowCount == 1) {
                            throw new CustomRuntimeException(400, "上传的文件数据不能为空！请重新填写再上传");
                        }
                        // Flushes the rows left after the last full chunk; with 8000 valid rows
                        // the flushes happen at 3500 and 7000, and the last 500 are flushed here.
                        if (CollectionUtils.isNotEmpty(successEmailTaskList)) {
                            validateDataExistence();
                        }
                    }

                    @Override
                    public boolean hasNext(AnalysisContext context) {
                        readRowCount++;
                        // Only counts the call; the default decides whether reading goes on.
                        return ReadListener.super.hasNext(context);
                    }

                    @Override
                    public void onException(Exception exception, AnalysisContext context) {
                        // A wrong header (from invokeHead) ends the read.
                        if (exception instanceof CustomRuntimeException) {
                            // Rethrowing stops the whole read, so nothing more is staged for this
                            // file.
                            throw (CustomRuntimeException) exception;
                        }
                        // A row's failure is logged with its row index and stored in the same failed
                        // list as rows that failed validation, so the exported failure result
                        // covers both.
                        int rowIndex = context.readRowHolder().getRowIndex();
                        String errorInfo = StringUtils.plus("解析失败，行号:", String.valueOf(rowIndex), "错误信息:", exception.getMessage());
                        log.error(errorInfo);
                        // 处理错误情况
                        EmailAdminTaskCreatorVO emailTask = new EmailAdminTaskCreatorVO(errorInfo);
                        redisCache.setOpsForListValue(failedEmailTask, emailTask, 43200L);
                    }

                    @Override
                    public void invokeHead(Map<Integer, ReadCellData<?>> headMap, AnalysisContext context) {
                        // Header texts are taken in the map's iteration order and compared with
                        // the three expected column names.
                        List<String> collect = headMap.values().stream().map(CellData::getStringValue).collect(Collectors.toList());
                        if (
                                !areListsEqual(collect,
                                        Arrays.asList("达人handle", "达人邮箱地址", "备注"))
                        ) {
                            throw new CustomRuntimeException(400, "表头顺序不正确或表头名缺失");
                        }
                    }

                    // Fills in creator ids for the buffered rows, appends them to the Redis
                    // success list and empties the buffer.
                    public void validateDataExistence() {
                        if (CollectionUtils.isEmpty(successEmailTaskList)) {
                            return;
                        }
                        // 收集需要查询达人ID的handle
                        List<String> handles = successEmailTaskList.stream()
                                .map(EmailTaskNotesTemplate::getCreatorHandle)
                                .collect(Collectors.toList());
                        // Only creator records whose handle status is the enabled code are used,
                        // oldest last update first.
                        List<TtCreatorData> ttsCreatorIdList = creatorDataMapper.selectList(
                                new LambdaQueryWrapper<TtCreatorData>()
                                        .select(TtCreatorData::getTtsCreatorId, TtCreatorData::getCreatorHandle)
                                        .eq(TtCreatorData::getHandleStatus, Status.ENABLED.getCode())
                                        .in(TtCreatorData::getCreatorHandle, handles)
                                        .orderByAsc(TtCreatorData::getLastUpdateTime)
                        );

                        // For a handle with several records the merge keeps the first, so the
                        // record with the earliest last update time wins.
                        Map<String, Long> handleToCreatorDataMap = ttsCreatorIdList.stream()
                                .collect(Collectors.toMap(TtCreatorData::getCreatorHandle,
                                        TtCreatorData::getTtsCreatorId,
                                        (existingValue, newValue) -> existingValue));

                        // A handle with no enabled record gets -1 as its creator id.
                        successEmailTaskList.forEach(taskCreator ->
                                taskCreator.setTtsCreatorId(handleToCreatorDataMap.getOrDefault(taskCreator.getCreatorHandle(), -1L)));
                        //存入缓存
                        if (CollectionUtils.isNotEmpty(successEmailTaskList)) {
                            // Clearing after the push keeps a later flush from staging the same
                            // rows a second time.
                            redisCache.setOpsForListValues(successEmailTask, successEmailTaskList, 43200L);
                            successEmailTaskList.clear();
                        }
                        if (CollectionUtils.isNotEmpty(failedEmailTaskList)) {
                            redisCache.setOpsForListValues(failedEmailTask, failedEmailTaskList, 43200L);
                        }
                    }

                    // Compares element by element only up to the shorter list's length, so lists
                    // that agree over that common part count as equal even when their lengths
                    // differ.
                    public boolean areListsEqual(List<String> list1, List<String> list2) {
                        // 如果两个都为 null 直接返回true
                        if (list1 == null && list2 == null) {
                            return true;
                        }
                        // 如果只有一个为 null 直接返回false
                        if (list1 == null || list2 == null) {
                            return false;
                        }
                        // 逐个比较两个列表共有长度内的元素
                        Iterator<String> iterator1 = list1.iterator();
                        Iterator<String> iterator2 = list2.iterator();
                        while (iterator1.hasNext() && iterator2.hasNext()) {
                            String element1 = iterator1.next();
                            String element2 = iterator2.next();
                            // Two nulls at the same place match; a null against a non-null, or
                            // unequal strings, do not.
                            if (element1 == null && element2 != null || element1 != null && !element1.equals(element2)) {
                                return false;
                            }
                        }
                        return true;
                    }
                }).sheet().doRead();

        // Counts and the returned rows are read back from Redis, so they cover every flushed
        // chunk; the full success list is read from index 0 to -1.
        long successEmailTaskSize = redisCache.getOpsForListSize(successEmailTask);
        long failedEmailTaskSize = redisCache.getOpsForListSize(failedEmailTask);
        List<EmailTaskNotesTemplate> opsForListValue = redisCache.getOpsForListValue(successEmailTask, EmailTaskNotesTemplate.class, 0, -1);
        log.info("上传完成！");
        return new EmailAdminTaskUploadVO(successEmailTaskSize, failedEmailTaskSize, taskId, opsForListValue);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public long confirmUploadEmailTask(EmailAdminTaskRO emailAdminTaskRO) {
        // The id copied from the request is the upload's task id, so the saved task row takes the
        // same id as its staging keys.
        EmailAdminTask emailAdminTask = (EmailAdminTask) BeanCopyUtil.copyProperties(emailAdminTaskRO, EmailAdminTask.class);
        String userId = StpUtil.getLoginIdAsString();
        Long sellerProfileId = SellerProfileUtil.getId();
        String successEmailTask = "email:task:success:" + userId + ":" + emailAdminTask.getId();
        // The staged count drives the chunk loop in batchInsertEmailTaskCreator.
        long successEmailTaskSize = redisCache.getOpsForListSize(successEmailTask);
        // Returns how many rows were actually inserted after the optional exclusion of recently
        // invited addresses.
        int uniqueCreatorCount = batchInsertEmailTaskCreator(successEmailTask,
                (int) successEmailTaskSize, emailAdminTaskRO.getExcludeInvitedLast7day(),
                sellerProfileId, emailAdminTaskRO.getPromotionPlanId());
        emailAdminTask.setUniqueCreatorCount(uniqueCreatorCount);
        // With nothing inserted the task is saved with status 2; otherwise it starts at status 0.
        emailAdminTask.setTaskStatus(Objects.equals(uniqueCreatorCount, 0) ? 2 : 0);
        emailAdminTask.setSellerProfileId(sellerProfileId);
        emailAdminTask.setCreateBy(userId);
        emailAdminTask.setUpdateBy(userId);
        adminTaskMapper.insert(emailAdminTask);
        //上传完成删除redis中的记录
        redisCache.expire(successEmailTask, 0L);
        redisCache.expire("email:task:failed:" + userId + ":" + emailAdminTask.getId(), 0L);
        //删除记录taskId的key
        redisCache.expire("email:task:id:" + userId, 0L);
        // Returns the staged count, which can be larger than the inserted count when addresses
        // were excluded.
        return successEmailTaskSize;
    }

    private int batchInsertEmailTaskCreator(String successEmailTask, int successEmailTaskSize,
                                             Integer excludeInvitedInLast7Day,
                                             Long sellerProfileId,
                                             Long promotionPlanId) {
        // A separate BATCH-executor session is opened and closed by try-with-resources; its own
        // mapper queues the inserts.
        try (SqlSession sqlSession = sqlSessionFactory.openSession(ExecutorType.BATCH)) {

            EmailAdminTaskCreatorMapper taskCreatorMapper = sqlSession.getMapper(EmailAdminTaskCreatorMapper.class);
            final int chunkSize = 3500;
            // Ceiling division, for example 7000 rows give (7000 + 3499) / 3500 = 2 loops and 7001
            // rows give 3.
            long loopCount = (successEmailTaskSize + chunkSize - 1) / chunkSize; // 计算循环次数

            int uniqueCreatorCount = 0;
            Map<Long, Long> taskToExcelMap = new HashMap<>();
            for (int i = 0; i < loopCount; i++) {
                int start = i * chunkSize;
                // For 7000 rows the ranges are start 0 end 3500 and then start 3500 end 7000.
                int end = Math.min((i + 1) * chunkSize, successEmailTaskSize);

                // Staged rows are read from Redis one range at a time.
                List<EmailAdminTaskCreatorVO> subList = redisCache.getOpsForListValue(successEmailTask, EmailAdminTaskCreatorVO.class, start, end);

                // Exclusion runs only when the flag equals the enabled status code; it looks up
                // which of the chunk's addresses are already in history for this seller profile
                // and plan, and drops those rows.
                if (Objects.equals(excludeInvitedInLast7Day, Status.ENABLED.getCode())){
                    // 获取邮箱地址Set
                    Set<String> emailAddressSet = subList.stream().map(EmailAdminTaskCreatorVO::getEmailAddress).collect(Collectors.toSet());
                    // 查询出来之前已经在该套餐执行过的邮箱地址
                    Set<String> emailAddressInvitedLast7Days = emailAdminTaskService.getEmailAddressFromHistory(emailAddressSet, sellerProfileId, promotionPlanId);

                    // 过滤出未被邀请过的邮箱
                    subList = subList.stream()
                            .filter(subData -> !emailAddressInvitedLast7Days.contains(subData.getEmailAddress()))
                            .collect(Collectors.toList());
                }

                // An empty chunk inserts nothing and adds nothing to the count, but the session is
                // still committed.
                if (CollectionUtils.isNotEmpty(subList)) {
                    uniqueCreatorCount+=subList.size();
                    taskCreatorMapper.insertBatchEmailTaskCreator(subList);
                }
                // Each chunk's queued inserts are committed on this batch session before the next
                // range is read.
                sqlSession.commit(); // 每插入一批数据后提交事务
            }

            return uniqueCreatorCount;
        }
    }

    @Override
    public List<EmailTaskNotesTemplate> getExportUploadFailedResult(Long userId, Long taskId) {
        // The key is built from the given user id rather than the current login, and the whole
        // failed list is returned.
        return redisCache.getOpsForListValue("email:task:failed:" + userId + ":" + taskId, EmailTaskNotesTemplate.class, 0, -1);
    }

    @Override
    public EmailTaskInfoVO getEmailTaskInfo(Long taskId) {
        // Task details are looked up by the mapper for the current seller profile and login.
        return adminTaskMapper.getEmailTaskInfo(SellerProfileUtil.getId(), StpUtil.getLoginIdAsString(), taskId);
    }

    @Override
    public R pageEmailTaskCreator(Integer current, Integer pageSize, Long taskId, Integer pushStatus) {
        Page<EmailAdminTaskCreatorPageDTO> page = new Page<>(current, pageSize);
        // Paged form of the creator listing; the unpaged overload below takes the same filters.
        return R.ok(adminTaskMapper.pageEmailTaskCreator(page, SellerProfileUtil.getId(), StpUtil.getLoginIdAsString(), taskId, pushStatus));
    }

    @Override
    public List<EmailAdminTaskCreatorPageDTO> getEmailTaskCreator(Long taskId, Integer pushStatus) {
        // Returns every matching creator row without paging, with the same seller profile and
        // login scope.
        return adminTaskMapper.pageEmailTaskCreator(SellerProfileUtil.getId(), StpUtil.getLoginIdAsString(), taskId, pushStatus);
    }

    @Override
    public Set<String> getEmailAddressFromHistory(Set<String> emailAddress, Long sellerProfileId, Long promotionPlanId) {
        // Exposed on the service interface so batchInsertEmailTaskCreator can call it through the
        // injected bean.
        return adminTaskMapper.selectEmailAddressFromHistory(emailAddress, sellerProfileId, promotionPlanId);
    }
}
