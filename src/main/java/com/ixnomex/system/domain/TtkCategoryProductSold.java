package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import lombok.Data;

/**
 * TTK-类别产品在售量
 */
@Data
public class TtkCategoryProductSold {

    /** 编号 */
    @TableId(type = IdType.AUTO)
    private Long id;
}
