package com.ixnomex.system.domain;

import lombok.Data;

/**
 * 在线用户，由登录用户信息转换而来，不对应数据表
 */
@Data
public class SysUserOnline {

    /** 会话编号 */
    private String tokenId;

    /** 登录IP地址 */
    private String ipaddr;

    /** 用户名称 */
    private String userName;
}
