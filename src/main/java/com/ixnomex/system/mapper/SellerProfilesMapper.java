package com.ixnomex.system.mapper;

import com.ixnomex.system.domain.SellerProfiles;
import com.ixnomex.system.domain.ro.SellerProfilesPageRO;
import com.ixnomex.system.domain.vo.SellerProfilesPageVO;
import com.github.yulichang.base.MPJBaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

/**
 * 卖家信息表 Mapper 接口
 *
 */
@Component
public interface SellerProfilesMapper extends MPJBaseMapper<SellerProfiles> {

    /**
     * 账号管理表单查询
     * @param pageRO
     * @return
     */
    List<SellerProfilesPageVO> queryPage(@Param("pageRO") SellerProfilesPageRO pageRO);

    /**
     * 根据产品ID获取卖家信息
     * @param productId
     * @return
     */
    SellerProfiles selectSellerProfilesByProductId(@Param("productId") Long productId);
}
