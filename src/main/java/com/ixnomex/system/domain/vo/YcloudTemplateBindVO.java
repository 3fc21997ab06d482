/*
 * Request body for binding templates to a WhatsApp channel: one account, business number and phone
 * are paired with a list of template names, and Lombok supplies builder, all-args and no-args
 * construction.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 绑定通道模板
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class YcloudTemplateBindVO {
    /**
     * Hidden in the generated API docs.
     */
    @ApiModelProperty(value = "模板编号", hidden = true)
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
    private List<String> templateNames;
}
