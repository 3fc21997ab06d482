/*
 * Carries the filter fields of a paged promotion-plan query as a request body; paging fields come
 * from PageDomain, and Lombok generates the accessors.
 */
package com.ixnomex.system.domain.ro;

import com.ixnomex.common.core.page.PageDomain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 推广计划-分页-请求体对象
 *
 */
@ApiModel(value = "ProductPromotionPlanPageRO", description = "推广计划-分页-请求体")
@Data
public class ProductPromotionPlanPageRO extends PageDomain
{

	@ApiModelProperty("达人Handle")
	private String creatorHandle;

	@ApiModelProperty(value = "产品编号")
	private Long productId;

	@ApiModelProperty(value = "商家档案Id")
	private Long sellerProfileId;

	@ApiModelProperty(value = "推广计划名")
	private String promotionPlanName;

	@ApiModelProperty(value = "推广状态，数据字典：product_promotion_plan_status")
	private Integer promotionStatus;

	/**
	 * A plain string whose documented example is createTime; nothing in this class limits it to
	 * the listed column names.
	 */
	@ApiModelProperty(value = "排序列：createTime-创建时间，deliveryDate-结束推广时间，pricePerItem-交付单价，promotionOrder-推广顺序", example = "createTime")
	private String orderByColumn;
}
