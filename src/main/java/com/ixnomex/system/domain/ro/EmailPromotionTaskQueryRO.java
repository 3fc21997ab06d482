package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 邮箱推广任务新增分页查询请求对象
 */
@Data
@ApiModel(value = "EmailPromotionTaskQueryRO", description = "邮箱推广任务新增条件分页查询")
public class EmailPromotionTaskQueryRO {

    /**
     * 当前页码
     */
    @ApiModelProperty(value = "当前页码")
    private Integer current = 1;

    /**
     * 每页显示记录数
     */
    @ApiModelProperty(value = "每页显示记录数", example = "10")
    private Integer pageSize;

    /**
     * 推广计划名称
     */
    @ApiModelProperty(value = "推广计划名称")
    private String promotionPlanName;

    /**
     * 邀约话术名称
     */
    @ApiModelProperty(value = "邀约话术名称")
    private String pushTemplateName;

    /**
     * 邮箱名称
     */
    @ApiModelProperty(value = "邮箱名称")
    private String emailName;
}
