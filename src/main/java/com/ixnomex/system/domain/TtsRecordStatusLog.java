package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 合作记录状态变更日志：一次从 previousStatus 到 currentStatus 的流转
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TtsRecordStatusLog {

    /** 编号 */
    @TableId(type = IdType.AUTO)
    private Long id;

    /** 合作记录编号 */
    private Long recordId;

    /** 变更前状态，CooperationStateEnum 编码 */
    private Integer previousStatus;

    /** 变更后状态，CooperationStateEnum 编码 */
    private Integer currentStatus;

    /** 操作人（用户编号） */
    private String updateBy;
}
