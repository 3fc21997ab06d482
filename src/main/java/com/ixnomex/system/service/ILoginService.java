/*
 * Login service offering login and logout by Google email, seller profile id or plain email, plus
 * email verification codes and rebinding an email. Every method takes a platformId. Two logins
 * return AjaxResult, while the rest return LoginVO, booleans or nothing.
 */
package com.ixnomex.system.service;

import com.ixnomex.common.core.domain.AjaxResult;
import com.ixnomex.system.domain.vo.LoginVO;

/**
 * @Description 登录
 */
public interface ILoginService {

    public AjaxResult loginByGoogleEmailFromClient(String googleEmail, Integer platformId);

    LoginVO loginBySellerProfileId(String sellerProfileId, Integer platformId);

    LoginVO loginByGoogleEmailFromAccount(String googleEmail, Integer platformId);

    LoginVO loginByEmailFromAccount(String email, Integer platformId);

    public AjaxResult loginByEmailFromSeller(String email, Integer platformId);

    boolean logoutByGoogleEmail(String googleEmail, Integer platformId);

    boolean logoutBySellerProfileId(String sellerProfileId, Integer platformId);

    boolean logoutByEmail(String email, Integer platformId);

    boolean sendCode(String email, Integer platformId);

    boolean verifyCode(String email, String code, Integer platformId);

    void changeBindEmail(String email, String code, Integer platformId);

}
