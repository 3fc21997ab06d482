/*
 * Thin static wrappers over Sa-Token's StpUtil for the signed-in user. Unlike SellerUtils and
 * SellerProfileUtil, these throw when nobody is signed in, so they suit code that already requires
 * a login.
 */
package com.ixnomex.common.utils;

import cn.dev33.satoken.stp.StpUtil;

/**
 * The signed-in user (Sa-Token): the login id is the sys_user user id, and the login puts the username
 * into the Sa-Token session under {@link #SESSION_USERNAME}.
 */
public final class SecurityUtils {

    /**
     * Session key of the signed-in user's username (String).
     */
    public static final String SESSION_USERNAME = "username";

    private SecurityUtils() {
    }

    /**
     * @return the signed-in user's id; throws Sa-Token's NotLoginException when nobody is signed in
     */
    public static Long getUserId() {
        // getLoginIdAsLong converts the stored login id, so it relies on the login having used the
        // numeric user id.
        return StpUtil.getLoginIdAsLong();
    }

    /**
     * @return the signed-in user's username from the session; throws NotLoginException when nobody is
     * signed in
     */
    public static String getUsername() {
        return StpUtil.getSession().getString(SESSION_USERNAME);
    }

    /**
     * @return whether the signed-in user holds the role (role keys come from the StpInterface bean)
     */
    public static boolean hasRole(String role) {
        return StpUtil.hasRole(role);
    }
}
