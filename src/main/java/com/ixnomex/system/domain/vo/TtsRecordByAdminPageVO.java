package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 管理后台系统合作记录分页行。列与 TtsRecordByPartnerPageVO 相同（合作记录编号、状态、发布视频集合等），故直接沿用。
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@ApiModel(value = "TtsRecordByAdminPageVO", description = "系统合作记录-分页-响应体")
public class TtsRecordByAdminPageVO extends TtsRecordByPartnerPageVO {
}
