/*
 * Update request for one outreach record. It identifies the record by record, creator, product and
 * tap order IDs, and carries the record's new status, tap status, logistics status and waybill
 * update time.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@Data
public class TtsRecordUpdateByTapRO {
    @ApiModelProperty("触达记录ID")
    private Long recordId;
    /**
     * Unlike in the match request, the creator, product and tap order IDs here are numeric.
     */
    @ApiModelProperty("达人ID")
    private Long ttsCreatorId;
    @ApiModelProperty("产品id")
    private Long productId;
    @ApiModelProperty("tap订单id")
    private Long tapOrderId;

    @ApiModelProperty(value = "状态 1-待回复，2-已回复，3-待内部审核，4-内部审核不通过，5-待商家审核，6-商家审核不通过，7-待完善地址，8-待寄样，9-待签收，10-待发布(待催促发布)，11-待给Adcode(待填写Adcode)，12-已完成，13-停止跟进",example = "7")
    private Integer status;
    @ApiModelProperty(value = "tap状态 0-待达人确认 1-达人已确认 2-tap已下单",example = "7")
    private Integer tapStatus;
    @ApiModelProperty(value = "物流状态 1-待寄样，2-暂无轨迹，3-运送中，4-已签收，5-异常，6-未查询到单号")
    private Integer wayBillStatus;
    @ApiModelProperty(value = "物流单更新时间",example = "2020-01-01")
    private Date wayBillUpdateTime;
}
