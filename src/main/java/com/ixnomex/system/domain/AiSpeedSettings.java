package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.ixnomex.common.core.domain.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * ai加速设置配置
 */
@NoArgsConstructor
@Data
@Builder
@AllArgsConstructor
public class AiSpeedSettings extends BaseEntity {
    /**
     * 商家档案编号
     */
    @TableId(type = IdType.INPUT)
    @ApiModelProperty("商家档案编号")
    private Long sellerProfileId;

    /**
     * 执行日期
     */
    @ApiModelProperty("执行日期")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date executionDate;

    /**
     * 倍率
     */
    @ApiModelProperty("倍率")
    private Integer multiplier;

    /**
     * 状态：0-禁用 1-启用
     */
    @ApiModelProperty("状态：0-禁用，1-启用")
    private Integer status;


}
