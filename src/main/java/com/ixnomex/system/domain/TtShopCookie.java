/*
 * Cookie and its CookieStatus for one TikTok shop, keyed by the shop's own id.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * TT-店铺Cookie，一个店铺一行
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TtShopCookie {

    /**
     * IdType.INPUT: the caller sets shopId before insert, using the same value as
     * TtShopInfo.shopId, which keeps one cookie row per shop.
     */
    @ApiModelProperty("店铺ID（tt_shop_info.shop_id）")
    @TableId(type = IdType.INPUT)
    private Long shopId;

    @ApiModelProperty("Cookie")
    private String cookie;

    @ApiModelProperty("Cookie状态，CookieStatus 编码")
    private Integer cookieStatus;

    @ApiModelProperty("业务类型")
    private Integer businessType;
}
