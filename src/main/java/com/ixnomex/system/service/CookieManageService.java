/*
 * Service contract for managing TikTok account cookies and shop cookies. It offers list, detail,
 * add and update calls for each kind, a file batch upload and a query of expired account cookies.
 * The write calls return the common R result wrapper, while the queries return plain lists or
 * single records.
 */
package com.ixnomex.system.service;

import com.ixnomex.common.core.domain.R;
import com.ixnomex.system.domain.TkAccountCookieData;
import com.ixnomex.system.domain.TkAccountInfo;
import com.ixnomex.system.domain.TtShopCookie;
import com.ixnomex.system.domain.TtShopInfo;
import com.ixnomex.system.domain.dto.TkAccountCookieDTO;
import com.ixnomex.system.domain.dto.TkCookieManageQueryPageDTO;
import com.ixnomex.system.domain.dto.TtShopCookieDTO;

import java.io.IOException;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * @Description TikTok cookie管理
 */
public interface CookieManageService {

    List<TkAccountCookieDTO> getTkAccountCookieList(TkCookieManageQueryPageDTO dto);

    List<TkAccountInfo> getTkAccountInfoList(TkCookieManageQueryPageDTO dto);

    List<TtShopInfo> getTtShopInfoList(TkCookieManageQueryPageDTO dto);

    TkAccountInfo getTkAccountCookieInfo(Long id);

    /**
     * Shares its query DTO with the account lists but returns TtShopCookie rows, whereas the shop
     * detail call below returns TtShopInfo.
     */
    List<TtShopCookie> getTtkShopCookieList(TkCookieManageQueryPageDTO dto);

    TtShopInfo getTtkShopCookieInfo(Long id);

    R addTkAccountCookie(TkAccountCookieDTO dto);

    R addTtShopCookie(TtShopCookieDTO dto);

    R updateTkAccountCookie(TkAccountCookieDTO dto);

    R updateTtShopCookie(TtShopCookieDTO dto);

    /**
     * Declares IOException, so callers must handle failures in reading the uploaded file.
     */
    R batchUpload(MultipartFile file) throws IOException;

    List<TkAccountCookieData> getExpireCookieList();

}
