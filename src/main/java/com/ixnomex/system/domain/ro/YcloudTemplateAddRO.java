/*
 * Request body for adding a message template, carrying name, language, category, target account
 * IDs, header format and text, and body text; no field has a validation constraint, so any of them
 * may arrive null.
 */
package com.ixnomex.system.domain.ro;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

@Data
public class YcloudTemplateAddRO {
  @ApiModelProperty("模板名称")
  private String name;
  @ApiModelProperty("模板语言 en_US")
  private String language;
  @ApiModelProperty("模板类型：AUTHENTICATION，MARKETING，UTILITY")
  private String category;
  @ApiModelProperty("账号ids")
  private List<Integer> accountIds;
  @ApiModelProperty("标题格式：TEXT,IMAGE,VIDEO,DOCUMENT 默认TEXT 不支持修改")
  private String format;
  @ApiModelProperty("标题文本")
  private String headerText;
  @ApiModelProperty("正文文本")
  private String bodyText;
}
