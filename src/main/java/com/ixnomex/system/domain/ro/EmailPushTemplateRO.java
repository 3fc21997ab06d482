/*
 * Request body for adding or editing an email template. It holds the name, subject, plain and rich
 * text, attachment keys, and hidden owner and audit fields set by the server.
 */
package com.ixnomex.system.domain.ro;

import com.ixnomex.system.domain.dto.FileKeyDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 邮件话术模板-新增/修改-请求体。EmailPushTemplateImpl copies it by property name into an
 * EmailPushTemplate and stores fileKeyList as JSON in the attachment column.
 */
@Data
@ApiModel(value = "EmailPushTemplateRO", description = "邮件话术模板-请求体")
public class EmailPushTemplateRO {

    /**
     * Null when adding. When editing, it names the template to change.
     */
    @ApiModelProperty("模板ID，修改时必传")
    private Long id;

    @ApiModelProperty("话术名称")
    private String templateName;

    @ApiModelProperty("主题")
    private String topic;

    @ApiModelProperty("话术内容")
    private String msgTxt;

    @ApiModelProperty("富文本内容")
    private String richTxt;

    /**
     * A list of key objects rather than a string. It is turned into a JSON array for the
     * attachment column.
     */
    @ApiModelProperty("附件列表")
    private List<FileKeyDTO> fileKeyList;

    /**
     * Hidden owner and audit fields, set by the server rather than the client.
     */
    @ApiModelProperty(hidden = true)
    private Long sellerProfileId;

    @ApiModelProperty(hidden = true)
    private String createBy;

    @ApiModelProperty(hidden = true)
    private String updateBy;
}
