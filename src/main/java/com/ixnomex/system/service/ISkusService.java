/*
 * Adds to the MyBatis-Plus generic service for Skus one lookup that returns a product's entries as
 * ValueLabel items.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.common.core.domain.ValueLabel;
import com.ixnomex.system.domain.Skus;

import java.util.List;

public interface ISkusService extends IService<Skus> {

    List<ValueLabel> getSkusList(Long productId);
}
