/*
 * Carries the brand or company name and the inviter for a seller team invitation, with accessors
 * generated by Lombok.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class SellerTeamInviteVO {

    /**
     * 所属品牌或公司
     */
    @ApiModelProperty(value = "品牌或公司名", example = "1")
    private String brand;

    /**
     * 邀请人
     */
    @ApiModelProperty(value = "邀请人", example = "11231345")
    private String invite;

}
