/*
 * Adds one counter beside the rows and paging data inherited from TableDataInfo.
 */
package com.ixnomex.system.domain.vo;

import com.ixnomex.common.core.page.TableDataInfo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The builder covers only unSampledTotal, so inherited page fields must be set through their
 * setters.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class LogisticsDeliveryTableDataInfo<T> extends TableDataInfo<T> {

    /**
     * Primitive int, so it reads 0 unless set.
     */
    @ApiModelProperty("当前待处理样品邮寄请求个数（统计该登陆账号在当前待寄样记录中，物流单号列为空的数据总数）")
    private int unSampledTotal;

}
