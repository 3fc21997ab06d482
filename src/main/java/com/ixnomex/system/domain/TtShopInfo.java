/*
 * Shop master row built with the Lombok builder; its key is set by the caller and shared with
 * TtShopCookie.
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
 * TT-店铺信息；店铺ID由调用方给出，不自动生成
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TtShopInfo {

    /**
     * Must be set before insert; MyBatis-Plus generates no value for IdType.INPUT.
     */
    @ApiModelProperty("店铺ID")
    @TableId(type = IdType.INPUT)
    private Long shopId;

    @ApiModelProperty("店铺名称")
    private String shopName;

    @ApiModelProperty("店铺用户名")
    private String shopUsername;

    @ApiModelProperty("负责人")
    private String principalName;

    @ApiModelProperty("业务类型")
    private Integer businessType;
}
