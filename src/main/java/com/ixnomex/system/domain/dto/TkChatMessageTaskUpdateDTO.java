/*
 * Bundles what a chat session state change needs: the message, its cooperation record, the acting
 * user, the follow-up owner, the new state and the data source. @Builder lets callers set only the
 * fields they use.
 */
package com.ixnomex.system.domain.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * TK 聊天会话状态变更参数，for TkChatServiceImpl.updateSessionState and updateTaskStateV2.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TkChatMessageTaskUpdateDTO {

    @ApiModelProperty("聊天消息ID")
    private Long id;

    @ApiModelProperty("合作记录ID")
    private Long recordId;

    @ApiModelProperty("用户ID")
    private Long userId;

    /**
     * The owner is a name string, not a user id. userId identifies the user separately.
     */
    @ApiModelProperty("跟进人")
    private String owner;

    @ApiModelProperty("会话状态")
    private Integer chatMsgStatus;

    @ApiModelProperty("数据来源")
    private Integer dataSource;
}
