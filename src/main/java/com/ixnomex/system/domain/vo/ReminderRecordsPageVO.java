package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * 催出记录分页-响应体
 */
@NoArgsConstructor
@AllArgsConstructor
@Builder
@Data
@ApiModel(value = "ReminderRecordsPageVO", description = "催出记录分页-响应体")
public class ReminderRecordsPageVO {


    /** 催促类型 1-催促要地址，2-催促发布视频，3-催促给Adcode，4-确认合作信息，5-样品发货通知，6-物流运输时间过长通知，7-物流签收通知，8-合作完成信息 */
    @ApiModelProperty(value = "催促类型 1-催促要地址，2-催促发布视频，3-催促给Adcode，4-确认合作信息，5-样品发货通知，6-物流运输时间过长通知，7-物流签收通知，8-合作完成信息",  example = "100")
    private Integer reminderType;

    /** 备注 */
    @ApiModelProperty(value = "备注",  example = "100")
    private String remark;

    /** 创建时间 */
    @ApiModelProperty(value = "创建时间",  example = "2024-10-15")
    private Date createTime;

}
