package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.TkAccountInfo;

/**
 * ttk账号信息Service接口
 * 
 */
public interface ITkAccountInfoService extends IService<TkAccountInfo> {


}
