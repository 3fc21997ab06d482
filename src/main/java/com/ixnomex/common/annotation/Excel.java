/*
 * Declares a field annotation, kept at runtime so it can be read by reflection, that describes one
 * spreadsheet column: its header text, date and value-conversion formats, cell type, width in
 * characters, prompt and header colour. The nested enum chooses between numeric and string cells.
 */
package com.ixnomex.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.apache.poi.ss.usermodel.IndexedColors;

/**
 * 自定义导出Excel数据注解：标在字段上，给出该列的表头名称、格式与提示。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Excel {

    /**
     * 导出到Excel中的表头名称
     */
    String name() default "";

    /**
     * 日期格式, 如: yyyy-MM-dd
     */
    String dateFormat() default "";

    /**
     * 读取内容转表达式 (如: 0=男,1=女,2=未知)
     */
    String readConverterExp() default "";

    /**
     * 导出类型（NUMERIC 数字，STRING 字符串）
     */
    ColumnType cellType() default ColumnType.STRING;

    /**
     * 导出时在excel中每个列的宽度（单位为字符）
     */
    double width() default 16;

    /**
     * 提示信息
     */
    String prompt() default "";

    /**
     * 表头背景色
     */
    IndexedColors headerBackgroundColor() default IndexedColors.GREY_50_PERCENT;

    /**
     * 单元格类型
     */
    enum ColumnType {
        NUMERIC, STRING
    }
}
