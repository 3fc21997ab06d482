/*
 * Request object for changing an existing release record found by id. Only id is validated as
 * required, so other fields may be null. The video link getter cuts off the query string.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 变更发布记录-RO
 **/
@EqualsAndHashCode(callSuper = false)
@Data
public class ReleaseRecordsUpdateRO {
    @ApiModelProperty(value = "发布记录id", required = true)
    @NotNull(message = "发布记录id-不能为空")
    private Long id;

    @ApiModelProperty("触达记录ID")
    private Long recordId;

    @ApiModelProperty("视频链接")
    private String videoLink;

    @ApiModelProperty("视频Adcode")
    private String videoAdcode;

    @ApiModelProperty("发布时间")
    private Date releaseTime;

    public String getVideoLink() {
        // Cuts at the first '?', so "a?b?c" returns "a", and null passes through.
        if (videoLink != null && videoLink.contains("?")) {
            return videoLink.substring(0, videoLink.indexOf("?"));
        } else {
            return videoLink;
        }
    }
}
