package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import lombok.Data;

/**
 * 商品详情，每个商品一行
 */
@Data
public class ProductDetail {

    /** 商品id（product.id） */
    @TableId(type = IdType.INPUT)
    private Long productId;
}
