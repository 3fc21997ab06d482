/*
 * Request data on where a product came from: a required product_source dictionary code, an
 * optional TikTok link and an optional source id.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Length;

/**
 * <p>
 * 产品来源信息
 * </p>
 *
 */
@Data
public class ProductSourceInfoRO {

    @ApiModelProperty(hidden = true)
    private Long productId;

    @NotNull(message = "产品来源-不能为空")
    @ApiModelProperty(value = "产品来源，数据字典：product_source")
    private Integer productSource;

    @ApiModelProperty(value = "TikTok商品链接")
    private String productLink;

    @Length(max = 30, message = "来源商品ID-不能超过30个字符")
    @ApiModelProperty(value = "来源商品ID")
    private String sourceProductId;

}
