/*
 * Reads the seller profile id that the login stored in the Sa-Token session and returns null
 * instead of throwing. loginSession is package-private and shared with SellerUtils, so both read
 * the session in the same tolerant way.
 */
package com.ixnomex.common.utils;

import cn.dev33.satoken.exception.SaTokenException;
import cn.dev33.satoken.session.SaSession;
import cn.dev33.satoken.stp.StpUtil;

/**
 * The seller profile of the signed-in user, which the login puts into the Sa-Token session under
 * {@link #SESSION_SELLER_PROFILE_ID}.
 */
public final class SellerProfileUtil {

    /**
     * Session key of the signed-in user's seller profile id (Long).
     */
    public static final String SESSION_SELLER_PROFILE_ID = "sellerProfileId";

    private SellerProfileUtil() {
    }

    /**
     * Also used by request-object field initializers, so it gives null instead of throwing when nobody
     * is signed in (or there is no request) or the session holds no seller profile.
     *
     * @return the signed-in user's seller profile id, or null
     */
    public static Long getId() {
        SaSession session = loginSession();
        // has is checked first, so a session without the key gives null instead of attempting a
        // conversion.
        return session != null && session.has(SESSION_SELLER_PROFILE_ID) ? session.getLong(SESSION_SELLER_PROFILE_ID) : null;
    }

    /**
     * @return the signed-in user's Sa-Token session, or null when nobody is signed in or there is no
     * web context to read the token from
     */
    static SaSession loginSession() {
        try {
            // isLogin is asked first, so a request without a valid token gives null where
            // getSession alone would throw NotLoginException.
            return StpUtil.isLogin() ? StpUtil.getSession() : null;
        } catch (SaTokenException e) {
            return null;
        }
    }
}
