package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import lombok.Data;

/**
 * 通知规则：某一合作状态触发的通知
 */
@Data
public class NoticeRule {

    /** 规则编号 */
    @TableId(type = IdType.AUTO)
    private Long id;

    /** 标题 */
    private String title;

    /** 标记样式 */
    private Integer flagStyle;

    /** 触发的合作状态（CooperationStateEnum 的 voCode） */
    private Integer cooperationStatus;

    /** 状态，Status 编码 */
    private Integer status;
}
