/*
 * Minimal reference to a team member that holds only the member's seller id.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 团队成员的关键信息：成员（商家）编号。
 */
@Data
public class TeamMemberInfo {

    @ApiModelProperty("成员编号")
    private Long id;
}
