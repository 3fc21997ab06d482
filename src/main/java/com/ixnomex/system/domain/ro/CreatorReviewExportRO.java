/*
 * Filter criteria for exporting creator review records, with the same filters as the paged query
 * but no paging or sort fields. The hidden fields reviewType, sellerProfileId and status are left
 * out of the API docs but still get Lombok accessors.
 */
package com.ixnomex.system.domain.ro;

import com.ixnomex.common.annotation.ValidDateRange;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class CreatorReviewExportRO {
    @ApiModelProperty("达人Handle")
    private String creatorHandle;

    @ApiModelProperty("商品编号")
    private Long productId;

    @ApiModelProperty("推广计划编号")
    private Long promotionPlanId;

    @ApiModelProperty("推广计划名")
    private String promotionPlanName;

    @ApiModelProperty("提报开始时间")
    private Date submitReviewStartTime;

    @ApiModelProperty("提报结束时间")
    private Date submitReviewEndTime;

    @ApiModelProperty("合作类型：0-免费合作，1-付费合作")
    private Integer cooperateType;

    @ApiModelProperty("审核结果：0-待审核，1-通过，2-不通过")
    private Integer reviewResult;

    @ValidDateRange
    @ApiModelProperty("创建时间，createDates[0]-开始时间，createDates[1]-结束时间")
    private List<Date> createDates;

    /**
     * Defaults to 1, which the page query documents as creator review, so an export covers creator
     * reviews unless the value is set otherwise.
     */
    @ApiModelProperty(hidden = true)
    private Integer reviewType=1;

    @ApiModelProperty(hidden = true)
    private Long sellerProfileId;

    @ApiModelProperty(hidden = true)
    private Integer status;
}
