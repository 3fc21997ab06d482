package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.ixnomex.common.core.domain.BaseEntity;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 卖家公司资料对象 seller_profiles
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class SellerProfiles extends BaseEntity {

    /** 卖家资料ID（主键） */
    @TableId(type = IdType.ASSIGN_ID)
    private Long id;

    /** 品牌 */
    private String brand;

    /** 全称 */
    private String fullCompanyName;

    /** 公司所在国家或地区 */
    private Integer country;

    /** 数据生效来源 */
    private Integer dataSource;

    /** 推广计划选中所有 */
    private Integer promotionPlanSelectedAll;

    /** 申请多个产品 */
    private Integer applyMultiProducts;

    /** 是否开启AI管家 */
    private Integer aiEnabled;

    /** AI管家的KEY */
    private String aiKey;

    /** 开启经销商功能 */
    private Integer openAgency;

    /** 成员数量最大 */
    private Integer memberMax;

    /** 邀请码 */
    private String inviteCode;

    /** 状态 */
    private Integer status;

}
