/*
 * Seller registration data: Google account name, picture and email, plus another email.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class SellerAddRO {

    @ApiModelProperty("谷歌-用户名")
    private String name;

    @ApiModelProperty("谷歌-用户头像")
    private String picture;

    @ApiModelProperty("谷歌邮箱")
    private String googleEmail;

    @ApiModelProperty("其他邮箱")
    private String otherEmail;

}
