/*
 * Holds one row of the creator email task upload sheet. EasyExcel fills the four headed columns,
 * and taskId and ttsCreatorId stay outside the sheet. validate() checks the fields in a fixed
 * order and stops at the first failure, so each exception message names exactly one problem.
 */
package com.ixnomex.common.core.domain.template;

import cn.hutool.core.lang.Validator;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import org.apache.commons.lang3.StringUtils;

import lombok.Data;

/**
 * 达人邮箱任务上传模板行，表头依次为“达人handle”“达人邮箱地址”“备注”，失败行另带“失败原因”。
 * 行以 JSON 存入 Redis，确认上传时按同名字段读成 EmailAdminTaskCreatorVO。
 */
@Data
public class EmailTaskNotesTemplate {

    /** 达人handle */
    @ExcelProperty("达人handle")
    private String creatorHandle;

    /** 达人邮箱地址 */
    @ExcelProperty("达人邮箱地址")
    private String emailAddress;

    /** 备注 */
    @ExcelProperty("备注")
    private String notes;

    /** 失败原因：重复行、校验不通过或解析失败时写入 */
    @ExcelProperty("失败原因")
    private String errorInfo;

    /** 任务ID，校验通过后赋值 */
    @ExcelIgnore
    private Long taskId;

    /** 达人ID，按 handle 查到启用的达人后回填，查不到为 -1 */
    @ExcelIgnore
    private Long ttsCreatorId;

    /**
     * 校验一行数据，不合格时抛出 IllegalArgumentException，消息即失败原因。
     */
    public void validate() {
        // Blank covers null, empty and whitespace-only text, so the length check that follows
        // never sees null.
        if (StringUtils.isBlank(creatorHandle)) {
            throw new IllegalArgumentException("达人handle不能为空");
        }
        // Length counts Java chars, so a handle of 101 chars fails here.
        if (creatorHandle.length() > 100) {
            throw new IllegalArgumentException("达人handle长度不能超过100个字符");
        }
        if (StringUtils.isBlank(emailAddress)) {
            throw new IllegalArgumentException("达人邮箱地址不能为空");
        }
        if (emailAddress.length() > 100) {
            throw new IllegalArgumentException("达人邮箱地址长度不能超过100个字符");
        }
        // The format check runs last, so an address over 100 chars reports the length message, not
        // the format one.
        if (!Validator.isEmail(emailAddress)) {
            throw new IllegalArgumentException("达人邮箱地址格式不正确");
        }
    }
}
