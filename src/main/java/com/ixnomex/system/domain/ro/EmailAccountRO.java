/*
 * Request body naming the email account to deauthorize, plus three hidden fields that the server
 * fills.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 取消授权邮箱账号-请求体。EmailAccountServiceImpl fills the seller profile and the current user
 * before EmailAccountMapper.cancelAuthorizationMailAccount reads it as mailAccount.
 */
@Data
@ApiModel(value = "EmailAccountRO", description = "邮箱账号-请求体")
public class EmailAccountRO {

    @ApiModelProperty("邮箱地址")
    private String emailAddress;

    /**
     * Hidden in the API docs. It is set on the server side from the current seller profile.
     */
    @ApiModelProperty(hidden = true)
    private Long sellerProfileId;

    /**
     * Like sellerProfileId, createBy and updateBy are filled on the server with the current user.
     */
    @ApiModelProperty(hidden = true)
    private String createBy;

    @ApiModelProperty(hidden = true)
    private String updateBy;
}
