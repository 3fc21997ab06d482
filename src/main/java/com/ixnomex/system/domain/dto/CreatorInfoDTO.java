/*
 * Carries a creator's profile text: handle, username, signature and mail address.
 */
package com.ixnomex.system.domain.dto;

import lombok.Data;

/**
 * Lombok supplies accessors, equals/hashCode, toString and a no-argument constructor.
 */
@Data
public class CreatorInfoDTO {

    /**
     * 用户handle
     */
    private String creatorHandle;

    /**
     * 用户名
     */
    private String creatorUsername;

    /**
     * 用户签名
     */
    private String creatorSignature;

    /**
     * 用户邮箱
     */
    private String creatorMail;

}
