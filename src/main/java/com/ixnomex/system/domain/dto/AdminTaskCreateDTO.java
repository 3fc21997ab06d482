/*
 * Request body for creating an admin task. It carries plain values and ids only, and has no id
 * field of its own.
 */
package com.ixnomex.system.domain.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 创建管理员任务参数。AdminTaskServiceImpl.create copies it by property name into a new AdminTask,
 * so every field here lands in the admin_task column of the same name.
 */
@Data
public class AdminTaskCreateDTO {

    @ApiModelProperty("任务名称")
    private String taskName;

    /**
     * The product is given both by id and by name, and nothing here checks that the two agree.
     */
    @ApiModelProperty("商品Id")
    private Long productId;

    @ApiModelProperty("商品名称")
    private String productName;

    @ApiModelProperty("品牌")
    private String brand;

    @ApiModelProperty("促销计划ID")
    private String promotionPlanId;

    @ApiModelProperty("促销计划名称")
    private String promotionPlanName;

    /**
     * The channel is a bare integer code, and no allowed values are declared here.
     */
    @ApiModelProperty("渠道")
    private Integer taskChannel;

    /**
     * The seller profile and push template are referenced by id only, and nothing here checks that
     * they exist.
     */
    @ApiModelProperty("商家档案编号")
    private Long sellerProfileId;

    @ApiModelProperty("推送模板编号")
    private Long pushTemplateId;
}
