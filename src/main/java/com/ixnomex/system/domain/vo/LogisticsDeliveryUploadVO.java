/*
 * Adds the parsed delivery rows to the upload response fields inherited from ExcelUploadVO.
 */
package com.ixnomex.system.domain.vo;

import com.ixnomex.common.vo.ExcelUploadVO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class LogisticsDeliveryUploadVO extends ExcelUploadVO {

    @ApiModelProperty("物流发货信息")
    private List<LogisticsDeliveryInfo> logisticsDeliveryInfoList = new ArrayList<>();
}
