/*
 * Spring service for TtkProductCreator records that adds nothing beyond the CRUD operations
 * inherited from MyBatis-Plus ServiceImpl through TtkProductCreatorMapper.
 */
package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.system.domain.TtkProductCreator;
import com.ixnomex.system.mapper.TtkProductCreatorMapper;
import com.ixnomex.system.service.ITtkProductCreatorService;

import org.springframework.stereotype.Service;

@Service
public class TtkProductCreatorServiceImpl extends ServiceImpl<TtkProductCreatorMapper, TtkProductCreator> implements ITtkProductCreatorService {

}
