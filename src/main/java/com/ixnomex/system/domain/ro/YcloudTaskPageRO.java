/*
 * Paged query for ycloud marketing tasks. Paging comes from PageDomain, and equals and hashCode
 * ignore it.
 */
package com.ixnomex.system.domain.ro;

import com.ixnomex.common.core.page.PageDomain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * ycloud营销任务分页查询-请求体, passed to YcloudTaskMapper.queryPage.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ApiModel(value = "YcloudTaskPageRO", description = "ycloud营销任务分页查询-请求体")
public class YcloudTaskPageRO extends PageDomain {

    /**
     * The only filter, matched against the task's run status code.
     */
    @ApiModelProperty("任务状态")
    private Integer taskStatus;
}
