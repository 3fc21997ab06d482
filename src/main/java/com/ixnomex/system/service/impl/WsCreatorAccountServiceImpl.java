/*
 * Imports an uploaded xls or xlsx sheet of creator records into the WsCreatorAccount table through
 * MyBatis-Plus. fileUpload streams the sheet through an EasyExcel listener. invokeHead checks the
 * nine header titles. invoke validates each row with the private checks at the bottom of the class
 * and sorts it into a failed list or a batch of up to 1000 passing rows, and saveData upserts each
 * batch and appends the failed rows to a Redis list keyed by the upload id. The listener shares
 * errorSet, creatorHandleSet and the result VO with the enclosing method, and any entry in
 * errorSet stops saving and makes fileUpload throw inside its transaction. getFileUploadFailData
 * later reads the failed rows back by the same upload id.
 */
package com.ixnomex.system.service.impl;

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
import com.ixnomex.common.core.domain.template.OldCreatorAddressBookTemplate;
import com.ixnomex.common.core.domain.template.OldCreatorAddressBookUploadFailTemplate;
import com.ixnomex.common.core.redis.RedisCache;
import com.ixnomex.common.enums.AgeEnum;
import com.ixnomex.common.enums.GenderEnum;
import com.ixnomex.common.enums.LanguageEnum;
import com.ixnomex.common.enums.LowQualityAccountEnum;
import com.ixnomex.common.enums.SkinColorEnum;
import com.ixnomex.common.exception.base.BaseException;
import com.ixnomex.common.utils.BeanCopyUtil;
import com.ixnomex.common.utils.StringUtils;
import com.ixnomex.system.domain.TTiktokAuthorParse;
import com.ixnomex.system.domain.TtCreatorData;
import com.ixnomex.system.domain.WsCreatorAccount;
import com.ixnomex.system.domain.vo.CreatorUploadVO;
import com.ixnomex.system.mapper.TTiktokAuthorParseMapper;
import com.ixnomex.system.mapper.TtCreatorDataMapper;
import com.ixnomex.system.mapper.WsAccountMapper;
import com.ixnomex.system.mapper.WsAdminTaskCreatorMapper;
import com.ixnomex.system.mapper.WsCreatorAccountMapper;
import com.ixnomex.system.service.IWsCreatorAccountService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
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
 * 号商的达人库Service业务层处理
 *
 */
@Service
public class WsCreatorAccountServiceImpl extends ServiceImpl<WsCreatorAccountMapper, WsCreatorAccount> implements IWsCreatorAccountService {

    private static final Logger log = LoggerFactory.getLogger(WsCreatorAccountServiceImpl.class);

    @Autowired
    private RedisCache redisCache;

    @Autowired
    private TtCreatorDataMapper ttCreatorDataMapper;

    /**
     * Used only to count existing handles; rows are written through the inherited saveOrUpdate.
     */
    @Autowired
    private WsCreatorAccountMapper wsCreatorAccountMapper;

    @Autowired
    private TTiktokAuthorParseMapper tTiktokAuthorParseMapper;

    @Autowired
    private WsAdminTaskCreatorMapper wsAdminTaskCreatorMapper;

    @Autowired
    private WsAccountMapper wsAccountMapper;

    /**
     * Runs in one transaction that rolls back on any exception, so a header mismatch, a parse
     * failure or a non-empty errorSet discards batches that saveData already upserted. Returns the
     * upload id with the counts of saved and failed rows.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CreatorUploadVO fileUpload(MultipartFile file) throws IOException {
        CreatorUploadVO creatorUploadVO = new CreatorUploadVO();
        // Both suffixes are tested because a name ending in xlsx does not end in xls. Only the
        // client-supplied file name is checked, not the content.
        if (!file.getOriginalFilename().endsWith("xls") && !file.getOriginalFilename().endsWith("xlsx")) {
            throw new BaseException("您的文件格式不正确！仅允许导入xls或xlsx格式文件");
        }
        log.info("开始上传...");
        log.info("上传编号 生成...");
        //上传编号
        Long uploadId = System.currentTimeMillis();
        // The millisecond timestamp becomes the upload id, which is also the suffix of the Redis
        // key holding this upload's failed rows and the key getFileUploadFailData reads back.
        creatorUploadVO.setUploadId(uploadId);
        log.info("上传编号：" + uploadId);
        // 拼接错误信息
        StringBuffer errorMsg = new StringBuffer();
        // 存放错误信息
        Set<String> errorSet = new HashSet<>();
        // 存放号商达人的账号用于校验重复逻辑
        Set<String> creatorHandleSet = new HashSet<>();
        // EasyExcel reads the first sheet into OldCreatorAddressBookTemplate objects, calling
        // invokeHead for the header, invoke for each data row and doAfterAllAnalysed at the end.
        EasyExcel.read(file.getInputStream(), OldCreatorAddressBookTemplate.class, new ReadListener<OldCreatorAddressBookTemplate>() {
            /**
             * 每隔1000条存储数据库，然后清理list ，方便内存回收
             */
            public static final int BATCH_COUNT = 1000;
            /**
             * 缓存的数据
             */
            private List<OldCreatorAddressBookTemplate> cachedDataList = ListUtils.newArrayListWithExpectedSize(BATCH_COUNT);

            /**
             * 校验失败的达人信息
             */
            List<OldCreatorAddressBookUploadFailTemplate> failList = new ArrayList<>();

            // Only the first failing rule in the else-if chain produces a reason, so a row with
            // both a bad handle and a bad phone is reported only for the handle. The order also
            // matters for duplicates: creatorHandleSet only receives handles from rows that pass
            // every earlier check.
            @Override
            public void invoke(OldCreatorAddressBookTemplate oldCreatorAddressBookTemplate, AnalysisContext analysisContext) {
                StringBuilder failReason = new StringBuilder();
                // 校验逻辑
                if (StringUtils.isEmpty(oldCreatorAddressBookTemplate.getCreatorHandle()) || !isValidHandle(oldCreatorAddressBookTemplate.getCreatorHandle())) {
                    failReason.append("达人Handle字段不符合要求");
                } else if (StringUtils.isEmpty(oldCreatorAddressBookTemplate.getCreatorAccount()) || !isValidPhoneNumber(oldCreatorAddressBookTemplate.getCreatorAccount())) {
                    failReason = StringUtils.isNotBlank(failReason) ? failReason.append(",").append("手机号字段不符合要求") : failReason.append("手机号字段不符合要求");
                } else if ((StringUtils.isNotBlank(oldCreatorAddressBookTemplate.getTtsCreatorId()) && !isValidUid(oldCreatorAddressBookTemplate.getTtsCreatorId()))) {
                    failReason = StringUtils.isNotBlank(failReason) ? failReason.append(",").append("达人Cid字段不符合要求") : failReason.append("达人Cid字段不符合要求");
                } else if(StringUtils.isNotBlank(oldCreatorAddressBookTemplate.getTtsCreatorId()) && StringUtils.isNotBlank(oldCreatorAddressBookTemplate.getCreatorHandle()) && checkHandleByCid(oldCreatorAddressBookTemplate.getTtsCreatorId(), oldCreatorAddressBookTemplate.getCreatorHandle())) {
                    // checkHandleByCid returned true, meaning no TtCreatorData row pairs this Cid
                    // with this handle. Looking up the Cid alone lets the reason name the handle
                    // stored for it, or report both values as wrong when the Cid is unknown.
                    TtCreatorData ttCreatorData = ttCreatorDataMapper.selectById(oldCreatorAddressBookTemplate.getTtsCreatorId());
                    if (Objects.nonNull(ttCreatorData)) {
                        failReason = StringUtils.isNotBlank(failReason) ? failReason.append(",").append("达人Handle错误，正确达人Handle是：").append(ttCreatorData.getCreatorHandle()) : failReason.append("达人Handle错误，正确达人Handle是：").append(ttCreatorData.getCreatorHandle());
                    } else {
                        failReason = StringUtils.isNotBlank(failReason) ? failReason.append(",").append("达人Handle或达人Cid错误") : failReason.append("达人Handle或达人Cid错误");
                    }
                } else if(StringUtils.isNotBlank(oldCreatorAddressBookTemplate.getCreatorUid()) && !isValidUid(oldCreatorAddressBookTemplate.getCreatorUid())) {
                    failReason = StringUtils.isNotBlank(failReason) ? failReason.append(",").append("达人Uid字段不符合要求") : failReason.append("达人Uid字段不符合要求");
                } else if(StringUtils.isNotBlank(oldCreatorAddressBookTemplate.getCreatorUid()) && StringUtils.isNotBlank(oldCreatorAddressBookTemplate.getCreatorHandle()) && checkHandleByUid(oldCreatorAddressBookTemplate.getCreatorUid(), oldCreatorAddressBookTemplate.getCreatorHandle())) {
                    // Same as the Cid branch, but checked against TTiktokAuthorParse by Uid,
                    // quoting its stored author handle.
                    TTiktokAuthorParse tTiktokAuthorParse = tTiktokAuthorParseMapper.selectById(oldCreatorAddressBookTemplate.getCreatorUid());
                    if (Objects.nonNull(tTiktokAuthorParse)) {
                        failReason = StringUtils.isNotBlank(failReason) ? failReason.append(",").append("达人Handle错误，正确达人Handle是：").append(tTiktokAuthorParse.getAuthorHandle()) : failReason.append("达人Handle错误，正确达人Handle是：").append(tTiktokAuthorParse.getAuthorHandle());
                    } else {
                        failReason = StringUtils.isNotBlank(failReason) ? failReason.append(",").append("达人Handle或达人Uid错误") : failReason.append("达人Handle或达人Uid错误");
                    }
                } else if (!isValidSkinColor(oldCreatorAddressBookTemplate.getSkinColor())) {
                    failReason = StringUtils.isNotBlank(failReason) ? failReason.append(",").append("肤色字段不符合要求") : failReason.append("肤色字段不符合要求");
                } else if (!isValidGender(oldCreatorAddressBookTemplate.getGender())) {
                    failReason = StringUtils.isNotBlank(failReason) ? failReason.append(",").append("性别字段不符合要求") : failReason.append("性别字段不符合要求");
                } else if (!isValidAge(oldCreatorAddressBookTemplate.getAge())) {
                    failReason = StringUtils.isNotBlank(failReason) ? failReason.append(",").append("年龄字段不符合要求") : failReason.append("年龄字段不符合要求");
                } else if (!isValidLanguage(oldCreatorAddressBookTemplate.getLanguage())) {
                    failReason = StringUtils.isNotBlank(failReason) ? failReason.append(",").append("语言字段不符合要求") : failReason.append("语言字段不符合要求");
                } else if (!isValidLowQualityAccount(oldCreatorAddressBookTemplate.getLowQualityAccount())) {
                    failReason = StringUtils.isNotBlank(failReason) ? failReason.append(",").append("是否低质量账号字段不符合要求") : failReason.append("是否低质量账号字段不符合要求");
                } else if (((StringUtils.isNotBlank(oldCreatorAddressBookTemplate.getCreatorHandle()) && !creatorHandleSet.add(oldCreatorAddressBookTemplate.getCreatorHandle()))) || isValidCreatorHandle(oldCreatorAddressBookTemplate.getCreatorHandle())) {
                    // Reached only when every earlier check passed. A handle counts as a duplicate
                    // when it already appeared earlier in this file, because creatorHandleSet.add
                    // returns false, or when isValidCreatorHandle finds it in the account table.
                    // Example: of two rows with handle abc, the second is rejected, and a handle
                    // saved by an earlier upload is rejected too.
                    failReason = StringUtils.isNotBlank(failReason) ? failReason.append(",").append("达人Handle重复") : failReason.append("达人Handle重复");
                }

                // Runs for every row, passing or failing. When TtCreatorData has a row for the
                // handle, its Cid and Uid overwrite the values from the sheet, so both the saved
                // record and the failure export carry the stored ids.
                TtCreatorData ttCreatorData = ttCreatorDataMapper.selectOne(Wrappers.<TtCreatorData>lambdaQuery().eq(TtCreatorData::getCreatorHandle, oldCreatorAddressBookTemplate.getCreatorHandle()));
                Optional.ofNullable(ttCreatorData).map(TtCreatorData::getTtsCreatorId).map(String::valueOf).ifPresent(oldCreatorAddressBookTemplate::setTtsCreatorId);
                Optional.ofNullable(ttCreatorData).map(TtCreatorData::getCreatorUid).ifPresent(oldCreatorAddressBookTemplate::setCreatorUid);

                // A non-empty reason sends the row to failList; otherwise the row joins the batch
                // that saveData upserts.
                if (StringUtils.isNotBlank(failReason.toString())) {
                    OldCreatorAddressBookUploadFailTemplate oldCreatorAddressBookUploadFailTemplate = BeanCopyUtil.copyProperties(oldCreatorAddressBookTemplate, OldCreatorAddressBookUploadFailTemplate.class);
                    oldCreatorAddressBookUploadFailTemplate.setFailReason(failReason.toString());
                    failList.add(oldCreatorAddressBookUploadFailTemplate);
                } else {
                    cachedDataList.add(oldCreatorAddressBookTemplate);
                    // 达到BATCH_COUNT了，需要去存储一次数据库，防止数据几万条数据在内存，容易OOM
                    if (cachedDataList.size() >= BATCH_COUNT) {
                        // saveData does not clear cachedDataList itself, so the new list created
                        // here keeps the next flush from saving these rows again.
                        saveData();
                        // 存储完成清理 list
                        cachedDataList = ListUtils.newArrayListWithExpectedSize(BATCH_COUNT);
                    }
                }
            }

            // Counts hasNext calls; doAfterAllAnalysed treats a count of exactly one as a sheet
            // with no data rows.
            private int readRowCount = 0;

            @Override
            public void doAfterAllAnalysed(AnalysisContext analysisContext) {
                if (readRowCount == 1) {
                    errorSet.add("上传的文件数据不能为空！请重新填写再上传");
                }
                // Flushes the last partial batch and any remaining failed rows. For an empty
                // sheet, the error just added makes saveData write nothing.
                saveData();
            }

            @Override
            public boolean hasNext(AnalysisContext context) {
                readRowCount++;
                return ReadListener.super.hasNext(context);
            }

            @Override
            public void onException(Exception exception, AnalysisContext context) {
                log.error("解析失败，但是继续解析下一行:{}", exception.getMessage());
                // Only conversion errors carry a row and column index, and only they add a message
                // to errorSet. The BaseException thrown next ends the read in either case.
                if (exception instanceof ExcelDataConvertException) {
                    ExcelDataConvertException excelDataConvertException = (ExcelDataConvertException) exception;
                    log.error("第{}行，第{}列解析异常，数据为:{}", excelDataConvertException.getRowIndex(), excelDataConvertException.getColumnIndex(), excelDataConvertException.getCellData());
                    errorSet.add(StringUtils.plus("第", String.valueOf(excelDataConvertException.getRowIndex()), "行，第", String.valueOf(excelDataConvertException.getColumnIndex()), "列解析异常，数据为:{}", String.valueOf(excelDataConvertException.getCellData())));
                }
                throw new BaseException(exception.getMessage());
            }

            @Override
            public void invokeHead(Map<Integer, ReadCellData<?>> headMap, AnalysisContext context) {
                // 获取表头的顺序
                List<String> collect = headMap.entrySet().stream().map(item -> item.getValue().getStringValue()).collect(Collectors.toList());
                // Header cells are taken in the map's iteration order and must match the nine
                // titles exactly, position by position, so a missing, extra or reordered column
                // aborts the import.
                if (!areListsEqual(collect, Arrays.asList("达人Handle", "电话号码", "达人Cid", "达人Uid", "肤色", "性别", "年龄", "语言", "是否低质账号"))) {
                    throw new BaseException("表头顺序不正确或表头名缺失");
                }
            }

            // Compares element by element; a null list or a length difference gives false.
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

            private String mapLanguages(String languages) {
                // Splits on commas, trims each part, maps it through LanguageEnum.fromString and
                // drops nulls, then stores the list as a JSON array string. Two valid labels
                // separated by a comma therefore yield a two-element array.
                return JSON.toJSONString(Arrays.stream(languages.split(","))
                        .map(String::trim)
                        .map(LanguageEnum::fromString)
                        .filter(Objects::nonNull)  // 过滤掉非法的枚举值
                        .collect(Collectors.toList()));
            }

            /**
             * 处理数据
             */
            private void saveData() {
                // While errorSet holds anything, the batch is neither saved nor counted and
                // failList is kept, and fileUpload throws after the read.
                if (errorSet.isEmpty()) {
                    // 将校验失败的达人信息存入redis
                    if (CollectionUtils.isNotEmpty(failList)) {
                        // Appends this batch's failed rows to the upload's Redis list and sets an
                        // expiry of 24 * 60 * 60 = 86400 seconds.
                        redisCache.rightPushToList(StringUtils.join("old_creator_address_book_fail:", uploadId), failList, 24 * 60 * 60L, TimeUnit.SECONDS);
                    }
                    // 校验通过的达人信息存入数据库
                    cachedDataList.forEach(item -> {
                        WsCreatorAccount wsCreatorAccount = BeanCopyUtil.copyProperties(item, WsCreatorAccount.class);
                        // Sheet labels are converted through the enums before saving. A null cell
                        // skips the setter and leaves whatever BeanCopyUtil copied.
                        Optional.ofNullable(item.getSkinColor()).map(SkinColorEnum::fromString).ifPresent(wsCreatorAccount::setSkinColor);
                        Optional.ofNullable(item.getGender()).map(GenderEnum::fromString).ifPresent(wsCreatorAccount::setGender);
                        Optional.ofNullable(item.getAge()).map(AgeEnum::fromString).ifPresent(wsCreatorAccount::setAge);
                        Optional.ofNullable(item.getLanguage()).map(this::mapLanguages).ifPresent(wsCreatorAccount::setLanguage);
                        Optional.ofNullable(item.getLowQualityAccount()).map(LowQualityAccountEnum::fromString).ifPresent(wsCreatorAccount::setLowQualityAccount);
                        // The Cid comes either from the sheet, after isValidUid checked that it is
                        // all digits, or from TtCreatorData via String.valueOf, so parseLong
                        // receives a digit string.
                        Optional.ofNullable(item.getTtsCreatorId()).map(Long::parseLong).ifPresent(wsCreatorAccount::setTtsCreatorId);
                        Optional.ofNullable(item.getCreatorUid()).ifPresent(wsCreatorAccount::setCreatorUid);
                        // 根据TtsCreatorId是否为空来决定使用什么值作为匹配依据保存号商达人库
                        if (Objects.nonNull(item.getTtsCreatorId())) {
                            // Matches by Cid when the row has one and by handle otherwise.
                            // saveOrUpdate updates the rows matching the wrapper and falls back to
                            // saving the entity when none is updated.
                            saveOrUpdate(wsCreatorAccount, Wrappers.<WsCreatorAccount>lambdaQuery().eq(WsCreatorAccount::getTtsCreatorId, item.getTtsCreatorId()));
                        } else {
                            saveOrUpdate(wsCreatorAccount, Wrappers.<WsCreatorAccount>lambdaQuery().eq(WsCreatorAccount::getCreatorHandle, item.getCreatorHandle()));
                        }
                    });
                    // Counts accumulate across flushes: each flush adds its batch size and its
                    // failed-row count to the VO's running totals.
                    creatorUploadVO.setSuccessCount(CollectionUtils.isNotEmpty(cachedDataList) ? creatorUploadVO.getSuccessCount() + cachedDataList.size() : creatorUploadVO.getSuccessCount());
                    creatorUploadVO.setFailedCount(CollectionUtils.isNotEmpty(failList) ? creatorUploadVO.getFailedCount() + failList.size() : creatorUploadVO.getFailedCount());
                    // 已处理的失败信息清空，避免下一批重复存入和计数
                    failList = new ArrayList<>();
                }
            }
        }).sheet().doRead();
        // Joins the collected errors with HTML line breaks into one message. Because errorSet is a
        // HashSet, identical messages appear once and the lines follow no fixed order.
        if (errorSet.size() > 0) {
            Iterator<String> it = errorSet.iterator();
            // 标记是否为第一项，因为第一项不需要换行
            boolean isFirst = true;
            while (it.hasNext()) {
                String currentError = it.next();
                if (!isFirst) {
                    // 添加一个换行符
                    errorMsg.append("<br/>");
                }
                errorMsg.append(currentError);
                isFirst = false;
            }
        }
        if (errorMsg.length() > 0) {
            // Throwing here rolls back every batch saved during the read, so a file with any
            // recorded error saves nothing to the database.
            throw new BaseException(errorMsg.toString());
        }
        log.info("上传完成！");
        return creatorUploadVO;
    }

    @Override
    public List<OldCreatorAddressBookUploadFailTemplate> getFileUploadFailData(Long uploadId) {
        // Returns the failed rows pushed under this upload id, as long as the 24 hour expiry set
        // in saveData has not passed.
        return redisCache.getCacheList(StringUtils.join("old_creator_address_book_fail:", uploadId));
    }

    /**
     * Accepts letters, digits, underscore and dot only, with at least two characters: ab passes,
     * while a and a-b fail. The pattern is compiled on every call.
     */
    private boolean isValidHandle(String handle) {
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9_.]+$");
        return pattern.matcher(handle).matches() && handle.length() >= 2;
    }

    private boolean isValidPhoneNumber(String phoneNumber) {
        // Example: +12025550123 starts with +1, and removing +1 leaves ten digits, so it passes.
        // 2025550123 fails at once because it lacks the prefix.
        if (!phoneNumber.startsWith("+1")) {
            return false;  // 如果不是以“+1”开头，直接返回false
        }

        // 去掉前缀后，检查剩余部分是否是10位数字
        String strippedNumber = phoneNumber.replace("+1", "");
        Pattern pattern = Pattern.compile("^\\d{10}$");
        return pattern.matcher(strippedNumber).matches();
    }

    /**
     * Used for both Cid and Uid. The value must be exactly 19 digits, so 1234 fails and so does a
     * 19-character value containing a letter.
     */
    private boolean isValidUid(String uid) {
        Pattern pattern = Pattern.compile("^\\d+$");
        return pattern.matcher(uid).matches() && uid.length() == 19;
    }

    /**
     * Returns true when no TTiktokAuthorParse row has both this Uid and this handle, meaning the
     * pair does not match; invoke treats true as an error.
     */
    private boolean checkHandleByUid(String uid, String creatorHandle) {
        return tTiktokAuthorParseMapper.selectCount(Wrappers.<TTiktokAuthorParse>lambdaQuery().eq(TTiktokAuthorParse::getCreatorUid, uid).eq(TTiktokAuthorParse::getAuthorHandle, creatorHandle)).intValue() == 0;
    }

    /**
     * Returns true when no TtCreatorData row pairs this Cid with this handle; invoke treats true
     * as a mismatch and reports it.
     */
    private boolean checkHandleByCid(String cid, String creatorHandle) {
        return ttCreatorDataMapper.selectCount(Wrappers.<TtCreatorData>lambdaQuery().eq(TtCreatorData::getTtsCreatorId, cid).eq(TtCreatorData::getCreatorHandle, creatorHandle)).intValue() == 0;
    }

    /**
     * A blank cell is accepted. Otherwise the value must equal one of the four fixed labels
     * exactly, with no trimming.
     */
    private boolean isValidSkinColor(String skinColor) {
        return StringUtils.isBlank(skinColor) || "不确定".equals(skinColor) || "深色".equals(skinColor) || "浅色".equals(skinColor) || "黄色".equals(skinColor);
    }

    /**
     * A blank cell is accepted. Otherwise the value must equal one of the three fixed labels
     * exactly.
     */
    private boolean isValidGender(String gender) {
        return StringUtils.isBlank(gender) || "不确定".equals(gender) || "男性".equals(gender) || "女性".equals(gender);
    }

    /**
     * A blank cell is accepted. Otherwise the value must equal one of the four fixed labels
     * exactly.
     */
    private boolean isValidAge(String age) {
        return StringUtils.isBlank(age) || "不确定".equals(age) || "年轻".equals(age) || "中年".equals(age) || "老年".equals(age);
    }

    /**
     * The uncertain label must stand alone. Trimmed, it is three characters long, so 英语,不确定, which
     * is six characters, fails. Otherwise every comma-separated part, once trimmed, must be one of
     * the four labels, and a blank cell passes.
     */
    private boolean isValidLanguage(String language) {
        if (StringUtils.isNotBlank(language)) {
            if (language.trim().contains("不确定") && language.trim().length() > 3) {
                return false; // 如果字符串中包含"不确定"，但长度大于3，直接返回false
            }
            String[] languages = language.split(",");
            for (String lang : languages) {
                if (!("不确定".equals(lang.trim()) || "英语".equals(lang.trim()) || "西班牙语".equals(lang.trim()) || "阿拉伯语".equals(lang.trim()))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns true when the handle already exists in the account table, which invoke reports as a
     * duplicate.
     */
    private boolean isValidCreatorHandle(String creatorHandle) {
        return wsCreatorAccountMapper.selectCount(Wrappers.<WsCreatorAccount>lambdaQuery().eq(WsCreatorAccount::getCreatorHandle, creatorHandle)).intValue() > 0;
    }

    /**
     * Accepts a blank cell or one of the two yes and no labels, compared exactly.
     */
    private boolean isValidLowQualityAccount(String isLowQualityAccount) {
        return StringUtils.isBlank(isLowQualityAccount) || "是".equals(isLowQualityAccount) || "否".equals(isLowQualityAccount);
    }
}
