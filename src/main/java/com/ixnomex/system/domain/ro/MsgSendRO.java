/*
 * Request body for sending a text message to a creator from an account. Bean validation rejects a
 * missing account or creator ID, and blank or overlong text.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.hibernate.validator.constraints.Length;

/**
 * Because callSuper is false, equality and hash codes compare only the three fields declared here.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ApiModel(value = "MsgSendRO", description = "消息发送请求体")
public class MsgSendRO {
	/** TK官网账号 */
	@ApiModelProperty(value = "TK官网账号")
	@NotNull(message = "TK官网账号-不能为空")
	private Long accountId;

	/** 达人ID */
	@ApiModelProperty(value = "达人ID")
	@NotNull(message = "达人ID-不能为空")
	private Long ttsCreatorId;

	/** 消息内容 */
	@ApiModelProperty(value = "消息内容")
	@NotBlank(message = "消息内容-不能为空")
	@Length(max = 5000, message = "消息内容-长度不能超过5000个字符")
	private String msgTxt;
}
