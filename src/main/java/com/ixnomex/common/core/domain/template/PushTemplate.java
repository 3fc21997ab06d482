package com.ixnomex.common.core.domain.template;

import com.alibaba.excel.annotation.ExcelProperty;

import lombok.Data;

/**
 * 推送话术批量导入模板行，表头依次为“话术名称”“第一条话术内容”“第二条话术内容”“第三条话术内容”。
 */
@Data
public class PushTemplate {

    /** 话术名称 */
    @ExcelProperty("话术名称")
    private String templateName;

    /** 第一条话术内容 */
    @ExcelProperty("第一条话术内容")
    private String firstTemplateContent;

    /** 第二条话术内容 */
    @ExcelProperty("第二条话术内容")
    private String secondTemplateContent;

    /** 第三条话术内容 */
    @ExcelProperty("第三条话术内容")
    private String thirdTemplateContent;
}
