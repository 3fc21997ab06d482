package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import lombok.Data;

/**
 * 通知公告
 */
@Data
public class SysNotice {

    /** 公告编号 */
    @TableId(type = IdType.AUTO)
    private Long noticeId;
}
