/*
 * One member of a seller team: the member seller's id, an integer role code and the time they
 * joined, which Jackson writes as text in the annotation's pattern.
 */
package com.ixnomex.system.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

/**
 * 商家团队的一名成员（团队成员关联 sellers_profiles_team_members 的一行）。
 */
@Data
public class SellerTeamMembersVO {

    @ApiModelProperty("成员ID")
    private Long sellerId;

    @ApiModelProperty("角色")
    private Integer role;

    @ApiModelProperty("加入时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;
}
