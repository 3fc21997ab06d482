/*
 * Manages push-message templates for products and validates them before they are written through
 * TtPushTemplateMapper, counting only rows whose delMark is 1. saveOrUpdatePushTemplate checks
 * three things for a single template: that its name is unique for the product and data source,
 * that it stays within the message limit for its type, and that a product has at most one type-0
 * template. fileUpload reads the first sheet of an Excel file with an anonymous EasyExcel
 * listener. The listener validates each row, records problems in a shared error set and inserts
 * valid rows in batches of up to 1000, but only while that set is empty. After the read, any
 * collected errors are joined into one message and thrown.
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
import com.ixnomex.common.core.domain.R;
import com.ixnomex.common.core.domain.template.PushTemplate;
import com.ixnomex.common.exception.base.BaseException;
import com.ixnomex.common.utils.Check;
import com.ixnomex.common.utils.StringUtils;
import com.ixnomex.system.domain.Product;
import com.ixnomex.system.domain.TtPushTemplate;
import com.ixnomex.system.domain.dto.TtPushTemplateQueryPageDTO;
import com.ixnomex.system.mapper.ProductMapper;
import com.ixnomex.system.mapper.PushTemplateVariationMapper;
import com.ixnomex.system.mapper.TtPushTemplateMapper;
import com.ixnomex.system.service.TtPushTemplateService;
import com.github.yulichang.wrapper.MPJLambdaWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 商品推送话术 服务实现类
 * </p>
 *
 */
@Service
public class TtPushTemplateServiceImpl extends ServiceImpl<TtPushTemplateMapper, TtPushTemplate> implements TtPushTemplateService {

    private static final Logger log = LoggerFactory.getLogger(TtPushTemplateServiceImpl.class);

    @Autowired
    private ProductMapper productMapper;

    @Autowired
    private TtPushTemplateMapper ttPushTemplateMapper;

    @Autowired
    private PushTemplateVariationMapper pushTemplateVariationMapper;

    /**
     * Inner-joins Product on productId, so a template whose product row is missing never appears.
     * Each filter is added only when its DTO field is non-null. Product name and template name are
     * matched with LIKE and the other filters with equality. Results come newest-updated first.
     */
    @Override
    public List<TtPushTemplateQueryPageDTO> queryPage(TtPushTemplateQueryPageDTO ttPushTemplateQueryPageDTO) {
        return ttPushTemplateMapper.selectJoinList(TtPushTemplateQueryPageDTO.class,new MPJLambdaWrapper<TtPushTemplate>()
                .select(Product::getProductName)
                .select(TtPushTemplate::getId,TtPushTemplate::getTemplateName,TtPushTemplate::getTemplateType,
                        TtPushTemplate::getTemplateChannel, TtPushTemplate::getMsgTxt,TtPushTemplate::getProductId, TtPushTemplate::getRichTxt,
                        TtPushTemplate::getUpdateTime)
                .innerJoin(Product.class, Product::getId, TtPushTemplate::getProductId)
                .like(Objects.nonNull(ttPushTemplateQueryPageDTO.getProductName()), Product::getProductName, ttPushTemplateQueryPageDTO.getProductName())
                .like(Objects.nonNull(ttPushTemplateQueryPageDTO.getTemplateName()), TtPushTemplate::getTemplateName, ttPushTemplateQueryPageDTO.getTemplateName())
                .eq(Objects.nonNull(ttPushTemplateQueryPageDTO.getSellerProfileId()), Product::getSellerProfileId, ttPushTemplateQueryPageDTO.getSellerProfileId())
                .eq(Objects.nonNull(ttPushTemplateQueryPageDTO.getDataSource()), Product::getDataSource, ttPushTemplateQueryPageDTO.getDataSource())
                .eq(Objects.nonNull(ttPushTemplateQueryPageDTO.getProductId()), TtPushTemplate::getProductId, ttPushTemplateQueryPageDTO.getProductId())
                .eq(Objects.nonNull(ttPushTemplateQueryPageDTO.getTemplateChannel()), TtPushTemplate::getTemplateChannel, ttPushTemplateQueryPageDTO.getTemplateChannel())
                .eq(Objects.nonNull(ttPushTemplateQueryPageDTO.getTemplateType()), TtPushTemplate::getTemplateType, ttPushTemplateQueryPageDTO.getTemplateType())
                .eq(TtPushTemplate::getDelMark, 1)
                .orderByDesc(TtPushTemplate::getUpdateTime));
    }

    /**
     * A null id means insert and a non-null id means update. Each Check.of pairs a message with
     * the condition that describes the rejected case. The duplicate-name check runs only when the
     * name is non-empty. It counts active templates with the same product, data source and name,
     * and on update it excludes the template's own id, so saving an unchanged name passes.
     */
    @Override
    public boolean saveOrUpdatePushTemplate(TtPushTemplate ttPushTemplate, List<String> msgTxts, int dataSource) {
        //查重
        Check.of("话术名称重复无法提交",// 重复无法提交
                (Objects.isNull(ttPushTemplate.getId()) && StringUtils.isNotEmpty(ttPushTemplate.getTemplateName()) &&
                        ttPushTemplateMapper.selectJoinCount(new MPJLambdaWrapper<TtPushTemplate>().innerJoin(Product.class, Product::getId, TtPushTemplate::getProductId)
                                .eq(Product::getId, ttPushTemplate.getProductId())
                                .eq(Product::getDataSource, dataSource)
                                .eq(TtPushTemplate::getTemplateName, ttPushTemplate.getTemplateName())
                                .eq(TtPushTemplate::getDelMark, 1)) > 0 ||
                        // 编辑情况下排除自身后做重复校验
                        (Objects.nonNull(ttPushTemplate.getId()) && StringUtils.isNotEmpty(ttPushTemplate.getTemplateName()) &&
                                ttPushTemplateMapper.selectJoinCount(new MPJLambdaWrapper<TtPushTemplate>()
                                        .innerJoin(Product.class, Product::getId, TtPushTemplate::getProductId)
                                        .eq(Product::getDataSource, dataSource)
                                        .ne(TtPushTemplate::getId, ttPushTemplate.getId())
                                        .eq(Product::getId, ttPushTemplate.getProductId())
                                        .eq(TtPushTemplate::getTemplateName, ttPushTemplate.getTemplateName())
                                        .eq(TtPushTemplate::getDelMark, 1)) > 0)));
        //如果msgTxts没提供
        Check.of("商品话术不能为空！至少有一条", CollectionUtils.isEmpty(msgTxts));
        // The emptiness check comes before this line, and both the size checks and msgTxts.get(0)
        // assume at least one element. Type 1 allows up to 3 messages and type 2 up to 5; other
        // types have no count limit here.
        Check.of("触达话术最多添加到3条", Objects.equals(ttPushTemplate.getTemplateType(), 1) && msgTxts.size() > 3);
        Check.of("brief话术最多添加到5条", Objects.equals(ttPushTemplate.getTemplateType(), 2) && msgTxts.size() > 5);
        // The first branch blocks a new type-0 template when the product already has an active
        // one. The second branch applies to an update whose stored row currently has type 1 and is
        // being switched to type 0. It blocks that switch if the product already has an active
        // type-0 template.
        Check.of("小店商品话术已经存在！不能再新增", (Objects.equals(ttPushTemplate.getTemplateType(), 0) && Objects.isNull(ttPushTemplate.getId()) &&
                ttPushTemplateMapper.selectCount(Wrappers.<TtPushTemplate>lambdaQuery()
                        .eq(TtPushTemplate::getProductId, ttPushTemplate.getProductId())
                        .eq(TtPushTemplate::getTemplateType, 0)
                        .eq(TtPushTemplate::getDelMark, 1)) > 0) ||
                (Objects.nonNull(ttPushTemplate.getId()) && Objects.equals(ttPushTemplate.getTemplateType(), 0) &&
                        ttPushTemplateMapper.selectCount(Wrappers.<TtPushTemplate>lambdaQuery()
                                .eq(TtPushTemplate::getId, ttPushTemplate.getId())
                                .eq(TtPushTemplate::getTemplateType, 1)
                                .eq(TtPushTemplate::getDelMark, 1)) == 1 &&
                        ttPushTemplateMapper.selectCount(Wrappers.<TtPushTemplate>lambdaQuery()
                                .eq(TtPushTemplate::getProductId, ttPushTemplate.getProductId())
                                .eq(TtPushTemplate::getTemplateType, 0)
                                .eq(TtPushTemplate::getDelMark, 1)) > 0));
        // Channel 1 stores every message as a JSON array string, e.g. ["hi","bye"]. Any other
        // channel keeps only the first message as plain text, and the rest are dropped.
        if (Objects.equals(ttPushTemplate.getTemplateChannel(), 1)) {
            ttPushTemplate.setMsgTxt(JSON.toJSONString(msgTxts));
        } else {
            ttPushTemplate.setMsgTxt(msgTxts.get(0));
        }
        return this.saveOrUpdate(ttPushTemplate);
    }

    /**
     * Matches on product id and delMark 1 only, ignoring template type. Returns null when no
     * active template exists. getTtPushTemplateList below returns every match instead.
     */
    @Override
    public TtPushTemplate getTtPushTemplate(Long productId) {
        return getOne(Wrappers.<TtPushTemplate>lambdaQuery()
                .eq(TtPushTemplate::getProductId, productId)
                .eq(TtPushTemplate::getDelMark, 1));
    }

    @Override
    public List<TtPushTemplate> getTtPushTemplateList(Long productId) {
        return list(Wrappers.<TtPushTemplate>lambdaQuery()
                .eq(TtPushTemplate::getProductId, productId)
                .eq(TtPushTemplate::getDelMark, 1));
    }

    /**
     * All imported rows receive the productId, templateType and templateChannel passed in. The
     * duplicate-name check against the database uses data source 1.
     */
    @Override
    public R fileUpload(Long productId, Integer templateType, Integer templateChannel, MultipartFile file) throws IOException {
        // endsWith is case-sensitive, so a file named "a.XLSX" is rejected.
        if ((!(file.getOriginalFilename().endsWith("xls"))) && (!(file.getOriginalFilename().endsWith("xlsx")))){
            throw new BaseException("您的文件格式不正确！仅允许导入xls或xlsx格式文件");
        }
        log.info("开始上传...");
        // errorSet is a set, so the same message from many rows appears once; errorMsg joins them
        // after the read.
        StringBuffer errorMsg = new StringBuffer();
        Set<String> errorSet = new HashSet<>();
        Set<String> templateNameSet = new HashSet<>();
        // sheet() with no argument reads the first sheet. The listener shares errorSet and
        // templateNameSet with this method, and those sets are read after doRead returns.
        EasyExcel.read(file.getInputStream(), PushTemplate.class, new ReadListener<PushTemplate>() {
            /**
             * 批处理的条数
             */
            public static final int BATCH_COUNT = 1000;
            /**
             * 缓存的数据
             */
            private List<PushTemplate> cachedDataList = ListUtils.newArrayListWithExpectedSize(BATCH_COUNT);

            /**
             * 读到一条数据就会执行
             *
             * @param pushTemplate
             * @param analysisContext
             */
            @Override
            public void invoke(PushTemplate pushTemplate, AnalysisContext analysisContext) {
                // A row is cached only if both required cells are present and the name is unique
                // in the file and in the database. All checks still run, so a single row can add
                // several errors.
                boolean verifyFlag = true; // 是否需要保存数据
                // getCurrentRowNum is zero-based, so adding 1 gives the row number a spreadsheet
                // user sees. For example, index 4 is reported as row 5.
                if (StringUtils.isEmpty(pushTemplate.getTemplateName())) {
                    errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "1" , "列【", "话术名称" , "】为空.提示：", "话术名称", "不能为空"));
                    verifyFlag = false;
                }
                if (StringUtils.isEmpty(pushTemplate.getFirstTemplateContent())) {
                    errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "2" , "列【", "第一条话术内容" , "】为空.提示：", "第一条话术内容", "不能为空"));
                    verifyFlag = false;
                }
                //forExcel校验excel重复数据
                boolean nameFlag = verifyUniqueColumn("话术名称", pushTemplate.getTemplateName(), templateNameSet, errorSet);
                //forSql校验数据库重复数据
                if (ttPushTemplateMapper.selectJoinCount(new MPJLambdaWrapper<TtPushTemplate>().innerJoin(Product.class, Product::getId, TtPushTemplate::getProductId)
                        .eq(Product::getId, productId)
                        .eq(Product::getDataSource, 1)
                        .eq(TtPushTemplate::getTemplateName, pushTemplate.getTemplateName())
                        .eq(TtPushTemplate::getDelMark, 1)) > 0) {
                    // The message carries no row number, so many clashing rows collapse into this
                    // one entry in the set.
                    nameFlag = false;
                    errorSet.add("【话术名称】列在数据库中存在重复值！");
                }
                if (verifyFlag && nameFlag) {
                    //数据存储到list，供批量处理，或后续自己业务逻辑处理。
                    cachedDataList.add(pushTemplate);
                    // Flushing at 1000 caps memory use. saveData is also called from
                    // doAfterAllAnalysed for the remainder, so a final partial batch is still
                    // saved.
                    if (cachedDataList.size() >= BATCH_COUNT) {
                        //批量操作
                        saveData();
                        //清空list
                        cachedDataList = ListUtils.newArrayListWithExpectedSize(BATCH_COUNT);
                    }
                }
            }

            // Incremented on every hasNext call. doAfterAllAnalysed treats a final count of 1 as a
            // sheet with no data rows.
            private int readRowCount = 0;

            /**
             * 所有数据解析完成了 都会来调用
             *
             * @param analysisContext
             */
            @Override
            public void doAfterAllAnalysed(AnalysisContext analysisContext) {
                // Adding this error also makes the final saveData skip insertion, because errorSet
                // is no longer empty.
                if (readRowCount == 1) {
                    errorSet.add("上传的文件数据不能为空！请重新填写再上传");
                }
                //所有数据解析完成，保存数据
                saveData();
            }

            @Override
            public boolean hasNext(AnalysisContext context) {
                ++readRowCount;
                return ReadListener.super.hasNext(context);
            }

            @Override
            public void onException(Exception exception, AnalysisContext context) {
                // Throwing at the end propagates out of doRead. The error summary after the read
                // is then skipped, and the caller sees only this exception's message.
                log.error("解析失败，但是继续解析下一行:{}", exception.getMessage());
                // 如果是某一个单元格的转换异常 能获取到具体行号
                if (exception instanceof ExcelDataConvertException) {
                    ExcelDataConvertException excelDataConvertException = (ExcelDataConvertException) exception;
                    log.error("第{}行，第{}列解析异常，数据为:{}", excelDataConvertException.getRowIndex(),
                            excelDataConvertException.getColumnIndex(), excelDataConvertException.getCellData());
                    // Row and column come straight from the exception as indices, without the +1
                    // used in invoke.
                    errorSet.add(StringUtils.plus("第", String.valueOf(excelDataConvertException.getRowIndex()), "行，第", String.valueOf(excelDataConvertException.getColumnIndex()), "列解析异常，数据为:{}", String.valueOf(excelDataConvertException.getCellData())));
                }
                throw new BaseException(exception.getMessage());
            }

            @Override
            public void invokeHead(Map<Integer, ReadCellData<?>> headMap, AnalysisContext context) {
                // The header must match these four titles exactly and in this order. An extra,
                // missing or renamed column fails the comparison and aborts the read.
                List<String> collect = headMap.entrySet().stream().map(e -> e.getValue().getStringValue()).collect(Collectors.toList());
                if (!areListsEqual(collect, Arrays.asList("话术名称", "第一条话术内容", "第二条话术内容", "第三条话术内容"))) {
                    throw new BaseException("表头顺序不正确或表头名缺失");
                }
            }

            public boolean areListsEqual(List<String> list1, List<String> list2) {
                // Lists of different length never match. Otherwise elements are compared pairwise
                // with equals.
                if (list1 == null || list2 == null || list1.size() != list2.size()) return false;
                for (int i = 0; i < list1.size(); i++) {
                    if (!list1.get(i).equals(list2.get(i))) return false;
                }
                return true;
            }

            /**
             * 推送话术的数据存储
             */
            private void saveData() {
                //如果该批次的数据包含不合法或不规范的数据，那么该批次的数据就不能入库
                if (errorSet.isEmpty()) {
                    // Each flushed batch is checked against errorSet as it stands at flush time. A
                    // batch flushed before any error has occurred is inserted even if later rows
                    // fail.
                    List<TtPushTemplate> ttPushTemplates = new ArrayList<>();
                    for (PushTemplate pushTemplate : cachedDataList) {
                        List<String> msgTxts = new ArrayList<>();
                        // Blank cells are skipped, so the array has only non-blank messages in
                        // column order. For example, first "A", second blank and third "C" gives
                        // ["A","C"].
                        if(StringUtils.isNotBlank(pushTemplate.getFirstTemplateContent())){
                            msgTxts.add(pushTemplate.getFirstTemplateContent());
                        }
                        if(StringUtils.isNotBlank(pushTemplate.getSecondTemplateContent())){
                            msgTxts.add(pushTemplate.getSecondTemplateContent());
                        }
                        if (StringUtils.isNotBlank(pushTemplate.getThirdTemplateContent())) {
                            msgTxts.add(pushTemplate.getThirdTemplateContent());
                        }
                        // Unlike saveOrUpdatePushTemplate, the upload always stores msgTxt as a
                        // JSON array, whatever the channel.
                        ttPushTemplates.add(TtPushTemplate.builder().productId(productId).templateName(pushTemplate.getTemplateName())
                                .templateType(templateType).templateChannel(templateChannel).msgTxt(JSON.toJSONString(msgTxts)).build());
                    }
                    if (CollectionUtils.isNotEmpty(ttPushTemplates)) {
                        ttPushTemplateMapper.insertBatch(ttPushTemplates);
                    }
                }
            }
        }).sheet().doRead();
        // Joins the distinct messages with "<br/>"; for example, two errors give "e1<br/>e2".
        // HashSet iteration order is unspecified, so the message order can differ from row order.
        if (errorSet.size() > 0) {
            Iterator<String> iterator = errorSet.iterator();
            boolean isFirst = true;
            while (iterator.hasNext()) {
                String currentError = iterator.next();
                if (!isFirst) {
                    errorMsg.append("<br/>");
                }
                errorMsg.append(currentError);
                isFirst = false;
            }
        }
        // Any collected error turns the upload into a BaseException whose message is the joined
        // text. R.ok() is returned only when no error was recorded.
        if (errorMsg.length() > 0) {
            throw new BaseException(errorMsg.toString());
        }
        log.info("上传完成！");
        return R.ok();
    }

    /**
     * 判断唯一性，重复返回false, 不重复返回true
     *
     * @param targetName 对应的字段名
     * @param targetData 对应的字段值
     * @param set 保存该父级目标字段已存在的值的集合
     */
    private boolean verifyUniqueColumn(String targetName, String targetData, Set<String> set, Set<String> errorMsg) {
        // Set.add returns false when the value is already present, so the first occurrence of a
        // value passes and every later one fails. The message names the column but not the row.
        if (!set.add(targetData)) {
            errorMsg.add(StringUtils.plus("【", targetName, "】", "列存在重复值！"));
            return false;
        }
        return true;
    }
}
