/*
 * Filter set for the cookie management list: account type, business type, device number and
 * account name.
 */
package com.ixnomex.system.domain.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Cookie 管理列表查询条件。Each filter left null or empty is skipped by CookieManageServiceImpl.
 */
@Data
@ApiModel(value = "TkCookieManageQueryPageDTO", description = "Cookie管理列表-查询条件")
public class TkCookieManageQueryPageDTO {

    /**
     * Uses the same 0 to 4 account type codes as TkAccountCookieDTO, so a value from a list row
     * can be sent back as a filter.
     */
    @ApiModelProperty(value = "账号类型 0-Tiktok账号，1-Tiktok小店，2-whatsapp，3-Ycloud，4-邮件", example = "0")
    private Integer accountType;

    @ApiModelProperty(value = "业务类型 1-数据爬取，2-自动发送消息，3-人工建联", example = "2")
    private Integer businessType;

    /**
     * Text filters. Whether they match exactly or partially is decided by the query, not here.
     */
    @ApiModelProperty("设备号")
    private String deviceNbr;

    @ApiModelProperty("账号名称")
    private String accountName;
}
