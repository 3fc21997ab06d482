/*
 * Service for sellers' product promotion plans over MyBatis-Plus IService. It covers paged
 * queries, creation, single and batch edits, stopping a plan, counting released and pending
 * videos, and listing effective plans per service provider or per email. Return shapes differ.
 * Some methods return plain lists, numbers or booleans, others wrap results in R, and
 * pageProductPlan wraps a MyBatis-Plus Page inside R.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.common.core.domain.R;
import com.ixnomex.system.domain.ProductPromotionPlan;
import com.ixnomex.system.domain.dto.ProductPromotionPageDTO;
import com.ixnomex.system.domain.dto.SellerPromotionPlanPageDTO;
import com.ixnomex.system.domain.ro.EffectiveProductPromotionPlanListByEmailRO;
import com.ixnomex.system.domain.ro.EffectiveProductPromotionPlanListByProviderRO;
import com.ixnomex.system.domain.ro.ProductPromotionPlanBatchUpdateRO;
import com.ixnomex.system.domain.ro.ProductPromotionPlanPageQueryRO;
import com.ixnomex.system.domain.ro.ProductPromotionPlanPageRO;
import com.ixnomex.system.domain.vo.EffectiveProductPromotionPlanListByEmailVO;
import com.ixnomex.system.domain.vo.EffectiveProductPromotionPlanListByProviderVO;
import com.ixnomex.system.domain.vo.SellerPromotionPlanPageVO;

import java.util.Collection;
import java.util.List;

/**
 * @Description 商家推广计划
 */
public interface IProductPromotionPlanService extends IService<ProductPromotionPlan> {

    /**
     * Takes a DTO filter and returns DTO rows, unlike pageQuery below, which uses RO and VO types.
     */
    List<ProductPromotionPageDTO> queryProductPromotionPlan(SellerPromotionPlanPageDTO dto);

    List<SellerPromotionPlanPageVO> pageQuery(ProductPromotionPlanPageRO ro);

    /**
     * 新建推广计划
     * */
    int insertProductPromotionPlan(ProductPromotionPlan dto);

    /**
     * 编辑推广计划
     * */
    boolean updateProductPromotionPlan(ProductPromotionPlan dto);

    /**
     * 批量编辑推广计划
     * */
    boolean batchUpdate(ProductPromotionPlanBatchUpdateRO ro);

    /**
     * Accepts any Collection of plan ids and returns a single Integer for the whole collection,
     * not a count per plan.
     */
    Integer statisticsReleaseVideo(Collection<Long> productPromotionPlanIds);

    /**
     * 停止推广计划
     * */
    void stopProductPromotionPlan(Long id);

    /**
     * Returns an untyped R, whereas pageProductPlan below declares its Page payload type.
     */
    R pagePromotionPlan(ProductPromotionPlanPageQueryRO ro);

    /**
     * 待放款达人数量
     */
    R sumPendingVideoCount();

    /**
     * Paging comes as raw numbers plus a product name filter, and the resulting Page is carried
     * inside R.
     */
    R<Page<ProductPromotionPlan>> pageProductPlan(Integer pageNum, Integer pageSize, String productName);

    /**
     * 查询服务商下的所有有效推广计划
     */
    List<EffectiveProductPromotionPlanListByProviderVO> getEffectiveProductPromotionPlanListByProvider(EffectiveProductPromotionPlanListByProviderRO ro);

    /**
     * 查询邮箱下的所有有效推广计划
     */
    List<EffectiveProductPromotionPlanListByEmailVO> getEffectiveProductPromotionPlanListByEmail(EffectiveProductPromotionPlanListByEmailRO ro);

}
