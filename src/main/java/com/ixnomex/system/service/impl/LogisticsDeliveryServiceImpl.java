/*
 * Imports delivery rows from an uploaded spreadsheet and stages them in Redis, keyed by user id,
 * until the user confirms them. uploads checks the file, clears the user's two staging lists, and
 * reads the first sheet. For each list of rows the listener delivers, it splits the rows into
 * success and failed lists and appends both to Redis for one day. getExportUploadFailedResult
 * reads the failed list back. confirmUpload turns the success list into record updates, so uploads
 * must run first for the same user. Listing and pending counts go straight to the mapper.
 */
package com.ixnomex.system.service.impl;

import com.alibaba.excel.EasyExcel;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.ixnomex.common.core.domain.template.LogisticsDeliveryFromPartnerTemplate;
import com.ixnomex.common.core.redis.RedisCache;
import com.ixnomex.common.enums.CooperationStateEnum;
import com.ixnomex.common.listener.BaseReadListener;
import com.ixnomex.common.utils.BeanCopyUtil;
import com.ixnomex.common.utils.Check;
import com.ixnomex.common.utils.EasyExcelUtil;
import com.ixnomex.common.utils.SellerProfileUtil;
import com.ixnomex.common.utils.StringUtils;
import com.ixnomex.system.domain.TtsRecord;
import com.ixnomex.system.domain.ro.LogisticsDeliveryPageQueryRO;
import com.ixnomex.system.domain.vo.LogisticsDeliveryInfo;
import com.ixnomex.system.domain.vo.LogisticsDeliveryPageQueryVO;
import com.ixnomex.system.domain.vo.LogisticsDeliveryUploadVO;
import com.ixnomex.system.mapper.TtsRecordMapper;
import com.ixnomex.system.service.ILogisticsDeliveryService;
import com.ixnomex.system.service.ITtsRecordService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class LogisticsDeliveryServiceImpl implements ILogisticsDeliveryService {

    private static final Logger log = LoggerFactory.getLogger(LogisticsDeliveryServiceImpl.class);

    @Autowired
    private RedisCache redisCache;
    @Autowired
    private ITtsRecordService ttsRecordService;
    @Autowired
    private TtsRecordMapper ttsRecordMapper;

    @Override
    public List<LogisticsDeliveryPageQueryVO> pageQuery(LogisticsDeliveryPageQueryRO pageQueryRO) {
        return ttsRecordMapper.getLogisticsDeliveryList(pageQueryRO);
    }

    @Override
    public int statisticsPendingLogisticsDelivery(Long SellerProfileId) {
        return ttsRecordMapper.statisticsPendingLogisticsDelivery(SellerProfileId);
    }

    @Override
    public LogisticsDeliveryUploadVO uploads(MultipartFile file, Long userId) throws IOException {
        // The suffix test is case-sensitive, so "report.XLSX" matches none of "xls", "xlsx" or
        // "csv", the condition is true, and the file is rejected.
        Check.of("您的文件格式不正确！仅允许导入xls、xlsx、csv格式文件", !file.getOriginalFilename().endsWith("xls") && !file.getOriginalFilename().endsWith("xlsx") && !file.getOriginalFilename().endsWith("csv"));
        Check.of("表头顺序不正确或表头名缺失", EasyExcelUtil.checkHead(file, LogisticsDeliveryFromPartnerTemplate.class, "失败原因"));
        Check.of("上传的文件数据不能为空！请重新填写再上传", EasyExcelUtil.checkEmptyData(file, LogisticsDeliveryFromPartnerTemplate.class));
        LogisticsDeliveryUploadVO resultVO = new LogisticsDeliveryUploadVO();
        // A Redis expire with a zero timeout removes the key, so the earlier staging of this user
        // is dropped and the lists below hold only this file's rows.
        redisCache.expire(StringUtils.join("logistics_delivery:success_upload:", userId), 0);
        redisCache.expire(StringUtils.join("logistics_delivery:failed_upload:", userId), 0);
        // The callback may run more than once, and resultVO is captured and updated on each run,
        // so counts and the returned list accumulate over the whole sheet.
        EasyExcel.read(file.getInputStream(), LogisticsDeliveryFromPartnerTemplate.class, new BaseReadListener<LogisticsDeliveryFromPartnerTemplate>(dataList -> {
            // Rows whose recordId finds no record are dropped here, so they are counted neither as
            // success nor as failure. This makes one getById call per row.
            dataList = dataList.stream().filter(data -> Objects.nonNull(ttsRecordService.getById(data.getRecordId()))).collect(Collectors.toList());
            // Rows whose check() returns true become failures; these template rows are what
            // getExportUploadFailedResult later returns.
            List<LogisticsDeliveryFromPartnerTemplate> failList = dataList.stream().filter(LogisticsDeliveryFromPartnerTemplate::check).collect(Collectors.toList());
            // The remaining rows are copied into LogisticsDeliveryInfo. The exclusion uses
            // contains, so it relies on the template's equals.
            List<LogisticsDeliveryInfo> successList = dataList.stream()
                    .filter(data -> !failList.contains(data))
                    .map(data -> BeanCopyUtil.copyProperties(data, LogisticsDeliveryInfo.class))
                    .collect(Collectors.toList());
            // The timeout is 60 * 60 * 24 = 86400 seconds, one day, after which unconfirmed rows
            // disappear.
            redisCache.rightPushToList(StringUtils.join("logistics_delivery:success_upload:", userId), successList, 60 * 60 * 24, TimeUnit.SECONDS);
            redisCache.rightPushToList(StringUtils.join("logistics_delivery:failed_upload:", userId), failList, 60 * 60 * 24, TimeUnit.SECONDS);
            // Counts add to the running totals, so runs with 3 and then 2 successes give 5. An
            // empty list leaves the total unchanged.
            resultVO.setSuccessCount(CollectionUtils.isNotEmpty(successList) ? resultVO.getSuccessCount() + successList.size() : resultVO.getSuccessCount());
            resultVO.setFailedCount(CollectionUtils.isNotEmpty(failList) ? resultVO.getFailedCount() + failList.size() : resultVO.getFailedCount());
            resultVO.getLogisticsDeliveryInfoList().addAll(successList);
        })).sheet().doRead();
        return resultVO;
    }

    @Override
    public List<LogisticsDeliveryFromPartnerTemplate> getExportUploadFailedResult(Long userId) {
        // Only the failed rows staged by this user's latest upload are returned; the key is gone
        // after a successful confirmUpload or one day.
        return redisCache.getCacheList(StringUtils.join("logistics_delivery:failed_upload:", userId));
    }

    @Override
    public boolean confirmUpload(Long userId) {
        // The staged success rows are the only input, so nothing is written unless uploads ran for
        // this user within the last day.
        List<LogisticsDeliveryInfo> logisticsDeliveryInfos = redisCache.getCacheList(StringUtils.join("logistics_delivery:success_upload:", userId));
        if (CollectionUtils.isNotEmpty(logisticsDeliveryInfos)) {
            List<TtsRecord> ttsRecords = new ArrayList<>();
            for (LogisticsDeliveryInfo logisticsDeliveryInfo : logisticsDeliveryInfos) {
                TtsRecord ttsRecord = BeanCopyUtil.copyProperties(logisticsDeliveryInfo, TtsRecord.class);
                TtsRecord ttsRecordNow = ttsRecordService.getById(logisticsDeliveryInfo.getRecordId());
                // Waybill status 2 is set only when the current record exists and has no waybill
                // number yet; rows for records that already have one keep the copied value.
                if (Objects.nonNull(ttsRecordNow) && StringUtils.isEmpty(ttsRecordNow.getWayBillNbr())) {
                    ttsRecord.setWayBillStatus(2);
                }
                // statusFlow receives the copied row, the current record (which may be null), and
                // the seller profile id from the current context; its result is what gets saved.
                ttsRecords.add(ttsRecordService.statusFlow(CooperationStateEnum.WAIT_SAMPLE_DELIVERY, true, ttsRecord, ttsRecordNow, SellerProfileUtil.getId()));
            }
            // The staging keys are cleared only after the batch save reports success, so a failed
            // save leaves them in place for another confirm.
            boolean saveStatus = ttsRecordService.saveOrUpdateBatch(ttsRecords);
            if (saveStatus) {
                redisCache.expire(StringUtils.join("logistics_delivery:success_upload:", userId), 0);
                redisCache.expire(StringUtils.join("logistics_delivery:failed_upload:", userId), 0);
            }
            return saveStatus;
        }
        // Returns false when nothing is staged, for example when the upload expired or was already
        // confirmed.
        return false;
    }
}
