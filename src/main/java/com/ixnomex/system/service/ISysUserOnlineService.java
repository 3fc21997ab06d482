/*
 * Declares lookups that build SysUserOnline views from a LoginUser, filtered by IP address, user
 * name or both.
 */
package com.ixnomex.system.service;

import com.ixnomex.common.core.domain.model.LoginUser;
import com.ixnomex.system.domain.SysUserOnline;

public interface ISysUserOnlineService {

    SysUserOnline selectOnlineByIpaddr(String ipaddr, LoginUser user);


    SysUserOnline selectOnlineByUserName(String userName, LoginUser user);


    SysUserOnline selectOnlineByInfo(String ipaddr, String userName, LoginUser user);


    /**
     * Converts a LoginUser into a SysUserOnline with no filter criteria.
     */
    SysUserOnline loginUserToUserOnline(LoginUser user);
}
