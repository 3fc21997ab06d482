/*
 * A WhatsApp message template row with an auto-increment id, a name and its component content.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * ycloud（WhatsApp）消息模板
 */
@Data
public class YcloudTemplate {

    @ApiModelProperty("模板编号")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("模板名称")
    private String name;

    /**
     * The components are kept as one string, and no structure is enforced on them here.
     */
    @ApiModelProperty("组件内容")
    private String components;
}
