package com.ixnomex.common.core.domain.template;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import lombok.Data;

/**
 * WhatsApp 主挂任务上传模板行，表头依次为“达人Handle”“电话号码”。
 * ttsCreatorId 和 creatorUid 不是表格列，由上传时按 Handle 查到的达人数据回填。
 */
@Data
public class WsAdminTaskTemplate {

    /** 达人Handle */
    @ExcelProperty("达人Handle")
    private String creatorHandle;

    /** 电话号码（+1 加 10 位数字） */
    @ExcelProperty("电话号码")
    private String creatorAccount;

    /** 达人ID，上传时回填 */
    @ExcelIgnore
    private Long ttsCreatorId;

    /** 达人UID，上传时回填 */
    @ExcelIgnore
    private String creatorUid;
}
