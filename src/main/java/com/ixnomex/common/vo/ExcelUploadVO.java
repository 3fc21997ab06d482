/*
 * Serializable result of an Excel import, returned to the client with two counters that default to
 * 0.
 */
package com.ixnomex.common.vo;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * Excel 上传结果：成功条数与失败条数。计数为基本类型 int，未设置时为 0。
 */
@Data
public class ExcelUploadVO implements Serializable {

    /**
     * Fixed so the serialized form stays compatible when the class is recompiled.
     */
    private static final long serialVersionUID = 1L;

    /** 成功数 */
    @ApiModelProperty(value = "成功数")
    private int successCount;

    /** 失败数 */
    @ApiModelProperty(value = "失败数")
    private int failedCount;
}
