/*
 * Refreshes the waybill status of a batch of records from an external tracking service.
 * updateWaybillStatus waits one second, registers every record's trimmed waybill number, then
 * queries tracking info for the same numbers. Each accepted result is mapped to a numeric status
 * and written back through ttsRecordService. The method returns true when there was nothing to do
 * or the query succeeded, and false when the service reported errors or parsing failed.
 */
package com.ixnomex.system.service.impl;

import cn.hutool.core.thread.ThreadUtil;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.ixnomex.common.enums.CooperationStateEnum;
import com.ixnomex.system.domain.TtsRecord;
import com.ixnomex.system.service.ITrackingApiService;
import com.ixnomex.system.service.ITtsRecordService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ITrackingApiServiceImpl implements ITrackingApiService {


    /**
     * The token, register URL and query URL are sent together on both HTTP calls.
     */
    private static final Logger log = LoggerFactory.getLogger(ITrackingApiServiceImpl.class);
    // 17track令牌
    private final String TOKEN = "YOUR_17TRACK_TOKEN";

    // 批量注册物流单号的URL
    @Value("${track.register-url}")
    private String REGISTER_URL;
    // 批量获取物流信息的URL
    @Value("${track.track-info-url}")
    private String TRACK_INFO_URL;

    @Autowired
    private ITtsRecordService ttsRecordService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateWaybillStatus(List<TtsRecord> ttsRecords) {
        // Blocks the calling thread for 1000 ms before any request is made.
        ThreadUtil.sleep(1000);
        return register(ttsRecords);
    }

    private boolean register(List<TtsRecord> ttsRecords) {
        // Trimming happens here and again in updateStatus, so both requests carry identical
        // numbers.
        List<String> waybillNumbers = extractWaybillNumbers(ttsRecords);
        if (waybillNumbers.isEmpty()) {
            log.warn("没有有效的物流单号需要注册。");
            // An empty batch counts as success, and no HTTP call is made.
            return true;
        }

        // The response is read but discarded. A failed registration only shows up later as errors
        // or missing numbers in the query response.
        String requestBody = createRequestBody(waybillNumbers);
        // 注册结果不做处理，随后直接查询物流信息
        HttpUtil.createPost(REGISTER_URL).header("17token", TOKEN).body(requestBody).execute().body();

        return updateStatus(ttsRecords);
    }

    private boolean updateStatus(List<TtsRecord> ttsRecords) {
        // 提取所有物流单号
        List<String> waybillNumbers = extractWaybillNumbers(ttsRecords);
        if (waybillNumbers.isEmpty()) {
            log.warn("没有有效的物流单号需要更新状态。");
            return true;
        }

        // 创建请求体
        String requestBody = createRequestBody(waybillNumbers);

        // 发送请求
        String responseData = HttpUtil.createPost(TRACK_INFO_URL)
                .header("17token", TOKEN)
                .body(requestBody)
                .execute()
                .body();

        // 解析响应数据
        try {
            // The whole parse and update sits inside one try, so a missing field or a null status
            // ends the batch with false. Records already updated by then stay written unless the
            // surrounding transaction rolls back.
            JSONObject responseJson = JSON.parseObject(responseData);
            int responseCode = responseJson.getIntValue("code");
            if (responseCode == 0) {
                JSONObject data = responseJson.getJSONObject("data");
                // Any entry in errors rejects the whole batch: no record is updated, and the
                // errors are logged with the request body.
                JSONArray errors = data.getJSONArray("errors");

                // 没有错误时处理接受的单号
                if (CollectionUtils.isEmpty(errors)) {
                    JSONArray accepted = data.getJSONArray("accepted");

                    // Keyed by the returned number. If a number is returned twice, the later entry
                    // wins.
                    Map<String, Integer> waybillStatusMap = new HashMap<>();
                    // 遍历接受的单号信息
                    for (int i = 0; i < accepted.size(); i++) {
                        JSONObject acceptedContent = accepted.getJSONObject(i);
                        String waybillNumber = acceptedContent.getString("number");
                        JSONObject trackInfo = acceptedContent.getJSONObject("track_info");
                        JSONObject latestStatus = trackInfo.getJSONObject("latest_status");
                        String status = latestStatus.getString("status");

                        // 将17track状态映射为物流单状态
                        int waybillStatus = getWaybillStatus(status);

                        waybillStatusMap.put(waybillNumber, waybillStatus);
                    }

                    // 更新数据库中的物流单状态
                    for (TtsRecord ttsRecord : ttsRecords) {
                        // Records whose number is missing from the accepted list are logged and
                        // skipped. This still allows the method to return true.
                        String waybillNumber = ttsRecord.getWayBillNbr().trim();
                        Integer status = waybillStatusMap.get(waybillNumber);
                        if (status == null) {
                            log.info("运单号不匹配！返回单号：" + waybillNumber);
                            continue;
                        }

                        TtsRecord currentRecord = ttsRecordService.getById(ttsRecord.getRecordId());
                        // The partial record, holding only the id and the new status, is passed
                        // with the stored record to statusFlow. The record it returns is the one
                        // saved.
                        TtsRecord updatedRecord = ttsRecordService.statusFlow(CooperationStateEnum.WAIT_SIGNATURE, true, TtsRecord.builder().recordId(ttsRecord.getRecordId()).wayBillStatus(status).build(), currentRecord, null);

                        // The update time changes only when the mapped status differs from the
                        // stored one. For example, a stored 3 with a new 3 keeps the old time.
                        if (!Objects.equals(currentRecord.getWayBillStatus(), status)) {
                            updatedRecord.setWayBillUpdateTime(new Date());
                        }

                        // This checks the stored status, not the new one. The dispatch time is set
                        // on the first refresh after the record is already at 3 and has no
                        // dispatch time, and it is never overwritten.
                        if (Objects.equals(currentRecord.getWayBillStatus(), 3) && Objects.isNull(currentRecord.getWayBillDispatchTime())) {
                            updatedRecord.setWayBillDispatchTime(new Date());
                        }
                        // 更新数据库中的物流单状态
                        ttsRecordService.updateById(updatedRecord);
                    }
                    return true;
                } else {
                    logErrors(errors, requestBody);
                }
            } else {
                log.error("批量更新物流单号请求接口异常！返回信息：" + responseData);
            }
        } catch (Exception e) {
            log.error("查询注册单号列表信息-发生异常：{}，单号：{}", e.getMessage(), waybillNumbers);
        }
        return false;
    }

    /**
     * 提取所有物流单号
     */
    private List<String> extractWaybillNumbers(List<TtsRecord> ttsRecords) {
        return ttsRecords.stream()
                .map(TtsRecord::getWayBillNbr)
                .map(String::trim)
                .collect(Collectors.toList());
    }

    private String createRequestBody(List<String> waybillNumbers) {
        StringBuilder requestBody = new StringBuilder("[");
        for (int i = 0; i < waybillNumbers.size(); i++) {
            // toJSONString quotes and escapes each number. For example, A1 and B2 become
            // [{"number":"A1"},{"number":"B2"}].
            requestBody.append("{\"number\":").append(JSON.toJSONString(waybillNumbers.get(i))).append("}");
            if (i != waybillNumbers.size() - 1) {
                requestBody.append(",");
            }
        }
        requestBody.append("]");
        return requestBody.toString();
    }

    private void logErrors(JSONArray errors, String requestBody) {
        for (int i = 0; i < errors.size(); i++) {
            JSONObject error = errors.getJSONObject(i);
            // getIntValue yields 0 when an entry has no code.
            int errorCode = error.getIntValue("code");
            String errorMessage = error.getString("message");
            log.error("查询物流单号信息-发生异常：{}，状态码：{}，请求体：{}", errorMessage, errorCode, requestBody);
        }
    }

    private Integer getWaybillStatus(String status) {
        // Unknown statuses fall back to 2, the same value as InfoReceived. Expired is grouped with
        // the in-transit states as 3.
        return switch (status) {
            case "InfoReceived" -> 2;
            case "InTransit", "Expired", "OutForDelivery" -> 3;
            case "Delivered" -> 4;
            case "AvailableForPickup", "DeliveryFailure", "Exception" -> 5;
            case "NotFound" -> 6;
            default -> 2;
        };
    }
}
