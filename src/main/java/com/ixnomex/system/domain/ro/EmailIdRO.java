/*
 * Request body that carries a list of mailbox IDs, a single mailbox ID, or both; neither field is
 * required or validated, so either may be null.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
@ApiModel(value = "EmailIdListRO", description = "邮箱查询")
public class EmailIdRO {
    @ApiModelProperty(value = "邮箱ID集合", example = "['123','321']")
    private List<Long> emailIdList;
    @ApiModelProperty(value = "邮箱ID", example = "123")
    private Long emailId;
}
