/*
 * Request object for adding a release record tied to a reach record. Validation requires the
 * record id, a non-blank video link and the release time, and limits the ad code to 500
 * characters. The link getter strips any query string.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.hibernate.validator.constraints.Length;

/**
 * 新增发布记录-RO
 **/
@EqualsAndHashCode(callSuper = false)
@Data
public class ReleaseRecordsAddRO {
    @ApiModelProperty(value = "触达记录ID", required = true)
    @NotNull(message = "触达记录ID-不能为空")
    private Long recordId;

    @ApiModelProperty(value = "视频链接", required = true)
    @NotBlank(message = "视频链接-不能为空")
    private String videoLink;

    @ApiModelProperty("视频Adcode")
    @Length(max = 500, message = "视频Adcode-长度不能超过500个字符")
    private String videoAdcode;

    @ApiModelProperty(value = "发布时间", required = true)
    @NotNull(message = "发布时间-不能为空")
    private Date releaseTime;

    @ApiModelProperty(hidden = true)
    private Integer channel;

    public String getVideoLink() {
        // Everything from the first '?' is dropped, so "video/123?s=1" becomes "video/123". A null
        // link is returned unchanged.
        if (videoLink != null && videoLink.contains("?")) {
            return videoLink.substring(0, videoLink.indexOf("?"));
        } else {
            return videoLink;
        }
    }
}
