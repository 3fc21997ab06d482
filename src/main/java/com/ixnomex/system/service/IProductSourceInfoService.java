package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.ProductSourceInfo;

/**
 * @Description 产品
 */
public interface IProductSourceInfoService extends IService<ProductSourceInfo> {

}
