/*
 * Carries the request to add a product push template, with bean-validation rules on each field.
 * Lombok's @Data supplies the accessors, except that the hand-written getRichTxt replaces the
 * generated getter, so richTxt is always read as the JSON form of richTxts.
 */
package com.ixnomex.system.domain.ro;

import com.alibaba.fastjson2.JSON;
import com.ixnomex.common.annotation.MaxStringLength;
import com.ixnomex.common.annotation.Trimmed;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 添加-商品推送模板-请求体
 *
 */
@Data
@ApiModel(value = "TtPushTemplateAddRO", description = "添加-商品推送模板-请求体")
public class TtPushTemplateAddRO {
    @ApiModelProperty(value = "商品id", example = "100")
    @NotNull(message = "商品id-不能为空")
    private Long productId;

    @ApiModelProperty(value = "话术名称", example = "1", required = true)
    @NotBlank(message = "话术名称-不能为空")
    @Trimmed
    private String templateName;
    @ApiModelProperty(value = "话术类型 1-触达话术 2-brief话术", example = "1", required = true)
    @NotNull(message = "话术类型-不能为空")
    private Integer templateType;
    @ApiModelProperty(value = "所属渠道 0-小店 1-官网", example = "0", required = true)
    @NotNull(message = "所属渠道-不能为空")
    private Integer templateChannel;

    /**
     * NotEmpty rejects a null or empty list; the 2000 limit and the prefix are handed to the
     * custom MaxStringLength check.
     */
    @ApiModelProperty(value = "商品话术列表", required = true)
    @NotEmpty(message = "商品话术列表-不能为空")
    @MaxStringLength(prefix = "商品话术", max = 2000)
    private List<String> msgTxts;

    @ApiModelProperty(hidden = true)
    private String richTxt;

    @ApiModelProperty(value = "富文本话术内容")
    private List<String> richTxts;

    /**
     * Ignores any value stored through setRichTxt: for richTxts of ["a","b"] it returns the string
     * ["a","b"].
     */
    public String getRichTxt() {
        return JSON.toJSONString(richTxts);
    }

}
