/*
 * Snapshot of one login that embeds the whole SysUser, so the partnerId travels with it; it is
 * Serializable so that it can be stored.
 */
package com.ixnomex.common.core.domain.model;

import com.ixnomex.common.core.domain.entity.SysUser;

import java.io.Serializable;

import lombok.Data;

/**
 * 登录用户身份：在线用户查询按登录 IP、用户名匹配它，并由它生成在线用户信息。
 */
@Data
public class LoginUser implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 用户ID */
    private Long userId;

    /** 用户唯一标识（令牌） */
    private String token;

    /** 登录IP地址 */
    private String ipaddr;

    /** 登录时间（毫秒时间戳） */
    private Long loginTime;

    /** 用户信息 */
    private SysUser user;
}
