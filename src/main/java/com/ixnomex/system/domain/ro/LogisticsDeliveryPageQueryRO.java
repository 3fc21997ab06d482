/*
 * Carries the filters and sort column for a paged query of logistics deliveries, and inherits its
 * paging fields from PageDomain. Lombok generates the accessors, a builder and both constructors.
 */
package com.ixnomex.system.domain.ro;

import com.ixnomex.common.core.page.PageDomain;
import com.ixnomex.common.utils.SellerProfileUtil;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class LogisticsDeliveryPageQueryRO  extends PageDomain {

	@ApiModelProperty(value = "达人名称",example = "sample_creator1")
	private String creatorHandle;

	@ApiModelProperty(value = "推广计划编号",example = "1")
	private Long promotionPlanId;

	@ApiModelProperty(value = "物流单号",example = "9200190364912000477222")
	private String wayBillNbr;

	@ApiModelProperty(value = "物流状态")
	private Integer wayBillStatus;

	@ApiModelProperty(value = "提报时间筛选：sampleSubmissionDates[0]-开始时间，sampleSubmissionDates[1]-结束时间")
	private List<Date> sampleSubmissionDates;

	/**
	 * Filled from SellerProfileUtil.getId() when the object is constructed, and ignored by
	 * Jackson. A request body therefore can neither set nor read the seller profile scope.
	 */
	@ApiModelProperty(hidden = true)
	@JsonIgnore
	private Long sellerProfileId = SellerProfileUtil.getId();

	@ApiModelProperty(value = "排序列：createTime-创建时间，updateTime-更新时间，wayBillSignTime-物流签收时间，wayBillDispatchTime-物流发货时间",example = "createTime")
	private String orderByColumn;

}
