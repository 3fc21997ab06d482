/*
 * Stored cookie of a TikTok account together with the proxy and user agent kept with it, built
 * with the Lombok builder and carrying BaseEntity's fields.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.ixnomex.common.core.domain.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * TikTok账号的Cookie，一个账号（tk_account_info.account_id）一行
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TkAccountCookie extends BaseEntity {

    /**
     * Fixed version id for Java serialization.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("Cookie编号")
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * Foreign key to TkAccountInfo.accountId.
     */
    @ApiModelProperty("账号ID")
    private Long accountId;

    @ApiModelProperty("Cookie")
    private String cookie;

    @ApiModelProperty("业务类型")
    private Integer businessType;

    /**
     * Holds a CookieStatus code, not the 0 to 3 scale of TkAccountInfo.accountStatus.
     */
    @ApiModelProperty("Cookie状态，CookieStatus 编码")
    private Integer accountStatus;

    @ApiModelProperty("代理")
    private String proxy;

    @ApiModelProperty("UA")
    private String ua;
}
