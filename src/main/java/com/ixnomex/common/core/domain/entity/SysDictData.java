/*
 * Entity for one dictionary entry, with audit fields inherited from BaseEntity; callSuper = true
 * makes those fields count in equals and hashCode, so two rows with the same values but different
 * audit data are not equal.
 */
package com.ixnomex.common.core.domain.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.ixnomex.common.core.domain.BaseEntity;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 字典数据表 sys_dict_data：某字典类型 dictType 下的一项（标签 dictLabel，键值 dictValue）。
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SysDictData extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 字典编码 */
    @TableId
    @ApiModelProperty("字典编码")
    private Long dictCode;

    /** 字典标签 */
    @ApiModelProperty("字典标签")
    private String dictLabel;

    /** 字典键值 */
    @ApiModelProperty("字典键值")
    private String dictValue;

    /** 字典类型 */
    @ApiModelProperty("字典类型")
    private String dictType;
}
