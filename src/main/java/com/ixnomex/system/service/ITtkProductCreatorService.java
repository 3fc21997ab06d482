package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.TtkProductCreator;

/**
 * <p>
 * 商品创作者关系表 服务类
 * </p>
 *
 */
public interface ITtkProductCreatorService extends IService<TtkProductCreator> {

}
