/*
 * Flat set of pending-task counters: for each of four stages, how many records are waiting now and
 * how many entered that stage today.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class TtsRecordPendingTaskVO {

  @ApiModelProperty(value = "待完善地址-总计")
  private int addressImprovementNeededCount;

  @ApiModelProperty(value = "待签署合同-总计")
  private int contractSigningPendingCount;

  @ApiModelProperty(value = "待上传视频草稿-总计")
  private int videoDraftUploadPendingCount;

  @ApiModelProperty(value = "待完成-总计")
  private int pendingCompletionCount;

  /**
   * Each today field matches the total for the same stage above, in the same order.
   */
  @ApiModelProperty(value = "今日变为待完善地址-总计")
  private int todayAddressImprovementNeededCount;

  @ApiModelProperty(value = "今日变为待签署合同-总计")
  private int todayContractSigningPendingCount;

  @ApiModelProperty(value = "今日变为待上传视频草稿-总计")
  private int todayVideoDraftUploadPendingCount;

  @ApiModelProperty(value = "今日变为待完成-总计")
  private int todayPendingCompletionCount;

}
