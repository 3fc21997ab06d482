/*
 * Carries the connection settings for one email account (an SMTP server for sending, an IMAP
 * server for reading, the address and its authorization password) as a request object checked by
 * Bean Validation annotations. The constraints apply only when a validator runs on the object, for
 * example on a parameter marked @Valid. Until then, the accessors read and write the fields with
 * no checks. equals, hashCode and toString all read values through the getters, so all three cover
 * the same eight fields.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class EmailAccountConnectRO {

    @Size(max = 100, message = "SMTP服务器长度不能超过100")
    @ApiModelProperty(value = "SMTP服务器")
    private String smtpServer;

    @NotNull(message = "SMTP加密协议不能为空")
    @ApiModelProperty(value = "SMTP加密协议")
    @Size(max = 10, message = "SMTP加密协议长度不能超过10")
    private String smtpEncryptionProtocol = "SSL";

    /**
     * Any value from 0 to 999999999 inclusive is accepted, and null is rejected. For example, 465
     * and 0 pass, while -1 and 1000000000 fail.
     */
    @NotNull(message = "SMTP端口号不能为空")
    @ApiModelProperty(value = "SMTP端口号")
    @Min(value = 0L, message = "SMTP端口号不能小于0")
    @Max(value = 999999999L, message = "SMTP端口号不能大于999999999")
    private Integer smtpPort;

    @NotBlank(message = "邮箱地址不能为空")
    @ApiModelProperty(value = "邮箱地址")
    @Size(max = 100, message = "邮箱地址长度不能超过100")
    private String emailAddress;


    /**
     * Checked the same way as emailAddress: it must be non-blank and at most 100 characters.
     */
    @NotBlank(message = "授权密码不能为空")
    @ApiModelProperty(value = "授权密码")
    @Size(max = 100, message = "授权密码长度不能超过100")
    private String authorizationPassword;

    /**
     * Unlike smtpServer, this must be non-blank.
     */
    @NotBlank(message = "IMAP服务器不能为空")
    @ApiModelProperty(value = "IMAP服务器")
    @Size(max = 100, message = "IMAP服务器长度不能超过100")
    private String imapServer;

    /**
     * Defaults to "SSL" in the same way as smtpEncryptionProtocol, with the same null-only check
     * and 10-character limit.
     */
    @NotNull(message = "IMAP加密协议不能为空")
    @ApiModelProperty(value = "IMAP加密协议")
    @Size(max = 10, message = "IMAP加密协议长度不能超过10")
    private String imapEncryptionProtocol = "SSL";

    /**
     * Has the same bounds as smtpPort: from 0 to 999999999 inclusive, and never null.
     */
    @NotNull(message = "IMAP端口号不能为空")
    @ApiModelProperty(value = "IMAP端口号")
    @Min(value = 0L, message = "IMAP端口号不能小于0")
    @Max(value = 999999999L, message = "IMAP端口号不能大于999999999")
    private Integer imapPort;


    public String getSmtpServer() {
        return this.smtpServer;
    }

    public String getSmtpEncryptionProtocol() {
        return this.smtpEncryptionProtocol;
    }

    public Integer getSmtpPort() {
        return this.smtpPort;
    }

    public String getEmailAddress() {
        return this.emailAddress;
    }

    public String getAuthorizationPassword() {
        return this.authorizationPassword;
    }

    public String getImapServer() {
        return this.imapServer;
    }

    public String getImapEncryptionProtocol() {
        return this.imapEncryptionProtocol;
    }

    public Integer getImapPort() {
        return this.imapPort;
    }

    public void setSmtpServer(String smtpServer) {
        this.smtpServer = smtpServer;
    }

    public void setSmtpEncryptionProtocol(String smtpEncryptionProtocol) {
        this.smtpEncryptionProtocol = smtpEncryptionProtocol;
    }

    public void setSmtpPort(Integer smtpPort) {
        this.smtpPort = smtpPort;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setAuthorizationPassword(String authorizationPassword) {
        this.authorizationPassword = authorizationPassword;
    }

    public void setImapServer(String imapServer) {
        this.imapServer = imapServer;
    }

    public void setImapEncryptionProtocol(String imapEncryptionProtocol) {
        this.imapEncryptionProtocol = imapEncryptionProtocol;
    }

    public void setImapPort(Integer imapPort) {
        this.imapPort = imapPort;
    }

    /**
     * Two objects are equal when every field matches, with null equal only to null. Fields are
     * compared in a fixed order (the two ports, then the strings), and the method returns false at
     * the first mismatch.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof EmailAccountConnectRO)) {
            return false;
        } else {
            EmailAccountConnectRO other = (EmailAccountConnectRO)o;
            // Asking the other object's canEqual lets a subclass that narrows canEqual refuse
            // equality from either side, which keeps the result symmetric.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // In each labelled block, a break means the field matched and comparison goes on
                // to the next field. Falling through to the return false means it differed.
                label131: {
                    Object this$smtpPort = this.getSmtpPort();
                    Object other$smtpPort = other.getSmtpPort();
                    if (this$smtpPort == null) {
                        if (other$smtpPort == null) {
                            break label131;
                        }
                    } else if (this$smtpPort.equals(other$smtpPort)) {
                        break label131;
                    }

                    return false;
                }

                Object this$imapPort = this.getImapPort();
                Object other$imapPort = other.getImapPort();
                if (this$imapPort == null) {
                    if (other$imapPort != null) {
                        return false;
                    }
                } else if (!this$imapPort.equals(other$imapPort)) {
                    return false;
                }

                Object this$smtpServer = this.getSmtpServer();
                Object other$smtpServer = other.getSmtpServer();
                if (this$smtpServer == null) {
                    if (other$smtpServer != null) {
                        return false;
                    }
                } else if (!this$smtpServer.equals(other$smtpServer)) {
                    return false;
                }

                label110: {
                    Object this$smtpEncryptionProtocol = this.getSmtpEncryptionProtocol();
                    Object other$smtpEncryptionProtocol = other.getSmtpEncryptionProtocol();
                    if (this$smtpEncryptionProtocol == null) {
                        if (other$smtpEncryptionProtocol == null) {
                            break label110;
                        }
                    } else if (this$smtpEncryptionProtocol.equals(other$smtpEncryptionProtocol)) {
                        break label110;
                    }

                    return false;
                }

                label103: {
                    Object this$emailAddress = this.getEmailAddress();
                    Object other$emailAddress = other.getEmailAddress();
                    if (this$emailAddress == null) {
                        if (other$emailAddress == null) {
                            break label103;
                        }
                    } else if (this$emailAddress.equals(other$emailAddress)) {
                        break label103;
                    }

                    return false;
                }

                Object this$authorizationPassword = this.getAuthorizationPassword();
                Object other$authorizationPassword = other.getAuthorizationPassword();
                if (this$authorizationPassword == null) {
                    if (other$authorizationPassword != null) {
                        return false;
                    }
                } else if (!this$authorizationPassword.equals(other$authorizationPassword)) {
                    return false;
                }

                label89: {
                    Object this$imapServer = this.getImapServer();
                    Object other$imapServer = other.getImapServer();
                    if (this$imapServer == null) {
                        if (other$imapServer == null) {
                            break label89;
                        }
                    } else if (this$imapServer.equals(other$imapServer)) {
                        break label89;
                    }

                    return false;
                }

                Object this$imapEncryptionProtocol = this.getImapEncryptionProtocol();
                Object other$imapEncryptionProtocol = other.getImapEncryptionProtocol();
                if (this$imapEncryptionProtocol == null) {
                    if (other$imapEncryptionProtocol != null) {
                        return false;
                    }
                } else if (!this$imapEncryptionProtocol.equals(other$imapEncryptionProtocol)) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * Subclasses that add fields can override this, so that instances of this base class stop
     * comparing equal to them.
     */
    protected boolean canEqual(Object other) {
        return other instanceof EmailAccountConnectRO;
    }

    /**
     * Starts at 1 and, for each field in the same order as equals, multiplies by 59 and then adds
     * the field's hash, or 43 when it is null. With every field null the running value goes 102,
     * 6061, 357642 and so on, with int overflow allowed to wrap.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $smtpPort = this.getSmtpPort();
        result = result * 59 + ($smtpPort == null ? 43 : $smtpPort.hashCode());
        Object $imapPort = this.getImapPort();
        result = result * 59 + ($imapPort == null ? 43 : $imapPort.hashCode());
        Object $smtpServer = this.getSmtpServer();
        result = result * 59 + ($smtpServer == null ? 43 : $smtpServer.hashCode());
        Object $smtpEncryptionProtocol = this.getSmtpEncryptionProtocol();
        result = result * 59 + ($smtpEncryptionProtocol == null ? 43 : $smtpEncryptionProtocol.hashCode());
        Object $emailAddress = this.getEmailAddress();
        result = result * 59 + ($emailAddress == null ? 43 : $emailAddress.hashCode());
        Object $authorizationPassword = this.getAuthorizationPassword();
        result = result * 59 + ($authorizationPassword == null ? 43 : $authorizationPassword.hashCode());
        Object $imapServer = this.getImapServer();
        result = result * 59 + ($imapServer == null ? 43 : $imapServer.hashCode());
        Object $imapEncryptionProtocol = this.getImapEncryptionProtocol();
        result = result * 59 + ($imapEncryptionProtocol == null ? 43 : $imapEncryptionProtocol.hashCode());
        return result;
    }

    /**
     * Every field is printed in declaration order through its getter, authorizationPassword
     * included. A null field appears as the text "null".
     */
    public String toString() {
        return "EmailAccountConnectRO(smtpServer=" + this.getSmtpServer() + ", smtpEncryptionProtocol=" + this.getSmtpEncryptionProtocol() + ", smtpPort=" + this.getSmtpPort() + ", emailAddress=" + this.getEmailAddress() + ", authorizationPassword=" + this.getAuthorizationPassword() + ", imapServer=" + this.getImapServer() + ", imapEncryptionProtocol=" + this.getImapEncryptionProtocol() + ", imapPort=" + this.getImapPort() + ")";
    }
}
