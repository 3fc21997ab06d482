package com.ixnomex.common.core.domain.template;

import com.alibaba.excel.annotation.ExcelProperty;

import lombok.Data;

/**
 * 号商达人通讯录上传模板行，表头依次为“达人Handle”“电话号码”“达人Cid”“达人Uid”“肤色”“性别”“年龄”“语言”“是否低质账号”。
 * 各列都按文本读入；达人Cid 以文本保存，入库时再转成 Long。
 */
@Data
public class OldCreatorAddressBookTemplate {

    /** 达人Handle */
    @ExcelProperty("达人Handle")
    private String creatorHandle;

    /** 电话号码 */
    @ExcelProperty("电话号码")
    private String creatorAccount;

    /** 达人Cid（19 位数字） */
    @ExcelProperty("达人Cid")
    private String ttsCreatorId;

    /** 达人Uid（19 位数字） */
    @ExcelProperty("达人Uid")
    private String creatorUid;

    /** 肤色：不确定、深色、浅色、黄色 */
    @ExcelProperty("肤色")
    private String skinColor;

    /** 性别：不确定、男性、女性 */
    @ExcelProperty("性别")
    private String gender;

    /** 年龄：不确定、年轻、中年、老年 */
    @ExcelProperty("年龄")
    private String age;

    /** 语言：不确定、英语、西班牙语、阿拉伯语，多个用逗号分隔 */
    @ExcelProperty("语言")
    private String language;

    /** 是否低质账号：是、否 */
    @ExcelProperty("是否低质账号")
    private String lowQualityAccount;
}
