package com.ixnomex.common.core.domain.template;

import com.alibaba.excel.annotation.ExcelProperty;

import lombok.Data;

/**
 * 号商达人通讯录上传失败行：上传模板的九列加“失败原因”，由 OldCreatorAddressBookTemplate 按名称复制而来。
 */
@Data
public class OldCreatorAddressBookUploadFailTemplate {

    /** 达人Handle */
    @ExcelProperty("达人Handle")
    private String creatorHandle;

    /** 电话号码 */
    @ExcelProperty("电话号码")
    private String creatorAccount;

    /** 达人Cid */
    @ExcelProperty("达人Cid")
    private String ttsCreatorId;

    /** 达人Uid */
    @ExcelProperty("达人Uid")
    private String creatorUid;

    /** 肤色 */
    @ExcelProperty("肤色")
    private String skinColor;

    /** 性别 */
    @ExcelProperty("性别")
    private String gender;

    /** 年龄 */
    @ExcelProperty("年龄")
    private String age;

    /** 语言 */
    @ExcelProperty("语言")
    private String language;

    /** 是否低质账号 */
    @ExcelProperty("是否低质账号")
    private String lowQualityAccount;

    /** 失败原因 */
    @ExcelProperty("失败原因")
    private String failReason;
}
