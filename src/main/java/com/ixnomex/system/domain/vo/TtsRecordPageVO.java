/*
 * Paged table result that adds, beside the rows and paging data inherited from TableDataInfo, five
 * per-category totals the client can show with the list.
 */
package com.ixnomex.system.domain.vo;

import com.ixnomex.common.core.page.TableDataInfo;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The Lombok builder sets only the five counters declared here, and equals/hashCode skip the
 * inherited rows and total, so pages with equal counters compare equal.
 */
@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(callSuper = false)
public class TtsRecordPageVO<T> extends TableDataInfo<T> {


    @ApiModelProperty(
            value = "待完善地址-总计",
            example = "16")
    private int incompleteAddressTotal;
    @ApiModelProperty(
            value = "待催促发布-总计",
            example = "3")
    private int unpublishedTotal;
    @ApiModelProperty(
            value = "待填写Adcode-总计",
            example = "4")
    private int notProvidedAdcodeTotal;

    @ApiModelProperty(
            value = "待催促任务-总计",
            example = "4")
    private int urgedTotal;

    @ApiModelProperty(value = "当前待处理样品邮寄请求个数（统计该登陆账号在当前待寄样记录中，物流单号列为空的数据总数）")
    private int unSampledTotal;

}
