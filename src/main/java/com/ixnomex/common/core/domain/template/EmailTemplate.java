package com.ixnomex.common.core.domain.template;

import com.alibaba.excel.annotation.ExcelProperty;

import lombok.Data;

/**
 * 邮箱批量导入模板行，表头依次为“邮箱”“邮箱密码”“备用邮箱”。
 * 读入后按名称复制到 Email，字段名 passward 沿用调用方的拼写。
 */
@Data
public class EmailTemplate {

    /** 邮箱 */
    @ExcelProperty("邮箱")
    private String email;

    /** 邮箱密码 */
    @ExcelProperty("邮箱密码")
    private String passward;

    /** 备用邮箱 */
    @ExcelProperty("备用邮箱")
    private String backupEmail;
}
