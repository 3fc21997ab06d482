package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

/**
 * 转人工对象
 *
 */
@Data
public class TransferToLiveSupportRO {
    /**
     * 达人id
     */
    @ApiModelProperty(value = "达人id", required = true)
    @NotNull(message = "达人id-不能为空")
    private Long ttsCreatorId;
    /**
     * 转人工原因
     */
    @ApiModelProperty(value = "转人工原因")
    @NotBlank(message = "转人工原因-不能为空")
    @Length(max = 50, message = "转人工原因-长度不能超过50")
    private String transferReason;
    /**
     * 发送账号id
     */
    @ApiModelProperty(value = "发送账号id")
    private Long accountId;
    /**
     * whatsapp账号
     */
    @ApiModelProperty(value = "达人WhatsApp账号")
    private String creatorAccount;
}
