/*
 * Value object holding a dialogue's number, the creator's id and the creator's WhatsApp account,
 * with Lombok-generated accessors, equals and toString.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * @Description 基础信息处 - 对话 内容体
 */
@Data
@AllArgsConstructor
public class DialogueStatusUpdateVO {

    @ApiModelProperty(value = "对话编号")
    private Long id;

    @ApiModelProperty("达人ID")
    private Long ttsCreatorId;

    @ApiModelProperty(value = "达人WhatsApp账号")
    private String creatorAccount;

    public DialogueStatusUpdateVO() {
    }
}
