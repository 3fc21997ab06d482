/*
 * Entity binding a template to a WhatsApp account, its number, verified name and phone; Lombok
 * generates accessors, constructors and a builder.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 模板绑定
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class YcloudTemplateBind {

    /**
     * IdType.INPUT: the key is assigned by the caller, not generated on insert.
     */
    @TableId(type = IdType.INPUT)
    private Long id;

    /**
     * hidden = true keeps this field out of the Swagger model.
     */
    @ApiModelProperty(value = "模板编号",hidden = true)
    private Long templateId;

    @ApiModelProperty(value = "WhatsApp账户编号")
    private Long wsAccountId;

    @ApiModelProperty(value = "WhatsApp编号")
    private Long wabaId;

    @ApiModelProperty(value = "WhatsApp名称")
    private String verifiedName;

    @ApiModelProperty(value = "电话号码")
    private String phoneNumber;

    @ApiModelProperty(value = "模板名称")
    private String templateName;
}
