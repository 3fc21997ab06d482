/*
 * Row type for the partner-side review spreadsheet, where EasyExcel matches each column by its
 * header text. check hands the row's business rules to CreatorReviewTemplate.reviewFailReason, so
 * this template and that one accept and reject exactly the same rows.
 */
package com.ixnomex.common.core.domain.template;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.format.DateTimeFormat;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 服务商达人审核（商家审核）导出与上传模板行，与 CreatorReviewTemplate 相同但没有寄样产品和达人近期平均播放两列。
 * 导出时由 CreatorReviewPageQueryVO 按名称复制，附件、不通过类型、不通过原因和议价金额另行填写；
 * 上传时审核结果、不通过类型等以表格中的文字读入，校验失败的行写入“失败原因”后存入 Redis，可再导出。
 */
@Data
public class CreatorReviewFromPartnerTemplate {

    @ExcelProperty("合作记录编号")
    private Long recordId;

    @ExcelProperty("达人Handle")
    private String creatorHandle;

    @ExcelProperty("推广计划")
    private String promotionPlanName;

    @ExcelProperty("达人粉丝")
    private Integer creatorFans;

    @ExcelProperty("达人合作金额")
    private BigDecimal cooperationMoney;

    @ExcelProperty("手续费")
    private BigDecimal commission;

    /**
     * EasyExcel writes and reads this date as yyyy-MM-dd text, so the time of day is dropped on
     * export.
     */
    @ExcelProperty("提报时间")
    @DateTimeFormat("yyyy-MM-dd")
    private Date sellerReviewTime;

    @ExcelProperty("附件1")
    private String firstAttachment;

    @ExcelProperty("附件2")
    private String secondAttachment;

    @ExcelProperty("附件3")
    private String thirdAttachment;

    /** 审核结果：待审核、通过、不通过 */
    @ExcelProperty("审核结果")
    private String reviewResult;

    /** 不通过类型：达人原因、金额原因 */
    @ExcelProperty("不通过类型")
    private String rejectionType;

    @ExcelProperty("不通过原因")
    private String rejectionReason;

    @ExcelProperty("其他原因")
    private String rejectionOtherReason;

    /**
     * Kept as text so that it can be matched against the amount pattern before any number is
     * parsed; "12.345" fails.
     */
    @ExcelProperty("议价金额")
    private String bargainAmount;

    @ExcelProperty("备注")
    private String remark;

    /**
     * Left empty on export and filled by check on upload, so failed rows can be downloaded
     * together with their reason.
     */
    @ExcelProperty("失败原因")
    private String failReason;

    /**
     * 按合作记录当前状态和本行填写的内容校验。不通过时把原因写入 failReason 并返回 true（该行为失败行）；
     * 通过时返回 false，failReason 不变。
     *
     * @param status 合作记录当前状态
     * @return 本行是否失败
     */
    public boolean check(Integer status) {
        // Only the first broken rule is reported; a row whose record is not waiting for merchant
        // review fails on status, whatever else it holds.
        String reason = CreatorReviewTemplate.reviewFailReason(status, reviewResult, rejectionType, rejectionReason,
                rejectionOtherReason, bargainAmount);
        if (reason != null) {
            this.failReason = reason;
            return true;
        }
        return false;
    }
}
