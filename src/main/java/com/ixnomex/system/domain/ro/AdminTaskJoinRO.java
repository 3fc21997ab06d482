/*
 * Request to add creators to an existing admin task: taskId is required, and the ID list is capped
 * at 1000 entries but may be null.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;

/**
 * 管理员任务加入请求参数实体 V2
 *
 */
@Data
public class AdminTaskJoinRO {

    @NotNull(message = "任务编号-不能为空")
    @ApiModelProperty("任务编号")
    private Long taskId;

    @Size(max = 1000, message = "最多可勾选1000个达人")
    @ApiModelProperty("达人ID集合")
    private List<Long> ttsCreatorIds;
}
