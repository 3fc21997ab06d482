package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.ixnomex.common.core.domain.BaseEntity;

import lombok.Data;

/**
 * <p>
 * 商品来源信息
 * </p>
 */

@Data
public class ProductSourceInfo extends BaseEntity {

    /**
     * 主键id
     */
    @TableId(type = IdType.INPUT)
    private Long id;

    /**
     * 商品id
     */
    private Long productId;

    /**
     * 商品来源
     */
    private Integer productSource;

    /**
     * 商品链接
     */
    private String productLink;

    /**
     * 来源商品id
     */
    private String sourceProductId;


}
