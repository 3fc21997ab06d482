/*
 * Request body carrying a TikTok shop's id, name, account type, business type and cookie text.
 */
package com.ixnomex.system.domain.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * TikTok 小店 Cookie 请求体。account holds the shop id as text: the add call parses it with
 * Long.valueOf, and the update call matches the shop cookie by it.
 */
@Data
@ApiModel(value = "TtShopCookieDTO", description = "TikTok小店Cookie")
public class TtShopCookieDTO {

    /**
     * Must be numeric text, because the add call parses it with Long.valueOf. A value such as abc
     * throws NumberFormatException there.
     */
    @ApiModelProperty("账号（小店ID）")
    private String account;

    @ApiModelProperty("账号名称（小店名称）")
    private String accountName;

    /**
     * The example 1 is the TikTok shop type, which matches what this body describes.
     */
    @ApiModelProperty(value = "账号类型 0-Tiktok账号，1-Tiktok小店，2-whatsapp，3-Ycloud，4-邮件", example = "1")
    private Integer accountType;

    @ApiModelProperty(value = "业务类型 1-数据爬取，2-自动发送消息，3-人工建联", example = "2")
    private Integer businessType;

    /**
     * Raw cookie string, and no format is checked here.
     */
    @ApiModelProperty("cookie")
    private String cookie;
}
