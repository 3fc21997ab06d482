/*
 * Holds the seller profile, creator and promotion plan ids for replacing a search record; Lombok
 * generates the accessors.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
* AI寻人-更换寻人记录Vo
**/
@Data
public class SearchCreatorChangeVO {
    private Long sellerProfileId;
    private String createBy;
    @ApiModelProperty("推广计划id")
    private Long promotionPlanId;

}
