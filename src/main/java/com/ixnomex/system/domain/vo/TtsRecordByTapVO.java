/*
 * Plain Lombok data holder linking a touch record to its creator, product and tap order id; @Data
 * generates all accessors.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class TtsRecordByTapVO {
	@ApiModelProperty(value = "触达记录ID")
	private Long recordId;
	@ApiModelProperty(value = "达人ID")
	private Long ttsCreatorId;
	/** 产品编号 */
	@ApiModelProperty(value = "产品id")
	private Long productId;
	/** 下单单号 */
	@ApiModelProperty(value = "tap订单id")
	private Long tapOrderId;
}
