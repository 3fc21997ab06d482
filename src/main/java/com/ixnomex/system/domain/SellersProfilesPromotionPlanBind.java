package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 团队推广计划对象 sellers_profiles_promotion_plan_bind
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class SellersProfilesPromotionPlanBind {

    /** 所属卖家资料ID */
    @TableId(type = IdType.INPUT)
    private Long sellerProfileId;

    /** 推广计划ID */
    private Long promotionPlanId;

    /** 数据生效来源 */
    private Integer dataSource;

}
