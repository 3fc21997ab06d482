/*
 * Carries two ids because each row joins a shared rule (ruleId) with one user's own switch row
 * (id).
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 用户的通知规则列表行（NoticeRuleUserMapper.listQuery 的结果行）：规则及该用户对它的开关状态。
 */
@Data
public class NoticeRuleListQueryVO {

    @ApiModelProperty("用户通知规则编号")
    private Long id;

    @ApiModelProperty("通知规则编号")
    private Long ruleId;

    @ApiModelProperty("通知规则标题")
    private String title;

    @ApiModelProperty("状态：0-关闭，1-开启")
    private Integer status;
}
