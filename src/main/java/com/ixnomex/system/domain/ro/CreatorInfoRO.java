/*
 * Identifies one creator by TK account id and handle; both are marked required only in API docs,
 * without any validation constraint.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel(value = "CreatorInfoRO", description = "达人信息请求体")
public class CreatorInfoRO {
    @ApiModelProperty(value = "TK官网账号", example = "1", required = true)
    private Long accountId;

    @ApiModelProperty(value = "达人Handle", example = "sample_creator1", required = true)
    private String creatorHandle;
}
