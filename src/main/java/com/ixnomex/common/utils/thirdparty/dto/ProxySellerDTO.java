package com.ixnomex.common.utils.thirdparty.dto;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Data;

/**
 * One proxy of the proxy seller's list; JSONField names map the fields to the list's snake_case keys.
 */
@Data
public class ProxySellerDTO {

    /**
     * Proxy host address.
     */
    private String ip;

    /**
     * SOCKS port, as the text of a number (e.g. "50101").
     */
    @JSONField(name = "port_socks")
    private String portSocks;

    /**
     * Proxy user name.
     */
    private String login;

    /**
     * Proxy password.
     */
    private String password;

    /**
     * Proxy status, "Active" for a usable proxy.
     */
    private String status;

    /**
     * Expiry date, yyyy-MM-dd.
     */
    @JSONField(name = "date_end")
    private String dateDnd;
}
