package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 平台给商家分配任务的达人（admin_task 的达人明细）
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class AdminTaskCreator {

    /** 编号 */
    @TableId(type = IdType.AUTO)
    private Long id;

    /** 任务编号（admin_task.id） */
    private Long taskId;

    /** 达人ID */
    private Long ttsCreatorId;

    /** 达人Handle */
    private String creatorHandle;

    /** 达人UID */
    private String creatorUid;

    /** 推送状态，取值见 AdminTaskCreatorStatusV2Enum */
    private Integer pushStatus;
}
