/*
 * Serves a product's SKUs as a two-level option tree: the rows are fetched by productId and handed
 * to SkusConvertor, which does the grouping.
 */
package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.common.core.domain.ValueLabel;
import com.ixnomex.system.convertor.SkusConvertor;
import com.ixnomex.system.domain.Skus;
import com.ixnomex.system.mapper.SkusMapper;
import com.ixnomex.system.service.ISkusService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 商品SKU 服务实现类
 * </p>
 *
 */
@Service
public class SkuServiceImpl extends ServiceImpl<SkusMapper, Skus> implements ISkusService {

    /**
     * The product's SKU rows as a two-level option tree (SkusConvertor.skusToValueLabel): one entry
     * per first value, whose value is the row id when that first has a single row and the first
     * text otherwise, with one child per non-blank second whose value is the row id. A product
     * without SKUs gives an empty list.
     */
    @Override
    public List<ValueLabel> getSkusList(Long productId) {
        // Ordering by id gives the converter the same input order on every call. A null productId
        // matches no rows and so gives an empty list.
        List<Skus> skusList = list(Wrappers.<Skus>lambdaQuery()
                .eq(Skus::getProductId, productId)
                .orderByAsc(Skus::getId));
        return SkusConvertor.skusToValueLabel(skusList);
    }
}
