/*
 * Row type of the merchant review spreadsheet, plus the validation rules shared by uploaded rows.
 * check passes this row's fields to reviewFailReason and, when the row fails, stores the message
 * in failReason. CreatorReviewFromPartnerTemplate calls the same package-private method, so
 * changing a rule here changes both uploads.
 */
package com.ixnomex.common.core.domain.template;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.format.DateTimeFormat;
import com.ixnomex.common.enums.CooperationStateEnum;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

import lombok.Data;

/**
 * 达人审核（商家审核）导出与上传模板行。
 * 导出时由 CreatorExaminePageVO 按名称复制，附件、不通过类型、不通过原因和议价金额另行填写；
 * 上传时审核结果、不通过类型等以表格中的文字读入，校验失败的行写入“失败原因”后存入 Redis，可再导出。
 */
@Data
public class CreatorReviewTemplate {

    /** 审核结果可选值 */
    private static final String RESULT_PENDING = "待审核";
    private static final String RESULT_PASS = "通过";
    private static final String RESULT_REJECT = "不通过";
    /** 不通过类型可选值 */
    private static final String TYPE_CREATOR = "达人原因";
    private static final String TYPE_AMOUNT = "金额原因";
    /** 不通过原因为“其他”时需填写其他原因 */
    private static final String REASON_OTHER = "其他";
    /** 议价金额：非负，整数最多 13 位，小数最多 2 位 */
    private static final String AMOUNT_PATTERN = "^\\d{1,13}(\\.\\d{1,2})?$";

    @ExcelProperty("合作记录编号")
    private Long recordId;

    @ExcelProperty("达人Handle")
    private String creatorHandle;

    @ExcelProperty("寄样产品")
    private String productName;

    @ExcelProperty("推广计划")
    private String promotionPlanName;

    @ExcelProperty("达人粉丝")
    private Integer creatorFans;

    @ExcelProperty("达人近期平均播放")
    private Integer videoTenAvgVv;

    @ExcelProperty("达人合作金额")
    private BigDecimal cooperationMoney;

    @ExcelProperty("手续费")
    private BigDecimal commission;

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

    @ExcelProperty("议价金额")
    private String bargainAmount;

    @ExcelProperty("备注")
    private String remark;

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
        String reason = reviewFailReason(status, reviewResult, rejectionType, rejectionReason, rejectionOtherReason, bargainAmount);
        if (reason != null) {
            this.failReason = reason;
            return true;
        }
        return false;
    }

    /**
     * The review rules of an uploaded row, shared with CreatorReviewFromPartnerTemplate.
     *
     * @return why the row fails, or null when it passes
     */
    static String reviewFailReason(Integer status, String reviewResult, String rejectionType, String rejectionReason,
                                   String rejectionOtherReason, String bargainAmount) {
        String reason = null;
        // Status is checked first, so a row whose record has moved on fails whatever its content;
        // with Objects.equals, a null status fails as well.
        if (!Objects.equals(status, CooperationStateEnum.WAIT_MERCHANT_REVIEW.getCode())) {
            reason = "合作记录当前状态不是待商家审核";
        } else if (StringUtils.isBlank(reviewResult)) {
            reason = "审核结果-不能为空";
        } else if (!StringUtils.equalsAny(reviewResult, RESULT_PENDING, RESULT_PASS, RESULT_REJECT)) {
            reason = "审核结果只能填写待审核、通过或不通过";
        } else if (StringUtils.isNotBlank(rejectionType) && !StringUtils.equalsAny(rejectionType, TYPE_CREATOR, TYPE_AMOUNT)) {
            reason = "不通过类型只能填写达人原因或金额原因";
        } else if (StringUtils.isNotBlank(bargainAmount) && !bargainAmount.matches(AMOUNT_PATTERN)) {
            reason = "议价金额-格式不正确，整数位数不能超过13位，小数位数不能超过2位";
        } else if (RESULT_REJECT.equals(reviewResult)) {
            if (StringUtils.isBlank(rejectionType)) {
                reason = "审核结果为不通过时，不通过类型-不能为空";
            } else if (TYPE_CREATOR.equals(rejectionType) && StringUtils.isBlank(rejectionReason)) {
                reason = "审核结果为不通过时，且不通过类型为达人原因时，不通过原因-不能为空";
            } else if (TYPE_CREATOR.equals(rejectionType) && REASON_OTHER.equals(rejectionReason)
                    && StringUtils.isBlank(rejectionOtherReason)) {
                reason = "不通过原因为其他时，且不通过类型为达人原因时，其他原因-不能为空";
            } else if (TYPE_AMOUNT.equals(rejectionType) && StringUtils.isBlank(bargainAmount)) {
                reason = "不通过类型为金额原因时，议价金额-不能为空";
            }
        }
        // null means the row passed every rule.
        return reason;
    }
}
