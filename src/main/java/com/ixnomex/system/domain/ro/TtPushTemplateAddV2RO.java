/*
 * Carries a second form of the add-product-push-template request, which takes one message text per
 * channel as separate strings instead of a list. Both texts must be non-blank, at most 2000
 * characters long and free of emoji, and the product number must be present. Lombok's @Data
 * generates all accessors.
 */
package com.ixnomex.system.domain.ro;

import com.ixnomex.common.annotation.NoEmoji;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

/**
 * 添加-商品推送模板-请求体
 *
 */
@Data
@ApiModel(value = "TtPushTemplateAddRO", description = "添加-商品推送模板-请求体")
public class TtPushTemplateAddV2RO {
    @ApiModelProperty(value = "商品编号", example = "2132", required = true)
    @NotNull(message = "商品编号-不能为空")
    private Long productId;

    /**
     * Text for the official-site channel; Length measures String.length(), so the 2000 limit
     * counts UTF-16 characters.
     */
    @ApiModelProperty(value = "官网私信话术",
        example = "Collaboration from ACME!!  Hi! I'm Sam from Brandhub. We specialize in boosting creator sales through brand collabs. Your content is ideal for our hot-selling  Open-Ear Headphhones. We will offer you sample to feature, plus sales commission.  Ready to collaborate and boost your success? you can follow back and get more detail",
        required = true)
    @NotBlank(message = "官网私信话术-不能为空")
    @Length(max = 2000, message = "官网私信话术-长度不能超过2000个字符")
    @NoEmoji(message = "官网私信话术-不能包含emoji表情")
    private String templateTextByTk;

    /**
     * Text for the shop channel, held to the same three rules as templateTextByTk.
     */
    @ApiModelProperty(value = "小店话术",
        example = "Collaboration from ACME!!  Hi! I'm Sam from Brandhub. We specialize in boosting creator sales through brand collabs. Your content is ideal for our hot-selling  Open-Ear Headphhones. We will offer you sample to feature, plus sales commission.  Ready to collaborate and boost your success? you can follow back and get more detail",
        required = true)
    @NotBlank(message = "小店话术-不能为空")
    @Length(max = 2000, message = "小店话术-长度不能超过2000个字符")
    @NoEmoji(message = "小店话术-不能包含emoji表情")
    private String templateTextByTkShop;

}
