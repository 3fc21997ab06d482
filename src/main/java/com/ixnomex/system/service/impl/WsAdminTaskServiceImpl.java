/*
 * Imports an Excel sheet of creator handles and phone numbers into a newly created admin task,
 * binding each accepted creator to one or more WS accounts. fileUpload checks the file suffix,
 * creates a task named from today's date and a per-day sequence number, then streams rows through
 * an anonymous EasyExcel listener that checks each row against creator data and earlier chat
 * tasks. Accepted rows are buffered and flushed in batches by saveData, which inserts binding rows
 * and hands the rejected rows to Redis under a key built from the upload id; getFileUploadFailData
 * reads that key back. Sheet-level errors collected in a shared set block all later writes and end
 * the upload with an exception, and the whole method runs in one transaction that rolls back on
 * any exception.
 */
package com.ixnomex.system.service.impl;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.exception.ExcelDataConvertException;
import com.alibaba.excel.metadata.data.ReadCellData;
import com.alibaba.excel.read.listener.ReadListener;
import com.alibaba.excel.util.ListUtils;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.common.core.domain.template.WsAdminTaskTemplate;
import com.ixnomex.common.core.domain.template.WsAdminTaskUploadFailTemplate;
import com.ixnomex.common.core.redis.RedisCache;
import com.ixnomex.common.enums.Status;
import com.ixnomex.common.exception.base.BaseException;
import com.ixnomex.common.utils.BeanCopyUtil;
import com.ixnomex.common.utils.Null;
import com.ixnomex.common.utils.StringUtils;
import com.ixnomex.system.domain.TtCreatorData;
import com.ixnomex.system.domain.WsAccount;
import com.ixnomex.system.domain.WsAdminTask;
import com.ixnomex.system.domain.WsAdminTaskCreator;
import com.ixnomex.system.domain.WsChatMessageTask;
import com.ixnomex.system.domain.vo.CreatorUploadVO;
import com.ixnomex.system.mapper.TtCreatorDataMapper;
import com.ixnomex.system.mapper.WsAccountMapper;
import com.ixnomex.system.mapper.WsAdminTaskCreatorMapper;
import com.ixnomex.system.mapper.WsAdminTaskMapper;
import com.ixnomex.system.mapper.WsChatMessageTaskMapper;
import com.ixnomex.system.service.IWsAdminTaskService;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * admin主挂任务 服务实现类
 * </p>
 *
 */
@Service
public class WsAdminTaskServiceImpl extends ServiceImpl<WsAdminTaskMapper, WsAdminTask> implements IWsAdminTaskService {

    private static final Logger log = LoggerFactory.getLogger(WsAdminTaskServiceImpl.class);

    @Autowired
    private TtCreatorDataMapper ttCreatorDataMapper;
    @Autowired
    private WsAccountMapper wsAccountMapper;
    @Autowired
    private WsAdminTaskCreatorMapper wsAdminTaskCreatorMapper;
    @Autowired
    private WsChatMessageTaskMapper wsChatMessageTaskMapper;
    /**
     * Holds each upload's rejected rows under "ws_admin_task_fail:" plus the upload id, written
     * with an 86400-second (one day) expiry and read back by getFileUploadFailData.
     */
    @Autowired
    private RedisCache redisCache;

    /**
     * Returns the upload id with running success and failure counts. A non-empty wsIds list binds
     * every accepted row to each listed account; an empty one makes each row look up connected
     * accounts and use only the first. applicationScene is stored on the task and on the direct
     * bindings.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CreatorUploadVO fileUpload(MultipartFile file,
                                      List<Long> wsIds,
                                      Integer applicationScene) throws IOException {
        CreatorUploadVO creatorUploadVO = new CreatorUploadVO();
        // The check is a case-sensitive suffix test on the client file name, so "data.xlsx" passes
        // while "data.csv" or "DATA.XLSX" is rejected before anything is written.
        if (!file.getOriginalFilename().endsWith("xls") &&!file.getOriginalFilename().endsWith("xlsx") ) {
            throw new BaseException("您的文件格式不正确！仅允许导入xls或xlsx格式文件");
        }

        // 主挂任务名称生成
        String todayDate = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        // Picks the newest task whose name contains today's date anywhere, so the new task
        // continues that day's sequence.
        WsAdminTask wsAdminTaskNow = this.getOne(Wrappers.<WsAdminTask>lambdaQuery()
                .like(WsAdminTask::getName, todayDate)
                .orderByDesc(WsAdminTask::getCreateTime)
                .last("LIMIT 1")
        );
        int orderNbr = 1;
        if (Objects.nonNull(wsAdminTaskNow)) {
            String[] parts = wsAdminTaskNow.getName().split(":");
            // The sequence is the text after the last colon: a name ending ":3" gives 4, and a
            // non-numeric tail makes parseInt throw. With no task today the number stays 1.
            orderNbr = Integer.parseInt(parts[parts.length-1]) + 1;
        }
        WsAdminTask wsAdminTask = WsAdminTask.builder()
                .name(StringUtils.join("ycTask:", todayDate, ":", orderNbr))
                .applicationScene(applicationScene)
                .build();
        // Saving first gives the task the id that every binding row later copies as taskId, so
        // this must run before the sheet is read.
        this.save(wsAdminTask);

        log.info("开始上传...");
        log.info("上传编号 生成...");
        // 上传编号 生成
        Long uploadId = System.currentTimeMillis();
        creatorUploadVO.setUploadId(uploadId);
        log.info("上传编号：" + uploadId);

        // 批量处理数据
        StringBuffer errorMsg = new StringBuffer();
        // 全局唯一字段：用于存放错误的文件行数字符串
        Set<String> errorSet = new HashSet<>();

        Set<String> retentionAdmin = new HashSet<>();
        // 读取文件流对象
        EasyExcel.read(file.getInputStream(), WsAdminTaskTemplate.class, new ReadListener<WsAdminTaskTemplate>() {

            // 每隔BATCH_COUNT个对象处理一次，将该部分对象进行入库，保证数据量大的情况下从文件读库不会放入到内存里，防止OOM
            public static final int BATCH_COUNT = 1000;

            // Accepted rows waiting for the next saveData; replaced by a fresh list after each
            // flush of 1000 rows.
            private List<WsAdminTaskTemplate> cachedDataList = ListUtils.newArrayListWithExpectedSize(BATCH_COUNT);

            // Rejected rows with their reasons; saveData counts them, passes them to Redis, then
            // replaces the list so no row is stored or counted twice.
            List<WsAdminTaskUploadFailTemplate> failList = new ArrayList<>();

            // Runs once per data row. Only the first failing check among empty handle, handle over
            // 100 characters, bad phone and unknown handle is recorded, but the already-invited
            // check appends on its own, so one reason can hold two messages.
            @Override
            public void invoke(WsAdminTaskTemplate wsAdminTaskTemplate, AnalysisContext analysisContext) {
                StringBuilder failReason = new StringBuilder();

                // The lookup runs before the handle is validated, so an empty handle is still
                // queried; its result feeds both the existence check and the ids copied below.
                TtCreatorData ttCreatorData = ttCreatorDataMapper.selectOne(Wrappers.<TtCreatorData>lambdaQuery()
                            .eq(TtCreatorData::getCreatorHandle, wsAdminTaskTemplate.getCreatorHandle())
                    );
                if (StringUtils.isEmpty(wsAdminTaskTemplate.getCreatorHandle())) {
                    failReason.append("达人Handle不能为空");
                } else if (wsAdminTaskTemplate.getCreatorHandle().length() > 100) {
                    failReason.append("达人Handle长度不超过100个字符");
                } else if (StringUtils.isEmpty(wsAdminTaskTemplate.getCreatorAccount()) || !isValidPhoneNumber(wsAdminTaskTemplate.getCreatorAccount())) {
                    failReason.append("电话号码不符合要求");
                } else {
                    if (Objects.isNull(ttCreatorData)) {
                        failReason.append(wsAdminTaskTemplate.getCreatorHandle()).append("在数据库中不存在");
                    }
                }
                // When the creator is found its tts creator id and uid are copied onto the row;
                // when not found, this step leaves both fields unchanged.
                Optional.ofNullable(ttCreatorData).map(TtCreatorData::getTtsCreatorId).ifPresent(wsAdminTaskTemplate::setTtsCreatorId);
                Optional.ofNullable(ttCreatorData).map(TtCreatorData::getCreatorUid).ifPresent(wsAdminTaskTemplate::setCreatorUid);
                // Rejects the row if a chat message task already exists for this creator id and
                // phone number.
                if (wsChatMessageTaskMapper.selectCount(Wrappers.<WsChatMessageTask>lambdaQuery()
                        .eq(WsChatMessageTask::getTtsCreatorId, wsAdminTaskTemplate.getTtsCreatorId())
                        .eq(WsChatMessageTask::getCreatorAccount, wsAdminTaskTemplate.getCreatorAccount())) > 0) {
                    failReason.append("达人：").append(wsAdminTaskTemplate.getCreatorHandle())
                            .append(",电话号码：").append(wsAdminTaskTemplate.getCreatorAccount())
                            .append("已首次邀约");
                }
                // Any non-blank reason sends the row to failList. Otherwise it is buffered: with
                // 2500 accepted rows, flushes happen at 1000 and 2000, and the last 500 are saved
                // in doAfterAllAnalysed.
                if (StringUtils.isNotBlank(failReason.toString())) {
                    WsAdminTaskUploadFailTemplate wsAdminTaskUploadFailTemplate = BeanCopyUtil.copyProperties(wsAdminTaskTemplate, WsAdminTaskUploadFailTemplate.class);
                    wsAdminTaskUploadFailTemplate.setFailReason(failReason.toString());
                    failList.add(wsAdminTaskUploadFailTemplate);
                } else {
                    cachedDataList.add(wsAdminTaskTemplate);
                    // 达到BATCH_COUNT了，需要去存储一次数据库，防止数据几万条数据在内存，容易OOM
                    if (cachedDataList.size() >= BATCH_COUNT) {
                        saveData();
                        // 存储完成清理 list
                        cachedDataList = ListUtils.newArrayListWithExpectedSize(BATCH_COUNT);
                    }
                }

            }

            // Counts calls to hasNext; doAfterAllAnalysed treats a count of exactly 1 as a sheet
            // with no data rows.
            private int readRowCount = 0;

            @Override
            public void doAfterAllAnalysed(AnalysisContext analysisContext) {
                // Recording this error makes saveData skip all writes and makes fileUpload throw
                // after reading.
                if (readRowCount ==1) {
                    errorSet.add("上传的文件数据不能为空！请重新填写再上传");
                }
                // 这里也要保存数据，确保最后遗留的数据也存储到数据库
                saveData();
            }

            @Override
            public boolean hasNext(AnalysisContext context) {
                // Returns the default result so reading continues after the count is taken.
                readRowCount ++;
                return ReadListener.super.hasNext(context);
            }

            /**
             * 当前异常中断解析，不再继续往下解析
             */
            @Override
            public void onException(Exception exception, AnalysisContext context) {
                // For a cell conversion error, records a row-and-column message in errorSet. Every
                // exception is then rethrown as BaseException, which ends the read and leaves
                // fileUpload by throwing.
                log.error("解析失败，但是继续解析下一行:{}", exception.getMessage());
                // 如果是某一个单元格的转换异常 能获取到具体行号
                // 如果要获取头的信息 配合invokeHeadMap使用
                if (exception instanceof ExcelDataConvertException) {
                    ExcelDataConvertException excelDataConvertException = (ExcelDataConvertException) exception;
                    log.error("第{}行，第{}列解析异常，数据为:{}", excelDataConvertException.getRowIndex(),
                            excelDataConvertException.getColumnIndex(), excelDataConvertException.getCellData());
                    errorSet.add(
                            StringUtils.plus("第", String.valueOf(excelDataConvertException.getRowIndex()), "行，第",
                                    String.valueOf(excelDataConvertException.getColumnIndex()), "列解析异常，数据为:{}",
                                    String.valueOf(excelDataConvertException.getCellData())));
                }
                throw new BaseException(exception.getMessage());
            }

            // The header cell values, taken in the map's iteration order, must be exactly
            // "达人Handle" then "电话号码": swapped columns or a third column throws before any data row
            // is processed.
            @Override
            public void invokeHead(Map<Integer, ReadCellData<?>> headMap, AnalysisContext context) {
                // 表头顺序校验
                List<String> collect = headMap.entrySet().stream().map(e -> e.getValue().getStringValue()).collect(Collectors.toList());
                if (!areListsEqual(collect, Arrays.asList("达人Handle", "电话号码"))) {
                    throw new BaseException("表头顺序不正确或表头名缺失");
                }
            }

            // Compares element by element with equals; a null list or a size mismatch gives false
            // at once.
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
                // Writes happen only while no sheet-level error is recorded, so once errorSet
                // gains an entry this flush and every later one change nothing.
                if (errorSet.isEmpty()) {
                    redisCache.rightPushToList(StringUtils.join("ws_admin_task_fail:", uploadId), failList, 86400L, TimeUnit.SECONDS);

                    // Counts accumulate across flushes: batches of 1000 and 500 accepted rows add
                    // up to 1500.
                    creatorUploadVO.setSuccessCount(CollectionUtils.isNotEmpty(cachedDataList) ?
                            creatorUploadVO.getSuccessCount() + cachedDataList.size() :
                            creatorUploadVO.getSuccessCount());
                    creatorUploadVO.setFailedCount(CollectionUtils.isNotEmpty(failList) ?
                            creatorUploadVO.getFailedCount() + failList.size() :
                            creatorUploadVO.getFailedCount());
                    // 已保存和计数的失败数据清理，避免下一批次重复保存
                    failList = new ArrayList<>();

                    // Bindings built in this flush only. The in-memory noneMatch checks stop a
                    // duplicate (wsId, creator) pair within the batch, and the count queries stop
                    // one that already exists as an enabled row.
                    List<WsAdminTaskCreator> wsAdminTaskCreators = new ArrayList<>();
                    cachedDataList.forEach(wsAdminTaskTemplate -> {
                        // Without request accounts, each row queries the connected accounts and
                        // takes only the first; if none are connected the row gets no binding yet
                        // is still counted as a success.
                        List<Long> newWsIds = wsIds;
                        if (CollectionUtils.isEmpty(newWsIds)) {
                            List<WsAccount> connectedAccounts = wsAccountMapper.selectList(Wrappers.<WsAccount>lambdaQuery()
                                    .eq(WsAccount::getStatus, "CONNECTED"));
                            newWsIds = connectedAccounts.stream()
                                    .map(WsAccount::getId)
                                    .findFirst()
                                    .map(Arrays::asList)
                                    .orElse(Collections.emptyList()); // 如果列表为空，返回空列表
                        }
                        newWsIds.forEach(wsId -> {
                            // The account's phone number becomes the send account of the direct
                            // binding and is excluded from the chat task search below.
                            WsAccount wsAccount = wsAccountMapper.selectById(wsId);
                            // A direct binding is added only if this account has no enabled
                            // binding for the creator in the database and none in this batch.
                            if (wsAdminTaskCreatorMapper.selectCount(Wrappers.<WsAdminTaskCreator>lambdaQuery()
                                .eq(WsAdminTaskCreator::getWsId, wsId)
                                .eq(WsAdminTaskCreator::getTtsCreatorId, wsAdminTaskTemplate.getTtsCreatorId())
                                .eq(WsAdminTaskCreator::getStatus, Status.ENABLED.getCode())) == 0
                                && wsAdminTaskCreators.stream().noneMatch(c -> Objects.equals(c.getWsId(), wsId)
                                        && Objects.equals(c.getTtsCreatorId(), wsAdminTaskTemplate.getTtsCreatorId()))) {
                                // Direct bindings get bindSource 1 and the request's application
                                // scene.
                                wsAdminTaskCreators.add(WsAdminTaskCreator.builder()
                                        .taskId(wsAdminTask.getId())
                                        .wsId(wsId)
                                        .sendAccount(wsAccount.getPhoneNumber())
                                .creatorUid(Null.of(wsAdminTaskTemplate::getCreatorUid, "-1"))
                                        .ttsCreatorId(wsAdminTaskTemplate.getTtsCreatorId())
                                        .creatorHandle(wsAdminTaskTemplate.getCreatorHandle())
                                        .creatorAccount(wsAdminTaskTemplate.getCreatorAccount())
                                        .applicationScene(applicationScene)
                                        .bindSource(1)
                                        .build());
                            }
                            // Finds earlier scene-13 chat tasks for this creator whose
                            // send account differs from this account's phone number. Each task's
                            // send account also receives a binding.
                            List<WsChatMessageTask> wsChatMessageTasks = wsChatMessageTaskMapper.selectList(Wrappers.<WsChatMessageTask>lambdaQuery()
                                    .eq(WsChatMessageTask::getTtsCreatorId, wsAdminTaskTemplate.getTtsCreatorId())
                                    .ne(WsChatMessageTask::getSendAccount, wsAccount.getPhoneNumber())
                                    .eq(WsChatMessageTask::getApplicationScene, 13)
                                    .groupBy(WsChatMessageTask::getTtsCreatorId,
                                            WsChatMessageTask::getCreatorAccount,
                                            WsChatMessageTask::getSendAccount,
                                            WsChatMessageTask::getApplicationScene,
                                            WsChatMessageTask::getCreateTime)
                                    .select(WsChatMessageTask::getTtsCreatorId,
                                            WsChatMessageTask::getCreatorAccount,
                                            WsChatMessageTask::getSendAccount,
                                            WsChatMessageTask::getApplicationScene)
                                    .orderByDesc(WsChatMessageTask::getCreateTime)
                            );
                            if (CollectionUtils.isNotEmpty(wsChatMessageTasks)) {
                                // Each earlier send account is resolved to its WS account by phone
                                // number; selectOne expects at most one account per number.
                                wsChatMessageTasks.forEach(wsChatMessageTask -> {
                                    WsAccount wsAccountNew = wsAccountMapper.selectOne(Wrappers.<WsAccount>lambdaQuery()
                                            .eq(WsAccount::getPhoneNumber, wsChatMessageTask.getSendAccount()));
                                    if (wsAdminTaskCreatorMapper.selectCount(Wrappers.<WsAdminTaskCreator>lambdaQuery()
                                            .eq(WsAdminTaskCreator::getWsId, wsAccountNew.getId())
                                            .eq(WsAdminTaskCreator::getTtsCreatorId, wsAdminTaskTemplate.getTtsCreatorId())
                                            .eq(WsAdminTaskCreator::getStatus, Status.ENABLED.getCode())) == 0
                                            && wsAdminTaskCreators.stream().noneMatch(c -> Objects.equals(c.getWsId(), wsAccountNew.getId())
                                                    && Objects.equals(c.getTtsCreatorId(), wsAdminTaskTemplate.getTtsCreatorId()))) {
                                        // Bindings from earlier chat tasks get bindSource 2 and
                                        // take the chat task's scene, not the request's.
                                        wsAdminTaskCreators.add(WsAdminTaskCreator.builder()
                                                .taskId(wsAdminTask.getId())
                                                .wsId(wsAccountNew.getId())
                                                .sendAccount(wsChatMessageTask.getSendAccount())
                                                .creatorUid(Null.of(wsAdminTaskTemplate::getCreatorUid, "-1"))
                                                .ttsCreatorId(wsAdminTaskTemplate.getTtsCreatorId())
                                                .creatorHandle(wsAdminTaskTemplate.getCreatorHandle())
                                                .creatorAccount(wsAdminTaskTemplate.getCreatorAccount())
                                                .applicationScene(wsChatMessageTask.getApplicationScene())
                                                .bindSource(2)
                                                .build());
                                    }
                                });
                            }
                        });
                    });
                    // Inserts the batch only when at least one binding was built.
                    if (CollectionUtils.isNotEmpty(wsAdminTaskCreators)) {
                        wsAdminTaskCreatorMapper.insertBatch(wsAdminTaskCreators);
                    }
                }
            }
        }).sheet().doRead();

        // 处理一下错误行数
        if (errorSet.size() > 0) {
            // Joins the messages with "<br/>" between them, so two errors give "a<br/>b"; the
            // order follows HashSet iteration and is not fixed.
            Iterator iterator = errorSet.iterator();
            boolean isFirst = true;
            while (iterator.hasNext()) {
                String currentError = (String) iterator.next();
                if (!isFirst) {
                    errorMsg.append("<br/>");
                }
                errorMsg.append(currentError);
                isFirst = false;
            }
        }

        if (errorMsg.length() > 0) {
            // Throwing here rolls back the task and binding rows saved in this transaction, so the
            // caller gets no counts.
            throw new BaseException(errorMsg.toString());
        }
        log.info("上传完成！");
        return creatorUploadVO;
    }

    @Override
    public List<WsAdminTaskUploadFailTemplate> getFileUploadFailData(Long uploadId) {
        // Reads the list under the same key saveData writes to, for an upload id returned by
        // fileUpload.
        return redisCache.getCacheList(StringUtils.join("ws_admin_task_fail:", uploadId));
    }

    /**
     * Called only after an emptiness check. The number must start with "+1", and after every "+1"
     * is removed exactly ten digits must remain: "+1" then "1234567890" passes, while nine digits
     * or any other character fails.
     */
    private boolean isValidPhoneNumber(String phoneNumber) {
        // 首先检查前缀是否为 "+1"
        if (!phoneNumber.startsWith("+1")) {
            return false;
        }

        // 去除前缀 "+1" 以检查数字部分
        String strippedNumber = phoneNumber.replace("+1", "");

        // 正则表达式用于检查是否为10位数字
        Pattern pattern = Pattern.compile("^\\d{10}$");
        return pattern.matcher(strippedNumber).matches();
    }
}
