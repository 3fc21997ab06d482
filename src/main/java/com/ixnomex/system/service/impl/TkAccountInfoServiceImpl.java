package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.system.domain.TkAccountInfo;
import com.ixnomex.system.mapper.TkAccountInfoMapper;
import com.ixnomex.system.service.ITkAccountInfoService;

import org.springframework.stereotype.Service;

/**
 * 账号Service业务层处理
 */
@Service
public class TkAccountInfoServiceImpl extends ServiceImpl<TkAccountInfoMapper, TkAccountInfo> implements ITkAccountInfoService {

    
}
