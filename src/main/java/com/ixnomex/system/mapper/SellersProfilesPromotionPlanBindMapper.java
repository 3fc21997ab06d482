package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.SellersProfilesPromotionPlanBind;

import org.springframework.stereotype.Component;

/**
 * <p>
 * 团队推广计划关联表 Mapper 接口
 * </p>
 *
 */
@Component
public interface SellersProfilesPromotionPlanBindMapper extends BaseMapper<SellersProfilesPromotionPlanBind> {

}
