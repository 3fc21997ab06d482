/*
 * Holds one row of the waybill upload sheet, with failReason as an extra column so failed rows can
 * be written back. check() reports only the first missing field.
 */
package com.ixnomex.common.core.domain.template;

import com.alibaba.excel.annotation.ExcelProperty;

import org.apache.commons.lang3.StringUtils;

import lombok.Data;

/**
 * 物流发货（运单号）上传模板行，表头依次为“ID”“达人Handle”“运单号”“物流渠道”，失败行另带“失败原因”。
 * 校验通过的行按名称复制到 LogisticsDeliveryInfo。
 */
@Data
public class LogisticsDeliveryFromPartnerTemplate {

    /** 合作记录ID */
    @ExcelProperty("ID")
    private Long recordId;

    /** 达人Handle */
    @ExcelProperty("达人Handle")
    private String creatorHandle;

    /** 运单号 */
    @ExcelProperty("运单号")
    private String wayBillNbr;

    /** 物流渠道（物流服务商） */
    @ExcelProperty("物流渠道")
    private String wayBillServiceProvider;

    /** 失败原因 */
    @ExcelProperty("失败原因")
    private String failReason;

    /**
     * 校验本行。不通过时把原因写入 failReason 并返回 true（该行为失败行）；通过时返回 false，failReason 不变。
     *
     * @return 本行是否失败
     */
    public boolean check() {
        // recordId and creatorHandle are not checked here.
        String reason = null;
        // Waybill number is checked first, so a row blank in both waybill number and provider gets
        // only the waybill message.
        if (StringUtils.isBlank(wayBillNbr)) {
            reason = "运单号-不能为空";
        } else if (StringUtils.isBlank(wayBillServiceProvider)) {
            reason = "物流渠道-不能为空";
        }
        if (reason != null) {
            this.failReason = reason;
            return true;
        }
        return false;
    }
}
