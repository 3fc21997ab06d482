package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import lombok.Data;

/**
 * 用户操作记录；每个用户每种操作类型至多一行
 */
@Data
public class UserActionRecord {

    /** 编号 */
    @TableId(type = IdType.AUTO)
    private Long id;

    /** 用户编号 */
    private Long userId;

    /** 操作类型 */
    private Integer actionType;
}
