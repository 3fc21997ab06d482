/*
 * Request body for updating a product push template, filled from a request and checked by bean
 * validation. Lombok @Data supplies the accessors, except getRichTxt, which is written by hand so
 * that the rich text always comes from the richTxts list.
 */
package com.ixnomex.system.domain.ro;

import com.alibaba.fastjson2.JSON;
import com.ixnomex.common.annotation.MaxStringLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;

import lombok.Data;

/**
 * 修改-商品推送模板-请求体
 *
 */
@ApiModel(value = "TtPushTemplateUpdateRO", description = "修改-商品推送模板-请求体")
@Data
public class TtPushTemplateUpdateRO  {

	@ApiModelProperty(value = "商品话术模板编号", example = "10000")
	private Long id;

	@ApiModelProperty(value = "商品id", example = "100")
	private Long productId;

	@ApiModelProperty(value = "话术名称", example = "1",required = true)
	@NotBlank(message = "话术名称-不能为空")
	private String templateName;

	@ApiModelProperty(value = "话术类型 1-触达话术 2-brief话术", example = "1")
	private Integer templateType;

	@ApiModelProperty(value = "所属渠道 0-小店 1-官网", example = "0")
	private Integer templateChannel;

	/**
	 * The list must hold at least one entry, and each entry is further limited by MaxStringLength
	 * with a max of 2000.
	 */
	@ApiModelProperty(value = "商品话术列表",required = true)
	@NotEmpty(message = "商品话术列表-不能为空")
	@MaxStringLength( prefix = "商品话术", max = 2000)
	private List<String> msgTxts;

	/**
	 * This field is hidden from the API docs, and any value set on it is ignored by the getter
	 * below.
	 */
	@ApiModelProperty(hidden = true)
	private String richTxt;

	@ApiModelProperty("富文本话术内容")
	private List<String> richTxts;

	/**
	 * This replaces the Lombok getter by serializing richTxts with fastjson2, so the list
	 * ["a","b"] yields the string ["a","b"].
	 */
	public String getRichTxt() {
		return JSON.toJSONString(richTxts);
	}
}
