/*
 * Spring service bean implementing IAdminTaskCreatorService purely through MyBatis-Plus
 * ServiceImpl, which supplies CRUD over AdminTaskCreator through AdminTaskCreatorMapper.
 */
package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.system.domain.AdminTaskCreator;
import com.ixnomex.system.mapper.AdminTaskCreatorMapper;
import com.ixnomex.system.service.IAdminTaskCreatorService;

import org.springframework.stereotype.Service;

@Service
public class AdminTaskCreatorServiceImpl extends ServiceImpl<AdminTaskCreatorMapper, AdminTaskCreator> implements IAdminTaskCreatorService {

}
