/*
 * Request body holding just the user whose notice rules are listed.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 通知规则列表查询-请求体, bound as queryRO in NoticeRuleUserMapper.listQuery: the notice rules of
 * one user.
 */
@Data
@ApiModel(value = "NoticeRuleListQueryRO", description = "通知规则列表查询-请求体")
public class NoticeRuleListQueryRO {

    /**
     * The only filter. The listed rules are those linked to this user.
     */
    @ApiModelProperty("用户ID")
    private Long userId;
}
