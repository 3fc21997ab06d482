package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import lombok.Data;

/**
 * 卖家账号；合作记录的 createBy 存的是卖家编号
 */
@Data
public class Sellers {

    /** 卖家编号 */
    @TableId(type = IdType.AUTO)
    private Long id;

    /** 名称 */
    private String name;

    /** 邮箱 */
    private String email;
}
