package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.TtkCategoryProductSold;

/**
 * @Description Tiktok分类商品售卖服务
 */
public interface ITtkCategoryProductSoldService extends IService<TtkCategoryProductSold> {

}
