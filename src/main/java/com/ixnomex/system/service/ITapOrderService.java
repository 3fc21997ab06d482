/*
 * Exposes only the generic MyBatis-Plus CRUD methods for TapOrder and declares nothing of its own.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.TapOrder;

public interface ITapOrderService extends IService<TapOrder> {


}
