/*
 * Carries the request for creating an admin task: name, product, message template, upload and
 * creator IDs. Validation rejects a name over 500 characters or more than 1000 IDs. No field is
 * required, and a null list passes @Size.
 */
package com.ixnomex.system.domain.ro;

import com.ixnomex.common.annotation.Trimmed;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.Size;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

/**
 * 新增管理员任务参数实体V2
 *
 */
@Data
public class AdminTaskCreateV2RO {

    @ApiModelProperty("任务名称")
    @Trimmed
    @Length(max = 500,message = "任务名称-长度不能超过500个字符")
    private String taskName;

    @ApiModelProperty("商品id")
    private Long productId;

    @ApiModelProperty("话术编号")
    private Long pushTemplateId;

    @ApiModelProperty("上传编号")
    private Long uploadId;

    @ApiModelProperty("达人ID集合")
    @Size(max = 1000, message = "最多可勾选1000个达人")
    private List<Long> ttsCreatorIds;
}
