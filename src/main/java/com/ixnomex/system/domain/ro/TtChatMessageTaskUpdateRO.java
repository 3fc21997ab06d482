package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * TT私信会话更新请求体
 *
 */
@ApiModel(value = "TtChatMessageTaskUpdateRO", description = "私信会话更新请求体")
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class TtChatMessageTaskUpdateRO {
    /**
     * 消息编号
     */
    @ApiModelProperty(value = "消息编号")
    private Long id;
    /**
     * 达人id
     */
    @ApiModelProperty(value = "达人id", required = true)
    @NotNull(message = "达人id-不能为空")
    private Long ttsCreatorId;
    /**
     * 发送账号id
     */
    @ApiModelProperty(value = "发送账号id", required = true)
    @NotNull(message = "发送账号id-不能为空")
    private Long accountId;
    /**
     * 私信状态：
     * 1-机器处理中，2-待人工处理，3-人工已读，4-人工已处理
     */
    @ApiModelProperty(value = "私信状态：1-机器处理中，2-待人工处理，3-人工已读，4-人工已处理", example = "2", required = true)
    @NotNull(message = "私信状态-不能为空")
    private Integer chatMsgStatus;
}
