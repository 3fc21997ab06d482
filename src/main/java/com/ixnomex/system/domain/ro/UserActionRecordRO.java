/*
 * Pairs a user with an action type. A subclass reuses these two fields.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 用户操作记录-请求体. UserActionRecordVO extends it, and UserActionRecordServiceImpl.getInfo copies a
 * UserActionRecord into that VO by property name.
 */
@Data
@ApiModel(value = "UserActionRecordRO", description = "用户操作记录-请求体")
public class UserActionRecordRO {

    @ApiModelProperty("用户编号")
    private Long userId;

    /**
     * Bare integer code, and no allowed values are declared here.
     */
    @ApiModelProperty("操作类型")
    private Integer actionType;
}
