/*
 * Holds one creator contact row: identity fields (a numeric creator id, a UID, a handle and a
 * phone number), the account used to send to the creator, and profile attributes. Most attributes
 * are integer codes, and language is a JSON string. Lombok @Data generates getters, setters,
 * equals, hashCode and toString for every field.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * WS-达人账号（号商的达人通讯录）
 */
@Data
public class WsCreatorAccount {

    /**
     * Auto-increment key. Leave it null on insert, and MyBatis-Plus fills it in from the database.
     */
    @ApiModelProperty("编号")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("达人ID")
    private Long ttsCreatorId;

    @ApiModelProperty("达人UID")
    private String creatorUid;

    @ApiModelProperty("达人Handle")
    private String creatorHandle;

    @ApiModelProperty("达人账号（电话号码）")
    private String creatorAccount;

    @ApiModelProperty("发送账号")
    private String sendAccount;

    @ApiModelProperty("肤色，SkinColorEnum 编码")
    private Integer skinColor;

    @ApiModelProperty("性别，GenderEnum 编码")
    private Integer gender;

    @ApiModelProperty("年龄，AgeEnum 编码")
    private Integer age;

    /**
     * Unlike the other attributes, this is text holding a JSON array, so several languages fit in
     * one column.
     */
    @ApiModelProperty("语言，LanguageEnum 的 JSON 数组")
    private String language;

    /**
     * An integer code as well, rather than a boolean.
     */
    @ApiModelProperty("是否低质账号，LowQualityAccountEnum 编码")
    private Integer lowQualityAccount;
}
