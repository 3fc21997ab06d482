/*
 * Holds one WhatsApp account record as a plain bean, with Lombok generating its accessors, equals,
 * hashCode and toString, and MyBatis-Plus mapping its fields to a table keyed on id.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.TableId;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.Date;

/**
 * WhatsApp账号
 */
@Data
public class WsAccount {

    /**
     * Marked as the table key for MyBatis-Plus; no id type is given here.
     */
    @ApiModelProperty("编号")
    @TableId
    private Long id;

    @ApiModelProperty("WhatsApp编号")
    private Long wabaId;

    @ApiModelProperty("电话号码")
    private String phoneNumber;

    @ApiModelProperty("WhatsApp名称")
    private String verifiedName;

    @ApiModelProperty("评级")
    private String qualityRating;

    @ApiModelProperty("消息上限")
    private String messagingLimit;

    /**
     * Kept as a String rather than a Boolean.
     */
    @ApiModelProperty("是否是官方企业账号")
    private String isOfficialBusinessAccount;

    @ApiModelProperty("校验状态")
    private String codeVerificationStatus;

    @ApiModelProperty("状态")
    private String status;

    @ApiModelProperty("展示号码")
    private String displayPhoneNumber;

    @ApiModelProperty("名称状态")
    private String nameStatus;

    @ApiModelProperty("新名称状态")
    private String newNameStatus;

    /**
     * Jackson writes and reads this date as text in the given pattern instead of its default form.
     */
    @ApiModelProperty("创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    @ApiModelProperty("更新时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateTime;
}
