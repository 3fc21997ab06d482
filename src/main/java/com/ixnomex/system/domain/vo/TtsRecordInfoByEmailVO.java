/*
 * Response body for a cooperation record. Lombok @Data supplies the accessors, but two getters are
 * hand-written, so the serialized values are derived: cooperateStatus is mapped from the hidden
 * internal status, and commission is recomputed from cooperationMoney whenever an amount is
 * present.
 */
package com.ixnomex.system.domain.vo;

import com.ixnomex.common.enums.CooperationStateEnum;
import com.ixnomex.common.utils.ConfigUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.Objects;

@Data
@ApiModel(value = "TtsRecordInfoByEmailVO", description = "合作记录-响应体")
public class TtsRecordInfoByEmailVO {

	/** 合作记录编号 */
	@ApiModelProperty(value = "合作记录编号")
	private Long recordId;

	@ApiModelProperty(value = "达人Cid")
	private Long ttsCreatorId;

	/** 达人Handle */
	@ApiModelProperty(value = "达人Handle")
	private String creatorHandle;

	/** 推广计划ID */
	@ApiModelProperty(value = "推广计划ID")
	private Long promotionPlanId;

	/** 推广计划名称 */
	@ApiModelProperty(value = "推广计划名称")
	private String promotionPlanName;

	/** 产品编号 */
	@ApiModelProperty(value = "产品编号" ,example = "44584")
	private Long productId;

	/** 产品名称 */
	@ApiModelProperty(value = "产品名称" ,example = "热风梳")
	private String productName;

	@ApiModelProperty(value = "产品来源：1-TikTok，2-亚马逊，3-独立站，4-虚拟产品")

	private Integer productSource;

	/**
	 * Raw status hidden from API docs; getCooperateStatus maps it, so a value set on
	 * cooperateStatus is never returned.
	 */
	@ApiModelProperty(hidden = true)
	private Integer status;

	/** 合作状态，数据字典：tts_record_status_email  */
	@ApiModelProperty(value = "合作状态，数据字典：tts_record_status_email" )
	private Integer cooperateStatus;

	/** tap状态 0-待达人确认 1-达人已确认 2-tap已下单 */
	@ApiModelProperty(value = "tap状态 0-待达人确认 1-达人已确认 2-tap已下单")
	private Integer tapStatus;

	/** 合作金额 */
	@ApiModelProperty(value = "合作金额")
	private BigDecimal cooperationMoney;

	/** 手续费 */
	@ApiModelProperty(value = "手续费")
	private BigDecimal commission;

	/** 寄样方式：1-线上审样，2-线下寄样 */
	@ApiModelProperty(value = "寄样方式：1-线上审样，2-线下寄样")
	private Integer sampleSendMethod;

	/** 推广计划来源：1-团队创建，2-外部授权 */
	@ApiModelProperty(value = "推广计划来源：1-团队创建，2-外部授权")
	private Integer promotionPlanSource;

	/** 审核状态：0-待提交，1-审核中，2-已审核 */
	@ApiModelProperty(value = "审核状态：0-待提交，1-审核中，2-已审核")
	private Integer reviewStatus;

	/** 创建时间 */
	@ApiModelProperty(value = "创建时间")
	private Date createTime;

	/** 提报原因（达人推荐原因） */
	@ApiModelProperty(value = "提报原因（达人推荐原因）")
	private String submitRecordReason;

	/** 付费brief */
	@ApiModelProperty(value = "付费brief")
    private String paidBrief;

	/** 新brief标识：0 or null- 否，1-是 */
	@ApiModelProperty(value = "新brief标识：0 or null- 否，1-是")
	private Integer newBriefLinkFlag;

	/** 备注 */
	@ApiModelProperty(value = "备注")
	private String remark;

	public Integer getCooperateStatus() {
		// Derived from status through the Email enum lookup, ignoring the cooperateStatus field.
		return CooperationStateEnum.Email.getEnum(status).getVoCode();
	}

	public BigDecimal getCommission(){

		//返回前端的时候根据合作金额动态计算手续费
		if (Objects.nonNull(cooperationMoney)) {

			// The partner.payment.channel config is read as a percentage. For example, money
			// 199.99 with config 3 gives 199.99 × 0.03 = 5.9997, which CEILING rounds up to 6.00.
			// A config value that isn't numeric makes BigDecimal throw NumberFormatException.
			return cooperationMoney.multiply(new BigDecimal(ConfigUtils.getConfigValue("partner.payment.channel")).divide(new BigDecimal(100))).setScale(2, RoundingMode.CEILING);
		}

		// With no cooperation amount, the stored commission is returned unchanged, possibly null.
		return commission;
	}

}
