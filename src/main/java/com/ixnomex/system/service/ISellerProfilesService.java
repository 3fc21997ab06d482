/*
 * Declares seller profile operations over the MyBatis-Plus IService for SellerProfiles. It covers
 * paged queries, single-profile detail, add and update with team data, partner paging returning R,
 * and lookup of the profile tied to a product.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.common.core.domain.R;
import com.ixnomex.system.domain.SellerProfiles;
import com.ixnomex.system.domain.ro.SellerProfilesPageRO;
import com.ixnomex.system.domain.vo.SellerProfilesPageVO;
import com.ixnomex.system.domain.vo.SellerProfilesVO;

import java.util.List;

public interface ISellerProfilesService extends IService<SellerProfiles> {

    List<SellerProfilesPageVO> queryPage(SellerProfilesPageRO ro);

    SellerProfilesVO getInfo(Long id);

    /**
     * Add and update share one parameter shape: the profile plus separate lists of team emails and
     * role ids.
     */
    boolean add(SellerProfiles sellerProfiles,List<String> teamEmail,List<Long> teamRole);

    boolean update(SellerProfiles sellerProfiles,List<String> teamEmail,List<Long> teamRole);

    /**
     * Takes raw page number, page size and name, and returns R instead of a typed list.
     */
    R pagePartner(Integer pageNum, Integer pageSize, String partnerName);

    SellerProfiles getSellerProfilesByProductId(Long productId);


}
