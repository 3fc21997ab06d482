/*
 * Serves as both the email account table entity and the add or edit request body. Every column,
 * including the connection settings and the authorization password, therefore travels through one
 * class. Lombok @Data supplies the accessors.
 */
package com.ixnomex.system.domain.vo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 邮箱账号：添加、修改邮箱的请求体，也是邮箱账号表的实体（EmailAccountMapper）。
 * SMTP/IMAP 连接信息用于收发邮件；userAuthStatus、emailStatus 为 1 表示已授权、可用。
 */
@Data
@TableName("email_account_info")
@ApiModel(value = "EmailAccountInfoVO", description = "邮箱账号")
public class EmailAccountInfoVO {

    /**
     * Auto-increment key, filled in from the database on insert.
     */
    @TableId(type = IdType.AUTO)
    @ApiModelProperty("邮箱编号")
    private Long id;

    @ApiModelProperty("邮箱名称")
    private String emailName;

    @ApiModelProperty("邮箱地址")
    private String emailAddress;

    @ApiModelProperty("邮件服务商")
    private String emailProvider;

    /**
     * The SMTP server, protocol and port together describe the outgoing connection. The IMAP trio
     * below does the same for incoming mail.
     */
    @ApiModelProperty("SMTP服务器")
    private String smtpServer;

    @ApiModelProperty("SMTP加密协议")
    private String smtpEncryptionProtocol;

    @ApiModelProperty("SMTP端口号")
    private Integer smtpPort;

    @ApiModelProperty("授权密码")
    private String authorizationPassword;

    @ApiModelProperty("IMAP服务器")
    private String imapServer;

    @ApiModelProperty("IMAP加密协议")
    private String imapEncryptionProtocol;

    @ApiModelProperty("IMAP端口号")
    private Integer imapPort;

    /**
     * Upper bound on how many mails this address sends per day.
     */
    @ApiModelProperty("每日最大发送量")
    private Integer dailyMaxSendVolume;

    /**
     * 1 is the official mailbox type, and no other values are listed.
     */
    @ApiModelProperty("类型：1-官方邮箱")
    private Integer type;

    /**
     * userAuthStatus tracks the user's authorization, while emailStatus tracks the mailbox itself.
     * For each, 1 is the usable state.
     */
    @ApiModelProperty("用户授权状态：1-已授权")
    private Integer userAuthStatus;

    @ApiModelProperty("邮箱状态：1-正常")
    private Integer emailStatus;

    /**
     * Hidden owner and audit fields, set on the server side rather than by the request.
     */
    @ApiModelProperty(hidden = true)
    private Long sellerProfileId;

    @ApiModelProperty(hidden = true)
    private String createBy;

    @ApiModelProperty(hidden = true)
    private String updateBy;
}
