package com.ixnomex.system.domain.vo;

import com.ixnomex.system.domain.ro.ProductSourceInfoRO;

import lombok.Data;

/**
 * 商品来源信息VO
 */
@Data
public class ProductSourceInfoVO extends ProductSourceInfoRO {
}
