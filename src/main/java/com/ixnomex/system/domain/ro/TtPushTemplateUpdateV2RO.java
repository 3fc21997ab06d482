/*
 * Request body for updating a product push template. Compared with TtPushTemplateUpdateRO,
 * productId, templateType and templateChannel are required here, the name is capped at 50
 * characters, and there are no rich-text fields. Lombok @Data generates the accessors, equals and
 * hashCode, and the constraints take effect only when bean validation runs on the object.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

/**
 * 修改-商品推送模板-请求体
 *
 */
@ApiModel(value = "TtPushTemplateUpdateRO", description = "修改-商品推送模板-请求体")
@Data
public class TtPushTemplateUpdateV2RO {

	@ApiModelProperty(value = "商品话术模板编号", example = "10000")
	private Long id;

	@ApiModelProperty(value = "商品编号", example = "2132",required = true)
	@NotNull(message = "商品编号-不能为空")
	private Long productId;

	@ApiModelProperty(value = "话术类型 1-触达话术 2-brief话术", example = "1",required = true)
	@NotNull(message = "话术类型-不能为空")
	private Integer templateType;

	@ApiModelProperty(value = "所属渠道 0-小店 1-官网",required = true, example = "0")
	@NotNull(message = "所属渠道-不能为空")
	private Integer templateChannel;


	@ApiModelProperty(value = "话术名称", example = "2132",required = true)
	@NotBlank(message = "话术名称-不能为空")
	@Length(max = 50,message = "话术名称-长度不能超过50个字符")
	private String templateName;

	/**
	 * Only the list itself must be non-empty, and the entries have no length limit here.
	 */
	@ApiModelProperty(value = "商品话术列表", example = "Collaboration from BRANDCO!!  Hi! I'm Sam from Samplestudio. We specialize in boosting creator sales through brand collabs. Your content is ideal for our hot-selling  Open-Ear Headphhones. We will offer you sample to feature, plus sales commission.  Ready to collaborate and boost your success? you can follow back and get more detail",required = true)
	@NotEmpty(message = "商品话术列表-不能为空")
	private List<String> msgTxts;

}
