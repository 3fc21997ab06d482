/*
 * Excel upload response that adds the successfully uploaded rows to the shared upload result.
 */
package com.ixnomex.system.domain.vo;

import com.ixnomex.common.core.domain.template.TtsRecordUploadTemplate;
import com.ixnomex.common.vo.ExcelUploadVO;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The list starts empty, so the no-arg constructor gives an empty list rather than null.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class TtsRecordUploadVO extends ExcelUploadVO {

  /** 上传成功的内容 */
  @ApiModelProperty(value = "上传成功内容")
  private List<TtsRecordUploadTemplate> uploadData = new ArrayList<>();
}
