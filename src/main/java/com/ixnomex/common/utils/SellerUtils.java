/*
 * Reads the seller id that the login stored in the Sa-Token session, reusing the session lookup in
 * SellerProfileUtil so it too returns null instead of throwing.
 */
package com.ixnomex.common.utils;

import cn.dev33.satoken.session.SaSession;

/**
 * The seller of the signed-in user, which the login puts into the Sa-Token session under
 * {@link #SESSION_SELLER_ID}.
 */
public final class SellerUtils {

    /**
     * Session key of the signed-in user's seller id (Long).
     */
    public static final String SESSION_SELLER_ID = "sellerId";

    private SellerUtils() {
    }

    /**
     * Also used by request-object field initializers, so it gives null instead of throwing when nobody
     * is signed in (or there is no request) or the session holds no seller.
     *
     * @return the signed-in user's seller id, or null
     */
    public static Long getId() {
        SaSession session = SellerProfileUtil.loginSession();
        // A missing session and a missing key both give null, so a null result cannot tell "not
        // signed in" from "no seller".
        return session != null && session.has(SESSION_SELLER_ID) ? session.getLong(SESSION_SELLER_ID) : null;
    }
}
