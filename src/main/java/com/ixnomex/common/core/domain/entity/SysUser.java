/*
 * Entity for a system user, with audit fields inherited from BaseEntity that also count in equals
 * and hashCode through callSuper = true.
 */
package com.ixnomex.common.core.domain.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.ixnomex.common.core.domain.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户表 sys_user：系统用户及其所属合作伙伴。
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SysUser extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 用户ID */
    @TableId
    @ApiModelProperty("用户ID")
    private Long userId;

    /** 用户账号 */
    @ApiModelProperty("用户账号")
    private String userName;

    /** 合作伙伴ID */
    @ApiModelProperty("合作伙伴ID")
    private Long partnerId;
}
