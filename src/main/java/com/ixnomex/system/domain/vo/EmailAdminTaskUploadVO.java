/*
 * Result of an email task upload, carrying the success and failure counts, the id of the current
 * task and the entries that uploaded successfully.
 */
package com.ixnomex.system.domain.vo;

import com.ixnomex.common.core.domain.template.EmailTaskNotesTemplate;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * @Description 基础信息处 - 达人邮箱任务 内容体
 */
@Data
public class EmailAdminTaskUploadVO {

    @ApiModelProperty(value = "成功数")
    private Long successCount;

    @ApiModelProperty(value = "失败数")
    private Long failedCount;

    @ApiModelProperty(value = "当前任务ID")
    private Long taskId;

    @ApiModelProperty(value = "上传成功内容")
    private List<EmailTaskNotesTemplate> uploadData;

    /**
     * Required because the four-argument constructor below removes Java's implicit default one.
     */
    public EmailAdminTaskUploadVO() {
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through uploadData.
     */
    public EmailAdminTaskUploadVO(Long successCount, Long failedCount, Long taskId, List<EmailTaskNotesTemplate> uploadData) {
        this.successCount = successCount;
        this.failedCount = failedCount;
        this.taskId = taskId;
        this.uploadData = uploadData;
    }
}
