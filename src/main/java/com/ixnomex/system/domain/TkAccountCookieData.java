/*
 * Raw TikTok account cookie row that doubles as the EasyExcel read model for bulk uploads.
 * @ExcelIgnoreUnannotated makes EasyExcel bind only fields carrying @ExcelProperty, which is what
 * keeps dataId and updateTime out of the sheet. Every column is read into a String, so numeric
 * cells such as businesstype arrive as text and must be parsed by the caller.
 */
package com.ixnomex.system.domain;

import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;
import com.alibaba.excel.annotation.ExcelProperty;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import lombok.Data;

import java.util.Date;

/**
 * TK-账号Cookie原始数据，同时是批量上传表格的行模型：24 列按位置读取，
 * 表头依次为 acc_id … businesstype。dataId 与 updateTime 不来自表格。
 */
@Data
@ExcelIgnoreUnannotated
public class TkAccountCookieData {

    /** 数据编号 */
    @TableId(type = IdType.AUTO)
    private Long dataId;

    /**
     * With index set, EasyExcel matches the column by position, not by header text; inserting or
     * reordering a column in the sheet shifts every field after it.
     */
    @ExcelProperty(value = "acc_id", index = 0)
    private String accId;

    /** 表格中的 id 列，不是主键 */
    @ExcelProperty(value = "id", index = 1)
    private String id;

    /** group 是 MySQL 保留字，列名需加反引号 */
    @ExcelProperty(value = "group", index = 2)
    @TableField("`group`")
    private String group;

    @ExcelProperty(value = "name", index = 3)
    private String name;

    @ExcelProperty(value = "remark", index = 4)
    private String remark;

    @ExcelProperty(value = "tags", index = 5)
    private String tags;

    @ExcelProperty(value = "tab", index = 6)
    private String tab;

    @ExcelProperty(value = "platform", index = 7)
    private String platform;

    @ExcelProperty(value = "username", index = 8)
    private String username;

    @ExcelProperty(value = "password", index = 9)
    private String password;

    @ExcelProperty(value = "fakey", index = 10)
    private String fakey;

    /**
     * Cookie text of the account, read as a plain string.
     */
    @ExcelProperty(value = "cookie", index = 11)
    private String cookie;

    @ExcelProperty(value = "proxytype", index = 12)
    private String proxyType;

    @ExcelProperty(value = "ipchecker", index = 13)
    private String ipChecker;

    /**
     * Proxy column of the sheet, kept as text.
     */
    @ExcelProperty(value = "proxy", index = 14)
    private String proxy;

    @ExcelProperty(value = "proxyurl", index = 15)
    private String proxyUrl;

    @ExcelProperty(value = "proxyid", index = 16)
    private String proxyId;

    @ExcelProperty(value = "ip", index = 17)
    private String ip;

    @ExcelProperty(value = "countrycode", index = 18)
    private String countryCode;

    @ExcelProperty(value = "regioncode", index = 19)
    private String regionCode;

    @ExcelProperty(value = "citycode", index = 20)
    private String cityCode;

    @ExcelProperty(value = "ua", index = 21)
    private String ua;

    /**
     * Last position before businesstype at 23; indices run from 0 to 23 with no gap, so the sheet
     * must have all 24 columns in this order.
     */
    @ExcelProperty(value = "resolution", index = 22)
    private String resolution;

    /** 业务类型，文本形式的数字，为空时按 2 处理 */
    @ExcelProperty(value = "businesstype", index = 23)
    private String businessType;

    /** 更新时间 */
    private Date updateTime;
}
