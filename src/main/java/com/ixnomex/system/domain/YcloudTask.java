package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * ycloud营销任务；其达人明细见 YcloudTaskCreator
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class YcloudTask {

    /** 任务编号 */
    @TableId(type = IdType.AUTO)
    private Long id;

    /** 任务运行状态 */
    private Integer taskStatus;
}
