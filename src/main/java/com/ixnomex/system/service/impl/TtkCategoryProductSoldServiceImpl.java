/*
 * Spring service for TtkCategoryProductSold records that relies entirely on the CRUD operations
 * inherited from MyBatis-Plus ServiceImpl through TtkCategoryProductSoldMapper.
 */
package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.system.domain.TtkCategoryProductSold;
import com.ixnomex.system.mapper.TtkCategoryProductSoldMapper;
import com.ixnomex.system.service.ITtkCategoryProductSoldService;

import org.springframework.stereotype.Service;

@Service
public class TtkCategoryProductSoldServiceImpl extends ServiceImpl<TtkCategoryProductSoldMapper, TtkCategoryProductSold>
    implements ITtkCategoryProductSoldService{

}
