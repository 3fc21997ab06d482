/*
 * Spring component that makes one GET call to the seller's list endpoint and turns the JSON answer
 * into ProxySellerDTO objects. A non-2xx HTTP status and a body whose status is not success both
 * end in the same ServiceException, so callers see one error type for a rejected answer.
 */
package com.ixnomex.common.utils.thirdparty;

import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.ixnomex.common.exception.ServiceException;
import com.ixnomex.common.utils.thirdparty.dto.ProxySellerDTO;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

/**
 * Client of the proxy seller's proxy list, fetched by GET from the URL in the setting
 * {@code proxy.seller.url}; the answer is {@code {"status":"success","data":[proxy, ...]}}.
 */
@Component
public class ProxySellerApi {

    /**
     * Timeout in milliseconds handed to the Hutool request, so a stalled seller fails after ten
     * seconds instead of blocking the caller.
     */
    private static final int TIMEOUT_MILLIS = 10_000;

    /**
     * Injected at startup; because no default is given, Spring refuses to start when the property
     * is absent.
     */
    @Value("${proxy.seller.url}")
    private String url;

    /**
     * Fetches every proxy of the account.
     *
     * @return the proxies, empty when the list has none
     * @throws ServiceException when the request fails or the seller answers with an error status
     */
    public List<ProxySellerDTO> proxySeller() {
        // Try-with-resources closes the response and its connection on every path, including the
        // thrown exception.
        try (HttpResponse response = HttpRequest.get(url).timeout(TIMEOUT_MILLIS).execute()) {
            // The body is parsed only for a 2xx status; otherwise answer stays null and the error
            // message carries just the HTTP code.
            JSONObject answer = response.isOk() ? JSON.parseObject(response.body()) : null;
            // The comparison ignores case, so "SUCCESS" also passes; a missing status reads as
            // null and fails.
            if (answer == null || !"success".equalsIgnoreCase(answer.getString("status"))) {
                throw new ServiceException("proxy seller request failed: HTTP " + response.getStatus()
                        + (answer == null ? "" : " " + answer.get("errors")));
            }
            // Each element of data is bound to a ProxySellerDTO through its JSONField names.
            return answer.getList("data", ProxySellerDTO.class);
        }
    }
}
