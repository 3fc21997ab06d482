/*
 * Holds one product record as a Lombok data class built on BaseEntity, with the MyBatis-Plus table
 * key in id. Only the seller profile id and product name carry Excel export columns, while the
 * English name and category carry API model descriptions.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.TableId;
import com.ixnomex.common.annotation.Excel;
import com.ixnomex.common.core.domain.BaseEntity;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>
 * 商品信息表
 * </p>
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class Product extends BaseEntity {

    /**
     * Fixing this at 1 keeps serialized products readable across recompiles; changing it would
     * make previously serialized instances fail to deserialize.
     */
    private static final  long serialVersionUID=1L;
    /**
     * 商品id
     */
    @TableId
    private Long id;

    /**
     * 商家档案id
     */
    @Excel(name = "商家档案Id")
    private Long sellerProfileId;

    /**
     * 商品名称
     */
    @Excel(name = "商品名称")
    private String productName;

    /**
     * 英文商品名：商品名称
     */
    @ApiModelProperty(value = "英文商品名：商品名称")
    private String englishProductName;

    /**
     * 商品类目
     */
    @ApiModelProperty(value = "商品类目")
    private String productCategory;

    /**
     * 数据来源
     */
    private Integer dataSource;


}
