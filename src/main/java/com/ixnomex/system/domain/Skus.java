package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 商品SKU：一行是一个一级值与一个二级值的组合
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Skus {

    /** 编号 */
    @TableId(type = IdType.AUTO)
    private Long id;

    /** 商品id */
    private Long productId;

    /** 一级SKU */
    private String first;

    /** 二级SKU，可为空 */
    private String second;

    /** 是否可用 1-可用，0-不可用 */
    private Integer status;
}
