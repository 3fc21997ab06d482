/*
 * Plain interface, not an IService, giving Sku listing, add, lookup, update and a count by id.
 */
package com.ixnomex.system.service;

import com.ixnomex.system.domain.Sku;

import java.util.List;

public interface ISkuService {


    List<Sku> getSkulist(Sku sku);

    int add(Sku sku);

    Sku getSku(Long id);

    int update(Sku sku);

    int getSkuCount(Long id);
}
