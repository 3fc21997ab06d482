package com.ixnomex.common.core.domain.template;

import com.alibaba.excel.annotation.ExcelProperty;

import lombok.Data;

/**
 * WhatsApp 主挂任务上传失败行：上传模板的两列加“失败原因”，由 WsAdminTaskTemplate 按名称复制而来。
 */
@Data
public class WsAdminTaskUploadFailTemplate {

    /** 达人Handle */
    @ExcelProperty("达人Handle")
    private String creatorHandle;

    /** 电话号码 */
    @ExcelProperty("电话号码")
    private String creatorAccount;

    /** 失败原因 */
    @ExcelProperty("失败原因")
    private String failReason;
}
