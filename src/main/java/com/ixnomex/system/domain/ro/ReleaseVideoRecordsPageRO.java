/*
 * Paging filter for the release video records of one required promotion plan, optionally narrowed
 * by creator handle and acceptance status.
 */
package com.ixnomex.system.domain.ro;

import com.ixnomex.common.core.page.PageDomain;
import com.ixnomex.common.enums.ReleaseStatusEnum;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Objects;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class ReleaseVideoRecordsPageRO extends PageDomain {

    @ApiModelProperty("推广计划ID")
    @NotNull(message = "推广计划ID-不能为空")
    private Long promotionPlanId;

    @ApiModelProperty("达人Handle")
    private String creatorHandle;

    @ApiModelProperty("验收状态: 1-待验收, 2-问题处理中, 3-验收不通过, 4-验收通过")
    private Integer releaseStatus;

    /**
     * The single releaseStatus is exposed to queries as this list, through the getter below.
     */
    @ApiModelProperty(hidden = true)
    private List<Integer> releaseStatusList;

    // Derived from releaseStatus; the stored field is not consulted
    public List<Integer> getReleaseStatusList() {
        if (Objects.nonNull(releaseStatus)) {
            // The list of codes comes from ReleaseStatusEnum.getCodesByVO for the given status
            // value.
            return ReleaseStatusEnum.getCodesByVO(releaseStatus);
        }
        // Returning null when no status is given means no status filter.
        return null;
    }
}
