/*
 * Page row for a client release record, with the creator, video, adcode, timestamps, acceptance
 * status and merchant feedback. Lombok generates the accessors, except for the release status
 * getter written by hand here.
 */
package com.ixnomex.system.domain.vo;

import com.ixnomex.common.enums.ReleaseStatusEnum;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.Date;
import java.util.Objects;

/**
 * 客户端发布记录分页响应体
 *
 */
@Data
public class ClientReleaseRecordsPageVO {

    @ApiModelProperty("发布记录id")
    private Long id;

    @ApiModelProperty("达人Handle")
    private String creatorHandle;

    @ApiModelProperty("视频链接")
    private String videoLink;

    @ApiModelProperty("视频Adcode")
    private String videoAdcode;

    @ApiModelProperty("发布时间")
    private Date releaseTime;

    @ApiModelProperty("视频adcode填写时间(运营提报时间)")
    private Date adcodeEntryTime;

    @ApiModelProperty("是否自动验收: 0-否, 1-是")
    private Integer isAutoAccept;

    @ApiModelProperty("验收状态: 1-待验收, 2-问题处理中, 3-验收不通过, 4-验收通过")
    private Integer releaseStatus;

    @ApiModelProperty("商家反馈问题描述")
    private String problemDescription;

    @ApiModelProperty("记录填写时间")
    private Date createTime;

    /**
     * Lombok skips generating this getter because one is declared here. Callers and JSON
     * serialization get the enum's VO code rather than the stored status code, while the setter
     * still stores the raw code.
     */
    public Integer getReleaseStatus() {
        if (Objects.nonNull(releaseStatus)) {
            return ReleaseStatusEnum.getEnum(releaseStatus).getVoCode();
        } else {
            // A missing status stays null and skips the enum lookup.
            return null;
        }
    }

}
