/*
 * Creator search filters covering product categories, fan count, 30-day sales and average video
 * views, scoped to a seller profile and promotion plan.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class SearchCreatorVO {

    @ApiModelProperty("商品类目")
    private List<String> category;

    private Long sellerProfileId;

    private String createBy;

    @ApiModelProperty("推广计划id")
    private Long promotionPlanId;

    /**
     * Numeric filters are lists of values rather than single numbers, as are soldCnt and
     * videoTenAvgVv.
     */
    @ApiModelProperty("粉丝数")
    private List<Integer> authorFans;

    @ApiModelProperty("近30天销售额")
    private List<Integer> soldCnt;

    @ApiModelProperty("视频平均播放量")
    private List<Integer> videoTenAvgVv;

}
