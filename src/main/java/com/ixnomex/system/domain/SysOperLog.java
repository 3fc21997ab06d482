package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import lombok.Data;

/**
 * 操作日志记录
 */
@Data
public class SysOperLog {

    /** 日志编号 */
    @TableId(type = IdType.AUTO)
    private Long operId;
}
