/*
 * Wraps a raw body string; @NotBlank rejects null, empty or whitespace-only content once
 * validation runs.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class FirstYcPromotionProductRO {
    @ApiModelProperty(value = "body请求内容",required = true)
    @NotBlank(message = "body请求内容-不能为空")
    private String bodyContent;
}
