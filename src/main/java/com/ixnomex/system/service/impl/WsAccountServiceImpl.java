/*
 * Supplies standard MyBatis-Plus CRUD and query operations for WsAccount entities over
 * WsAccountMapper, registered as a Spring service.
 */
package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.system.domain.WsAccount;
import com.ixnomex.system.mapper.WsAccountMapper;
import com.ixnomex.system.service.IWsAccountService;

import org.springframework.stereotype.Service;

@Service
public class WsAccountServiceImpl extends ServiceImpl<WsAccountMapper, WsAccount> implements IWsAccountService {

}
