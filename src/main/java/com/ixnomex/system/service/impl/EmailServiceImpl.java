/*
 * Imports email accounts from a spreadsheet or CSV into the Email table. EasyExcel reads the first
 * sheet synchronously through an anonymous ReadListener. The listener checks the header, validates
 * each row, collects every problem in a shared errorSet, and caches valid rows in batches of 1000.
 * saveData writes each batch through a batch-mode SqlSession. Once reading ends, all collected
 * errors are joined with "<br/>" and thrown as one BaseException. Because the method is
 * transactional with rollback on any exception, a caller sees either full success or one combined
 * error.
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
import com.ixnomex.common.core.domain.template.EmailTemplate;
import com.ixnomex.common.exception.base.BaseException;
import com.ixnomex.common.utils.BeanCopyUtil;
import com.ixnomex.common.utils.StringUtils;
import com.ixnomex.system.domain.Email;
import com.ixnomex.system.mapper.EmailMapper;
import com.ixnomex.system.service.IEmailService;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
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

@Service
public class EmailServiceImpl extends ServiceImpl<EmailMapper, Email> implements IEmailService {

    private static final Logger log = LoggerFactory.getLogger(EmailServiceImpl.class);

    /**
     * Used by saveData to open batch-executor sessions that queue inserts instead of running them
     * one by one.
     */
    @Autowired
    private SqlSessionFactory sqlSessionFactory;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean fileUpload(MultipartFile file) throws IOException {
        // The check is a case-sensitive suffix test on the original name, so "DATA.XLSX" is
        // rejected.
        if (!file.getOriginalFilename().endsWith("xls")
                && !file.getOriginalFilename().endsWith("xlsx")
                && !file.getOriginalFilename().endsWith("csv")) {
            throw new BaseException("您的文件格式不正确！仅允许导入xls、xlsx和csv格式文件");
        }
        log.info("开始上传...");
        StringBuffer errorMsg = new StringBuffer();
        // errorSet is a HashSet, so identical messages collapse into one and their final order is
        // not preserved. emailSet holds the addresses already seen in this file.
        Set<String> errorSet = new HashSet<>();
        Set<String> emailSet = new HashSet<>();
        // doReadSync also returns every parsed row, and that list is used below for the empty-file
        // check.
        List<EmailTemplate> emailTemplates = EasyExcel.read(file.getInputStream(), EmailTemplate.class, new ReadListener<EmailTemplate>() {
            // 批量保存的条数
            public static final int BATCH_COUNT = 1000;
            private List<EmailTemplate> cachedDataList = ListUtils.newArrayListWithExpectedSize(BATCH_COUNT);
            @Override
            public void invoke(EmailTemplate emailTemplate, AnalysisContext analysisContext) {
                boolean verifyFlag = true;

                // A total count of 1 is taken to mean the sheet has no data rows.
                if (Objects.equals(analysisContext.getTotalCount(), 1)) {
                    errorSet.add("上传的文件数据不能为空！请重新填写再上传");
                    verifyFlag = false;
                }
                // Each message reports the row as getCurrentRowNum() + 1, converting the
                // zero-based index to the row number a user sees.
                if (StringUtils.isEmpty(emailTemplate.getEmail())) {
                    errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "1", "列【", "邮箱", "】", "为空.提示：", "邮箱","不能为空"));
                    verifyFlag = false;
                }
                if (StringUtils.isEmpty(emailTemplate.getPassward())) {
                    errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "2", "列【", "邮箱密码", "】", "为空.提示：", "邮箱密码","不能为空"));
                    verifyFlag = false;
                }
                if (StringUtils.isEmpty(emailTemplate.getBackupEmail())) {
                    errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "3", "列【", "备用邮箱", "】", "为空.提示：", "备用邮箱","不能为空"));
                    verifyFlag = false;
                }
                // String.valueOf turns a null field into "null", which is 4 characters long, so
                // the length checks never throw on an empty cell.
                if (String.valueOf(emailTemplate.getEmail()).length() > 100){
                    errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "1", "列【", "邮箱", "】", "长度不能超过","100","个字符"));
                    verifyFlag = false;
                }
                if (String.valueOf(emailTemplate.getPassward()).length() > 100){
                    errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "2", "列【", "邮箱密码", "】", "长度不能超过","100","个字符"));
                    verifyFlag = false;
                }
                if (String.valueOf(emailTemplate.getBackupEmail()).length() > 100){
                    errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "3", "列【", "备用邮箱", "】", "长度不能超过","100","个字符"));
                    verifyFlag = false;
                }
                // The row fails if its address appeared earlier in the file or already exists in
                // the table. Only the database hits are listed in the message. This runs one query
                // per row, so a 10,000-row file makes 10,000 lookups.
                boolean emailFlag = verifyUniqueColumn("邮箱", emailTemplate.getEmail(), emailSet, errorSet);
                List<Email> emailList = list(Wrappers.<Email>lambdaQuery().eq(Email::getEmail, emailTemplate.getEmail()));
                if (emailFlag || CollectionUtils.isNotEmpty(emailList)) {
                    List<String> emails = emailList.stream().map(Email::getEmail).collect(Collectors.toList());
                    if (CollectionUtils.isNotEmpty(emails)){
                        errorSet.add(StringUtils.plus("邮箱重复：", String.join(",", emails)));
                    }
                    verifyFlag = false;
                }
                // Only rows with no error are cached. Earlier failures do not stop later rows from
                // being checked, so every error in the file is reported.
                if (verifyFlag){
                    // 数据添加到缓存中
                    cachedDataList.add(emailTemplate);
                    // 达到BATCH_COUNT了，需要去存储一次数据库，防止数据几万条数据在内存，容易OOM
                    if (cachedDataList.size() >= BATCH_COUNT) {
                        // A new list replaces the old one after each save, so at most 1000 rows
                        // are held in memory at a time.
                        saveData();
                        // 存储完成清理 list
                        cachedDataList = ListUtils.newArrayListWithExpectedSize(BATCH_COUNT);
                    }
                }
            }

            // Counts calls to hasNext during the read. A count of exactly 1 at the end is treated
            // as an empty file.
            private int readRowCount = 0;
            @Override
            public void doAfterAllAnalysed(AnalysisContext analysisContext) {
                if (readRowCount == 1){
                    errorSet.add("上传的文件数据不能为空！请重新填写再上传");
                }
                // 这里也要保存数据，确保最后遗留的数据也存储到数据库
                saveData();
            }

            @Override
            public boolean hasNext(AnalysisContext context) {
                readRowCount++;
                return ReadListener.super.hasNext(context);
            }

            @Override
            public void onException(Exception exception, AnalysisContext context) {
                // Although the log text says parsing continues, the BaseException thrown below
                // aborts the read and leaves fileUpload, which rolls back the transaction.
                log.error("解析失败，但是继续解析下一行:{}", exception.getMessage());
                if (exception instanceof ExcelDataConvertException) {
                    ExcelDataConvertException excelDataConvertException = (ExcelDataConvertException)exception;
                    log.error("第{}行，第{}列解析异常，数据为:{}", excelDataConvertException.getRowIndex(),
                            excelDataConvertException.getColumnIndex(), excelDataConvertException.getCellData());
                    errorSet.add(StringUtils.plus("第", String.valueOf(excelDataConvertException.getRowIndex()), "行，第", String.valueOf(excelDataConvertException.getColumnIndex()), "列解析异常，数据为:{}",String.valueOf(excelDataConvertException.getCellData())));
                }
                throw new BaseException(exception.getMessage());
            }

            @Override
            public void invokeHead(Map<Integer, ReadCellData<?>> headMap, AnalysisContext context) {
                // 获取表头信息
                List<String> collect = headMap.entrySet().stream()
                        .map(entry -> entry.getValue().getStringValue())
                        .collect(Collectors.toList());
                // The header must be exactly these three names, in this order, with no extra
                // columns.
                if (!areListsEqual(collect, Arrays.asList("邮箱", "邮箱密码", "备用邮箱"))) {
                    throw new BaseException("表头顺序不正确或表头名缺失");
                }
            }

            /**
             * 比较两个列表的顺序和对应元素是否一致
             *
             * @param list1 第一个列表
             * @param list2 第二个列表
             * @return 如果两个列表的顺序和对应元素一致，则返回true；否则返回false
             */
            public boolean areListsEqual(List<String> list1, List<String> list2) {
                // 检查列表大小是否相同
                if (list1 == null || list2 == null || list1.size() != list2.size()) {
                    // A null list or a size mismatch returns false before any element is compared.
                    return false;
                }

                // 检查每个元素的顺序和对应值是否相同
                for (int i = 0; i < list1.size(); i++) {
                    // 如果两个列表中对应位置的元素不同，则返回false
                    if (!list1.get(i).equals(list2.get(i))) {
                        return false;
                    }
                }

                // 如果所有元素的顺序和对应值都相同，则返回true
                return true;
            }

            // Rows are inserted only while the error set is empty, so once a row fails, later
            // batches are skipped. The upload runs in one transaction, so a failed upload also takes
            // back the batches saved before it.
            private void saveData() {
                // Auto-commit is off, so the queued inserts only reach the database at the commit
                // below.
                SqlSession sqlSession = sqlSessionFactory.openSession(ExecutorType.BATCH, false);
                EmailMapper emailMapper = sqlSession.getMapper(EmailMapper.class);
                try {
                    List<Email> emails = BeanCopyUtil.copyListPorperties(cachedDataList, Email.class);
                    // Nothing is written when the cache is empty, for example at the end of a file
                    // with a row count that is an exact multiple of 1000.
                    if (errorSet.isEmpty() && CollectionUtils.isNotEmpty(emails)) {
                        emailMapper.insertBatchEmail(emails);
                    }
                    // The commit runs even when nothing was inserted. clearCache releases the
                    // session's local cache between batches.
                    sqlSession.commit();//手动提交
                    sqlSession.clearCache();//清理缓存，防止溢出
                } catch (Exception e) {
                    log.error("【数据保存到数据库中】发生异常：", e);
                    sqlSession.rollback();//回滚数据
                    // The original exception is logged, and the caller only receives a generic
                    // message.
                    throw new BaseException("【数据保存到数据库中】发生异常!请联系系统管理员");
                } finally {
                    // The session is always flushed and closed, whether the save succeeded or
                    // failed.
                    sqlSession.flushStatements();
                    sqlSession.close();
                }
            }
        }).sheet().doReadSync();

        // An empty list from doReadSync adds the same empty-file message. The HashSet keeps it
        // from appearing twice.
        if (CollectionUtils.isEmpty(emailTemplates)) {
            errorSet.add("上传的文件数据不能为空！请重新填写再上传");
        }

        if (errorSet.size() > 0) {
            // 构建错误提示信息
            Iterator<String> it = errorSet.iterator();
            // The flag places "<br/>" only between messages. Entries "a" and "b" become "a<br/>b".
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

        if (errorMsg.length() > 0) {
            throw new BaseException(errorMsg.toString());
        }
        log.info("上传完成！");
        return true;
    }

    /**
     * Set.add returns false when the value is already present, and that marks a duplicate. With
     * rows x, y, x, the third row returns true. All duplicates of one column share a single
     * message.
     */
    private boolean verifyUniqueColumn(String targetName, String targetData, Set<String> set, Set<String> errorMsg) {
        if (!set.add(targetData)) {
            errorMsg.add(StringUtils.plus("上传的文件中【",targetName, "】", "列存在重复值！"));
            return true;
        }
        return false;
    }
}
