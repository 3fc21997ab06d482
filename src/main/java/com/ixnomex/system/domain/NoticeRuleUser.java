package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 用户的通知规则设置
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class NoticeRuleUser {

    /** 编号 */
    @TableId(type = IdType.AUTO)
    private Long id;

    /** 用户编号 */
    private Long userId;

    /** 通知规则编号 */
    private Long ruleId;

    /** 开关状态，由 NoticeRuleUserMapper.toggleStatus 切换 */
    private Integer status;
}
