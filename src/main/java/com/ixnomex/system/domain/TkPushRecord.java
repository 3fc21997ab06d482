/*
 * Log row of one push from a TikTok account to a creator, tying the account, the creator and the
 * task-creator entry together.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.ixnomex.common.core.domain.BaseEntity;

import lombok.Data;

/**
 * TK-推送记录：某账号向某达人的一次推送（创建时间来自 BaseEntity）
 */
@Data
public class TkPushRecord extends BaseEntity {

    /**
     * Fixed version id for Java serialization.
     */
    private static final long serialVersionUID = 1L;

    /** 编号 */
    @TableId(type = IdType.AUTO)
    private Long id;

    /** TK账号ID */
    private Long accountId;

    /** 达人ID */
    private Long ttsCreatorId;

    /** 任务达人编号（tk_task_creator.id） */
    private Long taskCreatorId;
}
