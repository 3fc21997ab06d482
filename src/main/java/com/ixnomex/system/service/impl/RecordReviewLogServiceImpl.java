/*
 * Writes review logs for collaboration records from three sources (seller, internal operations and
 * partner) and reads them back as pages or as attachment links. Each writer fills in or forces
 * userType, isInternalReview and createTime before a single insert. The attachment readers load
 * the stored JSON text, either by log id or from a record's newest log, and pass it to
 * analysisAttachments, which turns it into an ordered map from file name to link.
 */
package com.ixnomex.system.service.impl;

import com.alibaba.fastjson2.JSON;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.common.utils.BeanCopyUtil;
import com.ixnomex.common.utils.PageUtils;
import com.ixnomex.common.utils.StringUtils;
import com.ixnomex.system.domain.RecordReviewLog;
import com.ixnomex.system.domain.ro.RecordReviewClientLogRO;
import com.ixnomex.system.domain.ro.RecordReviewLogPageRO;
import com.ixnomex.system.domain.ro.RecordReviewPartnerLogRO;
import com.ixnomex.system.domain.vo.RecordReviewLogPageVO;
import com.ixnomex.system.mapper.RecordReviewLogMapper;
import com.ixnomex.system.service.IRecordReviewLogService;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 记录审核日志 服务实现类 over record_review_log. Logs written here get createTime now when it is unset,
 * because the newest log of a record is found by createTime.
 * </p>
 *
 */
@Service
public class RecordReviewLogServiceImpl extends ServiceImpl<RecordReviewLogMapper, RecordReviewLog> implements IRecordReviewLogService {

    /** 用户类型：内部运营 */
    private static final int USER_TYPE_INTERNAL = 0;

    /** 用户类型：供应商运营 */
    private static final int USER_TYPE_PARTNER = 1;

    /**
     * Stores a seller's review: recordId, amount, rejectionReason, notes, the internal flag, userType
     * and reviewType as given; createBy is the RO's userId.
     */
    @Override
    public int addClientRecordReviewLog(RecordReviewClientLogRO ro) {
        RecordReviewLog recordReviewLog = BeanCopyUtil.copyProperties(ro, RecordReviewLog.class);
        // createBy holds text, so the numeric userId becomes its decimal string. A missing userId
        // leaves createBy null rather than the text "null", which String.valueOf would give.
        recordReviewLog.setCreateBy(Objects.isNull(ro.getUserId()) ? null : String.valueOf(ro.getUserId()));
        // Always set to now, replacing whatever the copy put there; addInnerRecordReviewLog and
        // batchInsert, by contrast, keep a createTime that is already set.
        recordReviewLog.setCreateTime(new Date());
        return baseMapper.insert(recordReviewLog);
    }

    /**
     * Stores the log as an internal review (isInternalReview 1) by internal operations (userType 0).
     */
    @Override
    public int addInnerRecordReviewLog(RecordReviewLog recordReviewLog) {
        // Changes the caller's object in place, and both flags are forced whatever the caller set,
        // so this path can only store internal-operations logs.
        recordReviewLog.setIsInternalReview(1);
        recordReviewLog.setUserType(USER_TYPE_INTERNAL);
        if (Objects.isNull(recordReviewLog.getCreateTime())) {
            recordReviewLog.setCreateTime(new Date());
        }
        return baseMapper.insert(recordReviewLog);
    }

    /**
     * Stores a partner's submission (userType 1, not internal); the attachment is the RO's attachment
     * list as a JSON array, or its attachment text when the list is empty.
     */
    @Override
    public int addPartnerRecordReviewLog(RecordReviewPartnerLogRO ro) {
        RecordReviewLog recordReviewLog = BeanCopyUtil.copyProperties(ro, RecordReviewLog.class);
        // Forced regardless of the RO, so a partner submission is never stored as internal.
        recordReviewLog.setUserType(USER_TYPE_PARTNER);
        recordReviewLog.setIsInternalReview(0);
        recordReviewLog.setCreateTime(new Date());
        return baseMapper.insert(recordReviewLog);
    }

    /**
     * Pages by the RO's pageNum and pageSize.
     */
    @Override
    public List<RecordReviewLogPageVO> pageQuery(RecordReviewLogPageRO ro) {
        PageUtils.startPage(ro.getPageNum(), ro.getPageSize());
        return baseMapper.pageQuery(ro);
    }

    /**
     * @return file name to link of the log's attachments (see analysisAttachments); empty when the log
     * does not exist or has none
     */
    @Override
    public Map<String, String> getPresignedUrlByReviewLogId(Long id) {
        if (Objects.isNull(id)) {
            return new LinkedHashMap<>();
        }
        // Whatever text comes back, null included, goes through analysisAttachments, which turns
        // blank input into an empty map.
        return analysisAttachments(baseMapper.getPresignedUrlByReviewLogId(id));
    }

    /**
     * @return file name to link of the attachments of the record's newest review log; empty when the
     * record has no log or it has no attachments
     */
    @Override
    public Map<String, String> getPresignedUrlByRecordId(Long id) {
        // Reads only the id and attachment of the log with the latest createTime. Logs that share
        // that time come back in no fixed order, and a null record id matches nothing.
        RecordReviewLog recordReviewLog = getOne(Wrappers.<RecordReviewLog>lambdaQuery()
                .select(RecordReviewLog::getId, RecordReviewLog::getAttachment)
                .eq(RecordReviewLog::getRecordId, id)
                .orderByDesc(RecordReviewLog::getCreateTime)
                .last("LIMIT 1"));
        return analysisAttachments(Objects.isNull(recordReviewLog) ? null : recordReviewLog.getAttachment());
    }

    /**
     * Reads an attachment JSON array (e.g. ["https://host/review/a.mp4?sign=..", "b.jpg"]) into file
     * name to link, in the array's order: the name is the entry's last path segment without its query
     * (URL-decoded when the entry is a URL), the link is the entry as stored. Blank text, text that is not a JSON array and
     * blank entries give no entries.
     */
    @Override
    public Map<String, String> analysisAttachments(String attachments) {
        Map<String, String> result = new LinkedHashMap<>();
        // A JSON object or a bare link string that is not an array is ignored here instead of
        // failing the parse below.
        if (StringUtils.isBlank(attachments) || !JSON.isValidArray(attachments)) {
            return result;
        }
        for (String link : JSON.parseArray(attachments, String.class)) {
            if (StringUtils.isBlank(link)) {
                continue;
            }
            String path = StringUtils.substringBefore(StringUtils.substringBefore(link.trim(), "?"), "#");
            // A trailing slash is dropped before the last segment is taken, so .../dir/ gives dir;
            // a bare b.jpg has no slash and gives an empty string.
            String fileName = StringUtils.substringAfterLast(StringUtils.removeEnd(path, "/"), "/");
            // An empty name falls back to the whole cut path, so the entry b.jpg is named b.jpg.
            fileName = StringUtils.isEmpty(fileName) ? path : fileName;
            // Only entries containing :// are URL-decoded, so %20 in a link's name becomes a space
            // while plain names keep any %. A repeated name replaces the earlier link but keeps
            // its first position in the map.
            result.put(link.contains("://") ? decode(fileName) : fileName, link.trim());
        }
        return result;
    }

    /**
     * Returns the text unchanged when it holds a malformed escape such as a lone %, so one bad
     * name does not fail the whole map. Note that a + also decodes to a space.
     */
    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    @Override
    public boolean checkPriceRange(Long productId) {
        throw new UnsupportedOperationException("needs a product price-range rule, which no table or setting of this project defines");
    }

    /**
     * Inserts the logs in one statement; a log without createTime gets now.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int batchInsert(List<RecordReviewLog> logs) {
        if (logs == null || logs.isEmpty()) {
            return 0;
        }
        // One timestamp is shared by every log that lacks createTime, so those logs get identical
        // times, while logs that already carry a time keep it. A null or empty list returns 0
        // before this point.
        Date now = new Date();
        logs.forEach(log -> {
            if (Objects.isNull(log.getCreateTime())) {
                log.setCreateTime(now);
            }
        });
        return baseMapper.batchInsert(logs);
    }
}
