/*
 * Manages admin outreach tasks and the creators attached to them, using MyBatis-Plus mappers for
 * storage and Redis lists to pass data between calls. batchUpload reads creator handles from a
 * spreadsheet and matches them against the creator table. It stores the matched creator records
 * and the unmatched handles in Redis lists keyed by a generated upload id, each kept for one day.
 * createV2 later reads the matched list by that id, or loads creators by id, and inserts a task
 * row with its creator rows in one transaction. The remaining methods enrich list queries, append
 * creators to a task, stop a task or delete it.
 */
package com.ixnomex.system.service.impl;

import cn.hutool.core.date.DateUtil;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.exception.ExcelDataConvertException;
import com.alibaba.excel.metadata.data.ReadCellData;
import com.alibaba.excel.read.listener.ReadListener;
import com.alibaba.excel.util.ListUtils;
import com.alibaba.fastjson2.JSON;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixnomex.common.core.domain.template.CreatorFilterTemplate;
import com.ixnomex.common.core.redis.RedisCache;
import com.ixnomex.common.enums.AdminTaskCreatorStatusV2Enum;
import com.ixnomex.common.enums.AdminTaskStatusEnum;
import com.ixnomex.common.enums.Status;
import com.ixnomex.common.exception.base.BaseException;
import com.ixnomex.common.utils.BeanCopyUtil;
import com.ixnomex.common.utils.Check;
import com.ixnomex.common.utils.PercentageUtil;
import com.ixnomex.common.utils.SellerProfileUtil;
import com.ixnomex.common.utils.StringUtils;
import com.ixnomex.system.domain.AdminTask;
import com.ixnomex.system.domain.AdminTaskCreator;
import com.ixnomex.system.domain.AiSpeedSettings;
import com.ixnomex.system.domain.TtCreatorData;
import com.ixnomex.system.domain.dto.AdminTaskCreateDTO;
import com.ixnomex.system.domain.dto.AdminTaskPageDTO;
import com.ixnomex.system.domain.dto.TkTaskCreatorDTO;
import com.ixnomex.system.domain.ro.AdminTaskCreateV2RO;
import com.ixnomex.system.domain.vo.CreatorUploadVO;
import com.ixnomex.system.mapper.AdminTaskCreatorMapper;
import com.ixnomex.system.mapper.AdminTaskMapper;
import com.ixnomex.system.mapper.AiSpeedSettingsMapper;
import com.ixnomex.system.mapper.TtCreatorDataMapper;
import com.ixnomex.system.service.IAdminTaskService;
import com.ixnomex.system.service.IProductService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * (AdminTask)Service业务层处理
 *
 */
@Service
public class AdminTaskServiceImpl extends ServiceImpl<AdminTaskMapper, AdminTask> implements IAdminTaskService {

    //logger 日志记录器
    private static final Logger log = LoggerFactory.getLogger(AdminTaskServiceImpl.class);

    @Autowired
    private AdminTaskMapper adminTaskMapper;

    @Autowired
    private AdminTaskCreatorMapper adminTaskCreatorMapper;

    @Autowired
    private TtCreatorDataMapper ttCreatorDataMapper;

    @Autowired
    private RedisCache redisCache;

    @Autowired
    private IProductService productService;

    @Autowired
    private AiSpeedSettingsMapper aiSpeedSettingsMapper;


    /**
     * 任务分页列表
     *
     * @param adminTaskPageDTO adminTaskPageDTO参数
     * @return
     */
    @Override
    public List<AdminTaskPageDTO> list(AdminTaskPageDTO adminTaskPageDTO) {
        // Each row's percent is success over success plus noSend, so frequency-limited creators
        // are left out of the ratio.
        List<AdminTaskPageDTO> page = adminTaskMapper.page(adminTaskPageDTO);
        for (AdminTaskPageDTO adminTaskPage : page) {
            // Guards the division: with success 0 and noSend 0 the percent is the literal "0%"
            // instead of a call with a zero denominator.
            if ((adminTaskPage.getSuccess() + adminTaskPage.getNoSend()) != 0) {
                adminTaskPage.setPercent(PercentageUtil.calculateAndFormatPercentage(adminTaskPage.getSuccess(), adminTaskPage.getSuccess() + adminTaskPage.getNoSend()));
            } else {
                adminTaskPage.setPercent("0%");
            }
            // Replaces the stored status code with the enum's display code, so callers receive the
            // display value in the same field.
            adminTaskPage.setTaskStatus(AdminTaskStatusEnum.getEnum(adminTaskPage.getTaskStatus()).getVoCode());
            // Total does include frequency-limited creators: success 3, noSend 1, frequencyLimit 2
            // gives total 6, while the percent is computed from 3 of 4.
            adminTaskPage.setTotal(adminTaskPage.getSuccess() + adminTaskPage.getNoSend() + adminTaskPage.getFrequencyLimit());
        }
        return page;
    }

    /**
     * 任务列表v2
     *
     * @param adminTask 入参
     * @return
     */
    @Override
    public List<AdminTaskPageDTO> listV2(AdminTask adminTask) {
        // Same mapper query as selectUploadTaskByStatus, with no extra processing.
        return adminTaskMapper.selectUploadTaskByStatus(adminTask);
    }

    @Override
    public List<AdminTaskPageDTO> selectUploadTaskByStatus(AdminTask adminTask) {
        return adminTaskMapper.selectUploadTaskByStatus(adminTask);
    }

    @Override
    public AdminTaskPageDTO countUploadTask(AdminTask adminTask) {
        return adminTaskMapper.countUploadTask(adminTask);
    }

    /**
     * 创建任务
     *
     * @param ttCreatorDataList 达人集合
     * @param adminTaskCreateDTO 参数
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void create(List<TtCreatorData> ttCreatorDataList, AdminTaskCreateDTO adminTaskCreateDTO) {
        AdminTask adminTask = BeanCopyUtil.copyProperties(adminTaskCreateDTO, AdminTask.class);
        adminTask.setTaskStatus(AdminTaskStatusEnum.TASK_STATUS_0.getCode());

        // Handles the mapper already holds for tasks matching the new task's copied fields; a new
        // task may not reuse any of them.
        List<String> creatorList = adminTaskMapper.getCreatorList(adminTask);
        HashSet<String> repeatCreator = new HashSet<>();

        // Collects every clashing handle first, so one exception reports all duplicates at once.
        for (TtCreatorData ttCreatorData : ttCreatorDataList) {
            if (creatorList.contains(ttCreatorData.getCreatorHandle())) {
                repeatCreator.add(ttCreatorData.getCreatorHandle());
            }
        }
        // Rejects before any insert, so a clash leaves no task row behind.
        if (!repeatCreator.isEmpty()) {
            throw new BaseException("待执行任务中 已包含达人handle:{" + repeatCreator + "}！");
        }

        // The insert fills adminTask's id, which every creator row below needs as its task id.
        adminTaskMapper.insert(adminTask);
        List<AdminTaskCreator> adminTaskCreators = new ArrayList<>();

        for (TtCreatorData ttCreatorData : ttCreatorDataList) {
            AdminTaskCreator adminTaskCreator = new AdminTaskCreator();
            adminTaskCreator.setTtsCreatorId(ttCreatorData.getTtsCreatorId());
            adminTaskCreator.setCreatorHandle(ttCreatorData.getCreatorHandle());
            adminTaskCreator.setCreatorUid(ttCreatorData.getCreatorUid());
            adminTaskCreator.setTaskId(adminTask.getId());
            adminTaskCreators.add(adminTaskCreator);
        }
        adminTaskCreatorMapper.insertBatchCreator(adminTaskCreators);
    }

    /**
     * 创建任务v2
     *
     * @param adminTaskCreateV2RO 创建任务入参
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean createV2(AdminTaskCreateV2RO adminTaskCreateV2RO) {
        List<TtCreatorData> ttCreatorDatas = null;

        // 过滤出可用的达人ID。
        if (Objects.nonNull(adminTaskCreateV2RO.getUploadId())) {
            // Reads the matched creators that batchUpload stored under this upload id; the list
            // exists only until its one-day expiry.
            ttCreatorDatas = redisCache.getCacheList(StringUtils.join("upload_creator_info:", adminTaskCreateV2RO.getUploadId()));
            // Rejects the request when the upload list is empty or has expired.
            Check.of("无可用达人ID！", CollectionUtils.isEmpty(ttCreatorDatas));
        }
        List<Long> ttsCreatorIds = adminTaskCreateV2RO.getTtsCreatorIds();
        // When explicit creator ids are also given, they replace the upload list.
        if (CollectionUtils.isNotEmpty(ttsCreatorIds)) {
            ttCreatorDatas = ttCreatorDataMapper.selectBatchIds(ttsCreatorIds);
        }
        AdminTask adminTask = BeanCopyUtil.copyProperties(adminTaskCreateV2RO, AdminTask.class);
        // Copies the product name from the product record onto the task.
        adminTask.setProductName(productService.getById(adminTaskCreateV2RO.getProductId()).getProductName());
        adminTask.setTaskStatus(AdminTaskStatusEnum.TASK_STATUS_0.getCode());
        adminTask.setTaskChannel(2);
        // Sets channel 2 and binds the task to the current seller profile, which the speed-setting
        // lookup also uses.
        adminTask.setSellerProfileId(SellerProfileUtil.getId());
        // Looks up today's enabled speed setting for this seller, with the date formatted as a day
        // string.
        AiSpeedSettings aiSpeedSettings = aiSpeedSettingsMapper.selectOne(Wrappers.<AiSpeedSettings>lambdaQuery()
                .eq(AiSpeedSettings::getSellerProfileId, SellerProfileUtil.getId())
                .eq(AiSpeedSettings::getExecutionDate, DateUtil.formatDate(new Date()))
                .eq(AiSpeedSettings::getStatus, Status.ENABLED.getCode()));
        // creatorNbr is 0 when neither source supplied creators. authTaskSize is the multiplier
        // times the creator count, so 3 and 50 creators give 150. The long cast comes before the
        // multiply to avoid int overflow. With no setting, authTaskSize stays as copied from the
        // request.
        int creatorNbr = ttCreatorDatas == null ? 0 : ttCreatorDatas.size();

        // Add authTaskSize
        Optional.ofNullable(aiSpeedSettings)
                .map(AiSpeedSettings::getMultiplier)
                .ifPresent(multiplier -> adminTask.setAuthTaskSize((long) multiplier * creatorNbr));

        // The task is inserted before its creators so that adminTask.getId() is populated inside
        // the lambda.
        adminTaskMapper.insert(adminTask);
        // Creator rows are written only for a non-empty list; a task with no creators is still
        // created.
        Optional.ofNullable(ttCreatorDatas)
                .filter(list -> !list.isEmpty())
                .ifPresent(list -> {
                    adminTaskCreatorMapper.insertBatchCreator(list.stream()
                            .map(ttCreatorData -> {
                                return AdminTaskCreator.builder()
                                        .ttsCreatorId(ttCreatorData.getTtsCreatorId())
                                        .creatorHandle(ttCreatorData.getCreatorHandle())
                                        .creatorUid(ttCreatorData.getCreatorUid())
                                        .taskId(adminTask.getId())
                                        .build();
                            })
                            .collect(Collectors.toList()));
                });
        return true;
    }


    /**
     * Appends creators to an existing task and grows its authTaskSize by the same rule as
     * createV2, in one transaction.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int createAdminTaskCreator(List<AdminTaskCreator> adminTaskCreators) {
        // 向已有任务追加达人
        if (CollectionUtils.isNotEmpty(adminTaskCreators)) {
            // The size update uses the first element's task id only, while each creator row keeps
            // its own taskId.
            AdminTask adminTask = this.getById(adminTaskCreators.get(0).getTaskId());

            // Unlike createV2, this lookup does not filter on the enabled status.
            AiSpeedSettings aiSpeedSettings = aiSpeedSettingsMapper.selectOne(Wrappers.<AiSpeedSettings>lambdaQuery()
                    .eq(AiSpeedSettings::getSellerProfileId, SellerProfileUtil.getId())
                    .eq(AiSpeedSettings::getExecutionDate, DateUtil.formatDate(new Date())));
            // The increment adds to the stored size: an existing 150 with multiplier 3 and 10 new
            // creators becomes 180.
            int creatorNbr = adminTaskCreators.size();

            // Add authTaskSize
            Optional.ofNullable(aiSpeedSettings)
                    .map(AiSpeedSettings::getMultiplier)
                    .ifPresent(multiplier -> adminTask.setAuthTaskSize(adminTask.getAuthTaskSize() + (long) multiplier * creatorNbr));

            // The task is updated before the creators are inserted; the method returns the insert
            // count.
            adminTaskMapper.updateById(adminTask);
            return adminTaskCreatorMapper.insertBatchCreator(adminTaskCreators);
        }
        // Empty or null input touches nothing and returns 1.
        return 1;
    }

    /**
     * 批量上传
     *
     * @param file 批量导入模板
     */
    @Override
    public CreatorUploadVO batchUpload(MultipartFile file) throws IOException {
        CreatorUploadVO creatorUploadVO = new CreatorUploadVO();
        // The suffix check is case-sensitive and runs before any reading, so other file types fail
        // immediately.
        if (!file.getOriginalFilename().endsWith("xls") && !file.getOriginalFilename().endsWith("xlsx"))
            throw new BaseException("您的文件格式不正确！仅允许导入xls或xlsx格式文件");

        log.info("开始上传...");
        log.info("上传编号 生成...");
        // The current time in milliseconds serves as the upload id. It is returned to the caller
        // and becomes the suffix of both Redis list keys.
        Long uploadId = System.currentTimeMillis();
        creatorUploadVO.setUploadId(uploadId);
        log.info("上传编号：" + uploadId);

        // errorSet removes duplicate messages; any message in it makes the whole upload fail after
        // reading.
        StringBuffer errorMsg = new StringBuffer();
        Set<String> errorSet = new HashSet<>();
        Set<String> successLine = new HashSet<>();
        Map<String, String> creatorHandle = new HashMap<>();


        // EasyExcel reads the first sheet as CreatorFilterTemplate rows. It checks the header in
        // invokeHead, passes each data row to invoke, and calls doAfterAllAnalysed at the end.
        EasyExcel.read(file.getInputStream(), CreatorFilterTemplate.class, new ReadListener<CreatorFilterTemplate>() {

            // 每隔1000条处理一次，然后清理list，方便内存回收
            public static final int BATCH_COUNT = 1000;
            // 缓存的数据
            private List<CreatorFilterTemplate> cachedDataList = ListUtils.newArrayListWithExpectedSize(BATCH_COUNT);


            //当前行从0开始
            @Override
            public void invoke(CreatorFilterTemplate creatorFilterTemplate, AnalysisContext analysisContext) {
                // Rows with an empty handle are not cached. The message turns the 0-based row
                // index into a 1-based row number, so index 1 reports row 2, with the column fixed
                // at 3.
                boolean verifyFlag = true;
                System.out.println("当前行：" + JSON.toJSONString(analysisContext));
                if (StringUtils.isEmpty(creatorFilterTemplate.getCreatorHandle())) {
                    errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "3", "列【", "达人ID", "】为空.提示：", "达人ID", "不能为空"));
                    verifyFlag = false;
                }
                if (verifyFlag) {
                    cachedDataList.add(creatorFilterTemplate);
                    // Flushes every 1000 valid rows to the database check, then starts a fresh
                    // list to bound memory.
                    if (cachedDataList.size() >= BATCH_COUNT) {
                        saveData();
                        // 存储完成清理 list
                        cachedDataList = ListUtils.newArrayListWithExpectedSize(BATCH_COUNT);
                    }
                }
            }

            /**
             * 已读取的行数（含表头），仅有表头时为1
             */
            private int readRowCount = 0;


            @Override
            public void doAfterAllAnalysed(AnalysisContext analysisContext) {
                // A count of 1 means only the header row was seen, which is recorded as an
                // empty-file error.
                if (readRowCount == 1) {
                    errorSet.add("上传的文件数据不能为空！请重新填写再上传");
                }
                // Flushes the final partial batch, for example the last 234 rows of 2234.
                saveData();
            }

            @Override
            public boolean hasNext(AnalysisContext context) {
                // Counts each row the reader advances over, header included, for the empty-file
                // check above.
                readRowCount++;
                return ReadListener.super.hasNext(context);
            }

            @Override
            public void onException(Exception exception, AnalysisContext context) {
                // Converts a cell conversion error into a message with its row and column indexes,
                // then rethrows as BaseException, which ends the read.
                log.error("解析失败，但是继续解析下一行:{}", exception.getMessage());
                // 如果是某一个单元格的转换异常 能获取到具体行号
                if (exception instanceof ExcelDataConvertException) {
                    ExcelDataConvertException excelDataConvertException = (ExcelDataConvertException) exception;
                    log.error("第{}行，第{}列解析异常，数据为:{}", excelDataConvertException.getRowIndex(),
                            excelDataConvertException.getColumnIndex(), excelDataConvertException.getCellData());
                    errorSet.add(StringUtils.plus("第", String.valueOf(excelDataConvertException.getRowIndex()), "行，第", String.valueOf(excelDataConvertException.getColumnIndex()), "列解析异常，数据为:{}", String.valueOf(excelDataConvertException.getCellData())));
                }
                throw new BaseException(exception.getMessage());
            }

            // The header must be exactly one column named 达人ID; extra or renamed columns abort the
            // upload.
            @Override
            public void invokeHead(Map<Integer, ReadCellData<?>> headMap, AnalysisContext context) {
                // 将键值对映射为List<String>
                List<String> collect = headMap.entrySet().stream().map(x -> x.getValue().getStringValue()).collect(Collectors.toList());
                // 校验表头
                boolean result = areListsEqual(collect, Arrays.asList("达人ID"));
                if (!result) {
                    throw new BaseException("表头顺序不正确或表头名缺失");
                }
            }

            // 判断两个列表是否相等
            public boolean areListsEqual(List<String> list1, List<String> list2) {
                // Compares element by element in order, so the same names in a different order
                // count as unequal.
                if (list1 == null || list2 == null) {
                    return false; // 如果有一个列表为null，直接返回false
                }

                if (list1.size() != list2.size()) {
                    return false; // 如果两个列表的长度不相等，直接返回false
                }

                for (int i = 0; i < list1.size(); i++) {
                    if (!list1.get(i).equals(list2.get(i))) {
                        return false; // 如果有任何一个元素不相等，直接返回false
                    }
                }

                return true; // 如果所有元素都相等，返回true
            }

            /**
             * 校验达人是否存在，并将成功和失败结果缓存到redis
             */
            private void saveData() {
                // Once any error is recorded, this and later batches skip the lookup and write
                // nothing to Redis or the counters.
                if (errorSet.isEmpty()) {

                    List<String> creatorHandles = cachedDataList.stream().map(CreatorFilterTemplate::getCreatorHandle).collect(Collectors.toList());
                    if (CollectionUtils.isNotEmpty(creatorHandles)) {

                        int success = 0;
                        // Defaults assume every handle failed; they are overwritten only when the
                        // lookup finds rows.
                        int fail = creatorHandles.size();
                        List<String> failList = creatorHandles;
                        // One IN query finds which handles of the batch exist in the creator
                        // table.
                        List<TtCreatorData> ttCreatorDatas = ttCreatorDataMapper.selectList(Wrappers.<TtCreatorData>lambdaQuery().in(TtCreatorData::getCreatorHandle, creatorHandles));

                        if (CollectionUtils.isNotEmpty(ttCreatorDatas)) {
                            List<String> existHandles = ttCreatorDatas.stream().map(TtCreatorData::getCreatorHandle).collect(Collectors.toList());
                            // Keeps upload order and duplicates: a handle listed twice counts as
                            // two successes and is cached twice.
                            List<String> successList = creatorHandles.stream().filter(existHandles::contains).collect(Collectors.toList());
                            failList = creatorHandles.stream().filter(ttCreator -> !existHandles.contains(ttCreator)).collect(Collectors.toList());
                            success = successList.size();
                            fail = failList.size();
                            List<TtCreatorData> successDatas = new ArrayList<>();
                            successList.forEach(s -> {
                                // Queries each matched handle again and keeps only the first row,
                                // so a handle with several rows contributes one record.
                                List<TtCreatorData> ttCreatorData = ttCreatorDataMapper.selectList(Wrappers.<TtCreatorData>lambdaQuery().in(TtCreatorData::getCreatorHandle, s));
                                successDatas.add(ttCreatorData.get(0));
                            });
                            // Appends to upload_creator_info:<uploadId> with a 86400-second
                            // expiry; createV2 consumes this list.
                            redisCache.rightPushToList(StringUtils.join("upload_creator_info:", uploadId), successDatas, 86400L, TimeUnit.SECONDS);
                        }
                        // Counters accumulate across batches: a batch of 1000 with 990 found adds
                        // 990 successes and 10 failures.
                        creatorUploadVO.setSuccessCount(creatorUploadVO.getSuccessCount() + success);
                        creatorUploadVO.setFailedCount(creatorUploadVO.getFailedCount() + fail);
                        if (CollectionUtils.isNotEmpty(failList)) {
                            // Unmatched handles go to upload_creator_fail:<uploadId>, which
                            // getCreatorUploadFail reads back.
                            redisCache.rightPushToList(StringUtils.join("upload_creator_fail:", uploadId), failList, 86400L, TimeUnit.SECONDS);
                        }
                    }
                }
            }

        }).sheet().doRead();

        if (errorSet.size() > 0) {

            // Joins the messages with <br/> separators; HashSet order means messages are not in
            // row order.
            Iterator<String> it = errorSet.iterator();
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

        // Throws after the whole read. Entries from batches flushed before the first error stay in
        // Redis until they expire.
        if (errorMsg.length() > 0) {
            throw new BaseException(errorMsg.toString());
        }
        log.info("上传完成！");
        return creatorUploadVO;
    }

    @Override
    public List<String> getCreatorUploadFail(Long uploadId) {
        // Returns the unmatched handles recorded by batchUpload for this upload id.
        return redisCache.getCacheList(StringUtils.join("upload_creator_fail:", uploadId));
    }


    /**
     * 任务详情
     *
     * @param id 任务编号
     * @return
     */
    @Override
    public List<AdminTaskCreator> detail(Long id) {
        // Lists every creator row attached to the task, with no paging or status filter.
        List<AdminTaskCreator> adminTaskCreators = adminTaskCreatorMapper.selectList(Wrappers.<AdminTaskCreator>lambdaQuery().eq(AdminTaskCreator::getTaskId, id));
        return adminTaskCreators;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean stopTask(Long taskId) {
        // Status 3 marks a stopped task, so stopping it again is rejected.
        Check.of("已停止推广，请勿重复操作", count(Wrappers.<AdminTask>lambdaQuery()
                .eq(AdminTask::getId, taskId)
                .eq(AdminTask::getTaskStatus, 3)) > 0);
        // Only creators with push status 0 or 1 move to status 8; creators in other states keep
        // their status.
        adminTaskCreatorMapper.update(
                AdminTaskCreator.builder().pushStatus(AdminTaskCreatorStatusV2Enum.PUSH_STATUS_8.getCode()).build(),
                Wrappers.<AdminTaskCreator>lambdaQuery()
                        .eq(AdminTaskCreator::getTaskId, taskId)
                        .in(AdminTaskCreator::getPushStatus, Arrays.asList(AdminTaskCreatorStatusV2Enum.PUSH_STATUS_0.getCode(), AdminTaskCreatorStatusV2Enum.PUSH_STATUS_1.getCode())));
        // Marks the task stopped and sets its channel to 2, updating by id only the fields set
        // here.
        this.updateById(AdminTask.builder().id(taskId).taskChannel(2).taskStatus(3).build());
        return true;
    }

    /**
     * 批量删除redis中对应product_id的键
     */
    public void deleteKeysByProductId(String prefix, long targetProductId) {
        // Scans every Redis key with the prefix and rewrites each list without the entries for the
        // target product.
        Collection<String> keys = redisCache.keys(prefix + "*");
        ObjectMapper objectMapper = new ObjectMapper();

        for (String key : keys) {
            List<String> cacheList = redisCache.getCacheList(key);
            // Keys with empty lists are skipped unchanged.
            if (cacheList == null || cacheList.isEmpty()) continue;

            // 将JSON字符串列表转换为DTO对象列表
            List<TkTaskCreatorDTO> dtos = cacheList.stream()
                    .map(jsonStr -> {
                        try {
                            // Each list entry is parsed as a JSON TkTaskCreatorDTO; entries that
                            // fail to parse are dropped.
                            return objectMapper.readValue(jsonStr, TkTaskCreatorDTO.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return null;
                        }
                    })
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());

            // A list where nothing parsed is left untouched rather than overwritten.
            if (dtos.isEmpty()) continue;

            // 删除目标product_id的记录
            dtos.removeIf(t -> t.getProductId() == targetProductId);

            // 将处理后的DTO对象重新转换为JSON字符串列表
            List<String> updatedJsonList = dtos.stream()
                    .map(dto -> {
                        try {
                            return objectMapper.writeValueAsString(dto);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return null;
                        }
                    })
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());

            // 更新redis中的列表
            redisCache.setCacheList(key, updatedJsonList);
        }
    }
    /**
     * 删除任务
     *
     * @param id 任务编号
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(Long id) {
        // The task row and all its creator rows are deleted in one transaction.
        adminTaskMapper.deleteById(id);
        adminTaskCreatorMapper.delete(Wrappers.<AdminTaskCreator>lambdaQuery().eq(AdminTaskCreator::getTaskId, id));
    }

}
