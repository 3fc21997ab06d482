package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.ixnomex.system.domain.ProductPromotionPlan;
import com.ixnomex.system.domain.dto.ProductPromotionPageDTO;
import com.ixnomex.system.domain.ro.EffectiveProductPromotionPlanListByEmailRO;
import com.ixnomex.system.domain.ro.EffectiveProductPromotionPlanListByProviderRO;
import com.ixnomex.system.domain.ro.ProductPromotionPlanPageQueryRO;
import com.ixnomex.system.domain.ro.ProductPromotionPlanPageRO;
import com.ixnomex.system.domain.vo.EffectiveProductPromotionPlanListByEmailVO;
import com.ixnomex.system.domain.vo.EffectiveProductPromotionPlanListByProviderVO;
import com.ixnomex.system.domain.vo.ProductPromotionPlanPageQueryVO;
import com.ixnomex.system.domain.vo.SellerPromotionPlanPageVO;
import com.github.yulichang.base.MPJBaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;
import org.springframework.stereotype.Component;

/**
 * <p>
 * 计划信息和产品关联表 Mapper 接口
 * </p>
 *
 *
 */
@Component
public interface ProductPromotionPlanMapper extends MPJBaseMapper<ProductPromotionPlan> {

    /**
     * 获取当前用户的产品计划信息，其中计划ID为recordPlanId
     *
     * @param promotionPlanPageRO
     * @return
     */
    List<SellerPromotionPlanPageVO> pageQuery(@Param("pageRO") ProductPromotionPlanPageRO promotionPlanPageRO);

    /**
     * 获取当前计划中的所有产品关联信息
     * @param promotionId
     * @return
     */
    List<ProductPromotionPageDTO> queryProductPromotionPlan(Long promotionId);

    /**
     * 批量更新给定范围内的计划排序
     * @param startOrder
     * @param endOrder
     * @param delta
     */
    @Update("UPDATE product_promotion_plan p SET p.promotion_order = p.promotion_order + #{delta} WHERE p.promotion_order BETWEEN #{startOrder} AND #{endOrder}")
    void updateOrderForPlansBetween(@Param("startOrder") int startOrder, @Param("endOrder") int endOrder, @Param("delta") int delta);

    /**
     * 表单页面查询推广计划信息
     * @param page
     * @param promotionPlanPageQueryRO
     * @param sellerProfileId
     * @return
     */
    Page<ProductPromotionPlanPageQueryVO> pagePromotionPlan(Page<?> page, @Param("planPage") ProductPromotionPlanPageQueryRO promotionPlanPageQueryRO, @Param("sellerProfileId")Long sellerProfileId);

    /**
     * 是否还有空位放入待发布库
     *
     * @param sellerProfileId
     */
    Long sumPendingVideoCount(@Param("sellerProfileId")Long sellerProfileId);

    /**
     * 根据邮件服务商获取有效产品计划列表
     */
    List<EffectiveProductPromotionPlanListByProviderVO> getEffectiveProductPromotionPlanListByProvider(@Param("effectiveProductPromotionPlanListByProviderRO") EffectiveProductPromotionPlanListByProviderRO effectiveProductPromotionPlanListByProviderRO);

    /**
     * 根据邮箱地址获取有效产品计划列表
     */
    List<EffectiveProductPromotionPlanListByEmailVO> getEffectiveProductPromotionPlanListByEmail(@Param("effectiveProductPromotionPlanListByEmailRO")EffectiveProductPromotionPlanListByEmailRO effectiveProductPromotionPlanListByEmailRO);
}
