/*
 * Carries one mailbox's connection settings for sending over SMTP and reading over IMAP. Both
 * server blocks use the same address and authorization password, and the ports are boxed, so an
 * unset port stays null.
 */
package com.ixnomex.common.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 邮箱账号连接信息：SMTP 与 IMAP 服务器、端口、加密协议，以及邮箱地址和授权密码（授权码）。
 */
@Data
public class EmailAccountDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 邮件服务商 */
    private String emailProvider;

    /** SMTP服务器 */
    private String smtpServer;

    /** SMTP加密协议，如 SSL、TLS */
    private String smtpEncryptionProtocol;

    /** SMTP端口号 */
    private Integer smtpPort;

    /** 邮箱地址 */
    private String emailAddress;

    /** 授权密码（授权码） */
    private String authorizationPassword;

    /** IMAP服务器 */
    private String imapServer;

    /** IMAP加密协议，如 SSL、TLS */
    private String imapEncryptionProtocol;

    /** IMAP端口号 */
    private Integer imapPort;
}
