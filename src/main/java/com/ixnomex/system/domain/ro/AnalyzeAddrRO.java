/*
 * Wraps the JSON text of one address to be parsed. Validation rejects null, empty or
 * whitespace-only text. Lombok supplies equals, hashCode and toString from the field.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 地址解析参数实体
 *
 */
@EqualsAndHashCode
@ToString
public class AnalyzeAddrRO {

    @ApiModelProperty("待解析地址JSON文本")
    @NotBlank(message = "待解析地址JSON文本不能为空")
    private String addressJsonTxt;

    public String getAddressJsonTxt() {
        return addressJsonTxt;
    }

    public void setAddressJsonTxt(String addressJsonTxt) {
        this.addressJsonTxt = addressJsonTxt;
    }
}
