/*
 * Carries one row of a paged list of creator release records, with video, ad code, timing and
 * review status; Lombok @Data generates the getters, setters, equals, hashCode and toString.
 */
package com.ixnomex.system.domain.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 达人发布记录
 */
@Data
public class ClientReleaseRecordsPageDTO {

    private Long id;
    private String creatorHandle;
    private String creatorHead;
    /**
     * The link and ad code are plain strings with no format check, and both stay null until set.
     */
    private String videoLink;
    private String videoAdcode;
    private Date releaseTime;
    private Date adcodeEntryTime;
    @ApiModelProperty("是否自动验收: 0-否, 1-是")
    private Integer isAutoAccept;
    @ApiModelProperty("发布状态: 1-待验收, 2-待处理问题, 3-验收不通过, 4-待给AdCode, 5-已完成")
    private Integer releaseStatus;
    @ApiModelProperty("商家反馈问题描述")
    private String problemDescription;
    private Date createTime;

}
