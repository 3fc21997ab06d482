/*
 * Gives Sa-Token the role list of a login by reading it from the session stored under that login
 * id; the permission list is always empty.
 */
package com.ixnomex.common.config;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.springframework.stereotype.Component;

import cn.dev33.satoken.session.SaSession;
import cn.dev33.satoken.stp.StpInterface;
import cn.dev33.satoken.stp.StpUtil;

/**
 * Sa-Token's role source: the role keys that the login put into the user's session under
 * {@link #SESSION_ROLES}. No permissions are granted.
 */
@Component
public class SaTokenStpInterface implements StpInterface {

    /**
     * Session key of the signed-in user's role keys (List of String).
     */
    public static final String SESSION_ROLES = "roles";

    @Override
    public List<String> getPermissionList(Object loginId, String loginType) {
        return Collections.emptyList();
    }

    @Override
    public List<String> getRoleList(Object loginId, String loginType) {
        // false means a missing session is not created; a login without a session gets an empty
        // role list.
        SaSession session = StpUtil.getSessionByLoginId(loginId, false);
        Object roles = session == null ? null : session.get(SESSION_ROLES);
        List<String> roleList = new ArrayList<>();
        // Only a Collection is read, and anything else under the key gives no roles; each non-null
        // element becomes its text, so a stored 1 becomes "1".
        if (roles instanceof Collection) {
            for (Object role : (Collection<?>) roles) {
                if (role != null) {
                    roleList.add(String.valueOf(role));
                }
            }
        }
        return roleList;
    }
}
