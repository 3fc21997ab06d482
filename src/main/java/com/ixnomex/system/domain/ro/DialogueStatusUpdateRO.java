/*
 * Request body that sets the private-message status of one dialogue. When validation runs, both
 * fields must be present.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import javax.validation.constraints.NotNull;

@Data
@ApiModel(value = "DialogueStatusUpdateRO", description = "对话更新请求体")
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class DialogueStatusUpdateRO {

    @ApiModelProperty(value = "对话编号")
    @NotNull(message = "对话编号-不能为空")
    private Long id;
    @ApiModelProperty(value = "私信状态：1-机器处理中，2-待人工处理，3-人工已读，4-人工已处理", example = "2", required = true)
    @NotNull(message = "私信状态-不能为空")
    private Integer chatMsgStatus;
}
