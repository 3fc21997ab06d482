/*
 * Entity for the admin_task table, read and written through MyBatis-Plus, with Lombok generating
 * accessors, constructors and a builder. Columns are mapped by field name, and the create and
 * update times are held as strings. The four fields marked exist = false are not columns; they
 * only carry time-range bounds for queries. The productId and productName constraints take effect
 * only where bean validation is run on an instance.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 *
 @description admin任务表
 **/

@Data
@NoArgsConstructor
@AllArgsConstructor()
@Builder
@TableName(value = "admin_task")
public class AdminTask {
    /**
     * Primary key; with no IdType given, the global MyBatis-Plus id strategy decides how it is
     * filled on insert.
     */
    @TableId
    private Long id;

    /**
     * 任务名称
     */
    @ApiModelProperty("任务名称")
    private String taskName;


    /**
     * 商品Id
     */
    @NotNull(message = "商品id")
    private Long productId;

    /**
     * 商品名称
     */
    @NotBlank(message = "商品名称-不能为空")
    private String productName;

    /**
     * Persisted column with no constraint, so it may be null or blank.
     */
    private String brand;
    /**
     * 促销计划ID
     */
    private String promotionPlanId;

    /**
     * 促销计划名称
     */
    private String promotionPlanName;

    /**
     * 渠道
     */
    private Integer taskChannel;

    /**
     * 任务状态
     */
    private Integer taskStatus;

    /**
     * 创建时间
     */

    private String createTime;

    /**
     * 更新时间
     */

    private String updateTime;

    /**
     * 创建时间范围起，不映射数据库字段
     */
    @TableField(exist = false)
    private String createStartTime;

    /**
     * 创建时间范围止，不映射数据库字段
     */
    @TableField(exist = false)
    private String createEndTime;

    /**
     * 修改时间范围起，不映射数据库字段
     */

    @TableField(exist = false)
    private String upStringStartTime;

    /**
     * 修改时间范围止，不映射数据库字段
     */

    @TableField(exist = false)
    private String upStringEndTime;



 /**
     * 商家档案编号
     */
  private Long sellerProfileId;

    /**
     * 推送模板编号
     */
   private Long pushTemplateId;

    /**
     * 授权任务量
     */
    private Long authTaskSize;


}
