/*
 * Entity for one configuration parameter, with audit fields inherited from BaseEntity;
 * @EqualsAndHashCode(callSuper = true) makes those inherited fields count in equality.
 */
package com.ixnomex.common.core.domain.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.ixnomex.common.core.domain.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 参数配置表 sys_config：按参数键名 configKey 取参数键值 configValue。
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SysConfig extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 参数主键 */
    @TableId
    @ApiModelProperty("参数主键")
    private Long configId;

    /** 参数键名 */
    @ApiModelProperty("参数键名")
    private String configKey;

    /** 参数键值 */
    @ApiModelProperty("参数键值")
    private String configValue;
}
