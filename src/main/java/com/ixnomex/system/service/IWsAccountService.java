/*
 * Offers only the inherited MyBatis-Plus CRUD operations for WsAccount and declares nothing
 * further.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.WsAccount;

public interface IWsAccountService extends IService<WsAccount> {
}
