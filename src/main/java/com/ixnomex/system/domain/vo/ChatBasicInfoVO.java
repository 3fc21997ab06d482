/*
 * Response body that carries a creator's chat basic info: audience figures, weekly posting counts,
 * recent view statistics, profile links, the last update time and the contact record. Lombok's
 * @Data generates its getters, setters, equals and hashCode, and the Swagger annotations describe
 * each field in the API docs.
 */
package com.ixnomex.system.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.Date;

/**
 * 聊天基本信息响应体
 *
 */
@Data
@ApiModel(value = "ChatBasicInfoVO", description = "聊天基本信息响应体")
public class ChatBasicInfoVO {

    @ApiModelProperty("粉丝数")
    private String creatorFans;

    @ApiModelProperty("粉丝性别")
    private String creatorFollowerGender;

    @ApiModelProperty("粉丝年龄层")
    private String creatorTopFollowerAge;

    /**
     * Weekly counts are boxed Integers, so null can mean no value rather than zero.
     */
    @ApiModelProperty("近一周视频发布数量")
    private Integer videoNumPerweek;

    @ApiModelProperty("近一周带货视频发布数量")
    private Integer ecvideoNumPerweek;

    @ApiModelProperty("近10条视频平均播放量（除48小时内发布视频）")
    private Double videoTenAvgVv;

    @ApiModelProperty("近10条视频最低播放量（除48小时内发布视频）")
    private Double videoTenMinVv;

    @ApiModelProperty("近10条带货视频平均播放量（除48小时内发布视频）")
    private Double ecvideoTenAvgVv;

    @ApiModelProperty("近10条带货视频最低播放量（除48小时内发布视频）")
    private Double ecvideoTenMinVv;

    @ApiModelProperty("主页链接")
    private String homePageLink;

    @ApiModelProperty("Fastmoss链接")
    private String fastmossLink;

    /**
     * When Jackson serializes this object, the date is written as text in this pattern instead of
     * as a timestamp.
     */
    @ApiModelProperty("最后一次更新时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date lastUpdateTime;

    /**
     * Nested object, serialized inline as part of this response.
     */
    @ApiModelProperty("建联记录")
    private ContactRecordVO contactRecordVO;

}
