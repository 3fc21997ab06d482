/*
 * Fluently sets up the identity a test runs as, then runs a body inside a Sa-Token mock context.
 * call logs the user in, writes the username, the optional seller profile and seller ids and the
 * role list into the session, runs the body and logs out. Because the fields stay set, one SignIn
 * can run several bodies, each in its own mock context.
 */
package com.ixnomex;

import cn.dev33.satoken.context.mock.SaTokenContextMockUtil;
import cn.dev33.satoken.fun.SaRetGenericFunction;
import cn.dev33.satoken.session.SaSession;
import cn.dev33.satoken.stp.StpUtil;
import com.ixnomex.common.config.SaTokenStpInterface;
import com.ixnomex.common.utils.SecurityUtils;
import com.ixnomex.common.utils.SellerProfileUtil;
import com.ixnomex.common.utils.SellerUtils;

import java.util.Arrays;

/**
 * Signs a user in through Sa-Token's mock context and StpUtil.login, filling the session as the web
 * layer's login does, and runs a call as that user.
 */
public final class SignIn {

    private final long userId;
    private final String username;
    /**
     * Null leaves the matching session key unset rather than storing null.
     */
    private Long sellerProfileId;
    private Long sellerId;
    /**
     * Defaults to empty, so the session always receives a role list even when roles is never
     * called.
     */
    private String[] roles = new String[0];

    private SignIn(long userId, String username) {
        this.userId = userId;
        this.username = username;
    }

    public static SignIn user(long userId, String username) {
        return new SignIn(userId, username);
    }

    public SignIn sellerProfile(Long sellerProfileId) {
        this.sellerProfileId = sellerProfileId;
        return this;
    }

    public SignIn seller(Long sellerId) {
        this.sellerId = sellerId;
        return this;
    }

    public SignIn roles(String... roles) {
        this.roles = roles;
        return this;
    }

    public <T> T call(SaRetGenericFunction<T> body) {
        return SaTokenContextMockUtil.setMockContext(() -> {
            StpUtil.login(userId);
            SaSession session = StpUtil.getSession();
            session.set(SecurityUtils.SESSION_USERNAME, username);
            if (sellerProfileId != null) {
                session.set(SellerProfileUtil.SESSION_SELLER_PROFILE_ID, sellerProfileId);
            }
            if (sellerId != null) {
                session.set(SellerUtils.SESSION_SELLER_ID, sellerId);
            }
            session.set(SaTokenStpInterface.SESSION_ROLES, Arrays.asList(roles));
            try {
                return body.run();
            } finally {
                // Logout sits in finally so a throwing body still ends the login before the mock
                // context is left.
                StpUtil.logout();
            }
        });
    }

    /**
     * Adapts a Runnable to call, returning null as the result.
     */
    public void run(Runnable body) {
        call(() -> {
            body.run();
            return null;
        });
    }
}
