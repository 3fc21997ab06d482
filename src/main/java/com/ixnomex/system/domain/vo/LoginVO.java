/*
 * Response body that holds only the token issued by a successful login.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 账号登录（按商家档案、Google 邮箱或邮箱登录）的结果：登录令牌。
 */
@Data
public class LoginVO {

    @ApiModelProperty("登录令牌")
    private String token;
}
