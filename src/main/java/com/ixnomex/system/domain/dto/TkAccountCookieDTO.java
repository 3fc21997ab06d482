/*
 * Describes a TikTok account cookie record. It covers the owning account, its type and business
 * use, the device, the cookie text, the cookie status and a daily message allowance. Lombok @Data
 * supplies the accessors for every field.
 */
package com.ixnomex.system.domain.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

/**
 * TikTok 账号 Cookie。It is both the request body of the add and update calls and the row of
 * CookieManageServiceImpl.getTkAccountCookieList, where account and accountName are the account
 * table's name and username, and id and accountStatus come from the joined cookie row.
 */
@Data
@ApiModel(value = "TkAccountCookieDTO", description = "TikTok账号Cookie")
public class TkAccountCookieDTO {

    /**
     * Key of the cookie row. It is separate from accountId, which keys the account the cookie
     * belongs to.
     */
    @ApiModelProperty("cookie编号")
    private Long id;

    @ApiModelProperty("账号编号")
    private Long accountId;

    @ApiModelProperty("账号")
    private String account;

    @ApiModelProperty("账号名称")
    private String accountName;

    /**
     * Codes 0 to 4 as listed. The example 0 is the TikTok account type.
     */
    @ApiModelProperty(value = "账号类型 0-Tiktok账号，1-Tiktok小店，2-whatsapp，3-Ycloud，4-邮件", example = "0")
    private Integer accountType;

    @ApiModelProperty(value = "业务类型 1-数据爬取，2-自动发送消息，3-人工建联", example = "2")
    private Integer businessType;

    @ApiModelProperty("设备号")
    private String deviceNbr;

    @ApiModelProperty("cookie")
    private String cookie;

    /**
     * This is the status of the cookie, not of the account, even though the field is named
     * accountStatus.
     */
    @ApiModelProperty(value = "cookie状态 1-使用中，2-cookie异常，3-cookie过期，4-待测试", example = "4")
    private Integer accountStatus;

    /**
     * A per-day cap on messages, and nothing in this class enforces it.
     */
    @ApiModelProperty("每日可发送消息数")
    private Integer dailyAllowedMsgNumber;

    @ApiModelProperty("创建时间")
    private Date createTime;
}
