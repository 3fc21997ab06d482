/*
 * Carries the filter id plus optional creator metrics such as fan count, view counts, posting
 * frequency and recent GMV. Metric fields left null stay unset.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * 过滤
 *
 */
@Data
public class CreatorFilterRO {

    /**
     * This is the only field with a validation constraint, so when validation runs, a request
     * without a filter id fails with this message.
     */
    @ApiModelProperty(value = "过滤编号",required = true)
    @NotNull(message = "过滤编号-不能为空")
    private Long filterId;

    @ApiModelProperty(value = "粉丝数")
    private Long creatorFans;

    @ApiModelProperty(value = "近十条视频平均播放量")
    private Long videoTenAvgVv;

    @ApiModelProperty(value = "近十条视频最低播放量")
    private Long videoTenMinVv;

    @ApiModelProperty(value = "带货视频发布频率")
    private Long ecvideoNumPerweek;

    @ApiModelProperty(value = "视频发布频率")
    private Long videoNumPerweek;

    @ApiModelProperty(value = "近期gmv")
    private Long creatorGmv28d;

    @ApiModelProperty(value = "近14天内的带货视频发布数量")
    private Long ecvideoNumPer14d;
}
