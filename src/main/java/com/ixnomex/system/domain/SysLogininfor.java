package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import lombok.Data;

/**
 * 系统访问记录
 */
@Data
public class SysLogininfor {

    /** 访问编号 */
    @TableId(type = IdType.AUTO)
    private Long infoId;
}
