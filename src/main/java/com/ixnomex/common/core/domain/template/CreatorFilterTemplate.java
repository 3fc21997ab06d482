package com.ixnomex.common.core.domain.template;

import com.alibaba.excel.annotation.ExcelProperty;

import lombok.Data;

/**
 * 达人筛选上传模板行：表头只有一列“达人ID”，填的是达人Handle。
 * 读入后按名称复制到 AdminCreatorFilterData（creatorHandle）。
 */
@Data
public class CreatorFilterTemplate {

    /** 达人ID（达人Handle） */
    @ExcelProperty("达人ID")
    private String creatorHandle;
}
