package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import lombok.Data;

/**
 * ai回复记录
 */
@Data
public class AiReplyRecord {

    /** 编号 */
    @TableId(type = IdType.AUTO)
    private Long id;
}
