/*
 * Carries the filters for a paged query of review records, with paging fields inherited from
 * PageDomain. Omitted filters stay null, except reviewType and sellerProfileId, which are set when
 * the object is created.
 */
package com.ixnomex.system.domain.ro;

import com.ixnomex.common.annotation.ValidDateRange;
import com.ixnomex.common.core.page.PageDomain;
import com.ixnomex.common.utils.SellerProfileUtil;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 审核请求对象
 *
 */
@Data
public class CreatorExaminePageRO extends PageDomain {
    @ApiModelProperty("达人Handle")
    private String creatorHandle;

    @ApiModelProperty("商品编号")
    private Long productId;


    @ApiModelProperty("推广计划编号")
    private Long promotionPlanId;

    @ApiModelProperty("推广计划名")
    private String promotionPlanName;

    /**
     * Defaults to 1, so a request that omits the type queries creator reviews.
     */
    @ApiModelProperty("审核类型：1-达人审核，2-视频审核，3-合同审核")
    private Integer reviewType = 1;

    @ApiModelProperty("提报开始时间")
    private Date submitReviewStartTime;

    @ApiModelProperty("提报结束时间")
    private Date submitReviewEndTime;

    @ApiModelProperty("合作类型：0-免费合作，1-付费合作")
    private Integer cooperateType;

    @ApiModelProperty("审核结果：0-待审核，1-通过，2-不通过")
    private Integer reviewResult;

    @ApiModelProperty("创建时间，createDates[0]-开始时间，createDates[1]-结束时间")
    @ValidDateRange
    private List<Date> createDates;

    /**
     * Filled from SellerProfileUtil.getId() when the object is constructed, and JsonIgnore stops a
     * request body from setting or overriding it.
     */
    @ApiModelProperty(hidden = true)
    @JsonIgnore
    private Long sellerProfileId = SellerProfileUtil.getId();

    @ApiModelProperty(hidden = true)
    private Integer status;
}
