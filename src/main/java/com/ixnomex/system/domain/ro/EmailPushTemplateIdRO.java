/*
 * Request body for an email script template, checked by Bean Validation only when the caller asks
 * for validation; each violation reports the Chinese message given here.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Data
@ApiModel(value = "EmailPushTemplateIdRO", description = "邮箱话术模板ID")
public class EmailPushTemplateIdRO {
    /**
     * Only null is rejected, so an empty or blank templateId passes, unlike topic and msgTxt
     * below.
     */
    @NotNull(message = "话术ID不能为空")
    @ApiModelProperty(value = "话术名称")
    @Size(max = 100, message = "话术名称长度不能超过100")
    private String templateId;

    @NotBlank(message = "主题不能为空")
    @ApiModelProperty("主题")
    @Size(max = 100, message = "主题长度不能超过100")
    private String topic;

    @NotBlank(message = "内容不能为空")
    @ApiModelProperty("内容")
    @Size(max = 6000, message = "内容长度不能超过6000")
    private String msgTxt;

    /**
     * Has no constraints, so it may be null or any length.
     */
    @ApiModelProperty("富文本内容")
    private String richTxt;

    @ApiModelProperty("备注")
    @Size(max = 100, message = "备注长度不能超过100")
    private String remark;
}
