/*
 * Read-only row that carries one notice message to the client, with createTime written by Jackson
 * as text in the annotation's pattern rather than as a number.
 */
package com.ixnomex.system.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

/**
 * 用户的一条未读通知消息（NoticeMessageMapper.getUnreadMessages 的结果行）。
 */
@Data
public class NoticeMessageVO {

    @ApiModelProperty("消息编号")
    private Long id;

    @ApiModelProperty("通知规则编号")
    private Long ruleId;

    @ApiModelProperty("合作记录编号")
    private Long recordId;

    @ApiModelProperty("标记样式")
    private Integer flagStyle;

    @ApiModelProperty("标题")
    private String title;

    /**
     * Holds raw JSON text rather than parsed fields, so readers must parse it themselves and allow
     * for a missing productName or dialogueId.
     */
    @ApiModelProperty("内容（JSON：creatorHandle，可能有 productName、dialogueId）")
    private String content;

    @ApiModelProperty("是否已读：0-未读，1-已读")
    private Integer isRead;

    @ApiModelProperty("创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;
}
