/*
 * Declares team member operations over the MyBatis-Plus IService for SellersProfilesTeamMembers,
 * keyed by emails and seller ids.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.SellersProfilesTeamMembers;
import com.ixnomex.system.domain.vo.SellerTeamMembersVO;
import com.ixnomex.system.domain.vo.TeamMemberInfo;

import java.util.List;

public interface ISellerProfilesTeamMembersService extends IService<SellersProfilesTeamMembers> {

    /**
     * Identifies both members by email and returns nothing.
     */
    void add(String targetEmail,String superiorEmail,Integer role);

    List<SellerTeamMembersVO> members(Long id);

    /**
     * Same signature as getTeamMemberKeyInfos in ISellersService.
     */
    List<TeamMemberInfo> getTeamMemberKeyInfos(Long sellerId);
}
