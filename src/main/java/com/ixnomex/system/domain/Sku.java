package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import lombok.Data;

/**
 * 商品SKU（旧接口 ISkuService 使用；现行实现基于 Skus）
 */
@Data
public class Sku {

    /** 编号 */
    @TableId(type = IdType.AUTO)
    private Long id;

    /** 商品id */
    private Long productId;
}
