/*
 * Plain MyBatis-Plus CRUD service for product source rows; ProductServiceImpl uses its remove,
 * saveBatch and list methods.
 */
package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.system.domain.ProductSourceInfo;
import com.ixnomex.system.mapper.ProductSourceInfoMapper;
import com.ixnomex.system.service.IProductSourceInfoService;

import org.springframework.stereotype.Service;

@Service
public class ProductSourceInfoServiceImpl extends ServiceImpl<ProductSourceInfoMapper, ProductSourceInfo> implements IProductSourceInfoService {

}
