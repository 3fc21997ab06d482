/*
 * Declares seller operations over the MyBatis-Plus IService for Sellers. It covers lookup by id or
 * by email, team member key info, a save-or-update that reports success as a boolean, and a name
 * search returning a MyBatis-Plus Page wrapped in R.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.common.core.domain.R;
import com.ixnomex.system.domain.Sellers;
import com.ixnomex.system.domain.dto.VaguePageUserDTO;
import com.ixnomex.system.domain.vo.TeamMemberInfo;

import java.util.List;

public interface ISellersService extends IService<Sellers> {

    Sellers selectSellersById(Long id);

    List<TeamMemberInfo> getTeamMemberKeyInfos(Long sellerId);

    /**
     * 通过邮件获取团队成员或卖家信息
     * @param email 邮件
     * @param accountType 1 sellers  2 team_members
     * @return sellers
     */
    Sellers selectSellersByEmail(String email,Integer accountType);

    /**
     * A single call that either saves or updates, reporting the outcome as a boolean.
     */
    boolean saveOrUpdateSellers(Sellers sellers);

    /**
     * Paging arguments are passed as Integers, with targetName as the search text.
     */
    R<Page<VaguePageUserDTO>> pageUserName(Integer pageNum, Integer pageSize, String targetName);
}
