/*
 * Maintains seller profiles on top of the MyBatis-Plus base service. Page queries and the product
 * lookup go to custom mapper SQL, while single reads, saves, updates and the partner picker use
 * the inherited CRUD methods. add and update first check that no team data came with the request
 * and only then write the profile row, inside one transaction.
 */
package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.common.core.domain.R;
import com.ixnomex.common.utils.BeanCopyUtil;
import com.ixnomex.common.utils.StringUtils;
import com.ixnomex.system.domain.SellerProfiles;
import com.ixnomex.system.domain.ro.SellerProfilesPageRO;
import com.ixnomex.system.domain.vo.SellerProfilesPageVO;
import com.ixnomex.system.domain.vo.SellerProfilesVO;
import com.ixnomex.system.mapper.SellerProfilesMapper;
import com.ixnomex.system.service.ISellerProfilesService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 卖家公司资料（商家档案） 服务实现类
 * </p>
 *
 * Team members are kept in sellers_profiles_team_members, a table that nothing in this module reads
 * or writes, so add and update refuse team lists instead of dropping them.
 */
@Service
public class SellerProfilesServiceImpl extends ServiceImpl<SellerProfilesMapper, SellerProfiles> implements ISellerProfilesService {

    @Override
    public List<SellerProfilesPageVO> queryPage(SellerProfilesPageRO sellerProfilesPageRO) {
        return baseMapper.queryPage(sellerProfilesPageRO);
    }

    /**
     * The profile's own columns copied into the VO; the member list and the plan ids are left
     * unset. A missing id gives null.
     */
    @Override
    public SellerProfilesVO getInfo(Long id) {
        return BeanCopyUtil.copyProperties(getById(id), SellerProfilesVO.class);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean add(SellerProfiles sellerProfiles, List<String> teamEmail, List<Long> teamRole) {
        // Runs before the write, so a request carrying any team email or role fails with nothing
        // saved; null or empty lists pass.
        checkNoTeamMembers(teamEmail, teamRole);
        return save(sellerProfiles);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean update(SellerProfiles sellerProfiles, List<String> teamEmail, List<Long> teamRole) {
        checkNoTeamMembers(teamEmail, teamRole);
        // updateById writes only the profile's non-null fields under MyBatis-Plus's default field
        // strategy, so a null field leaves its stored column unchanged.
        return updateById(sellerProfiles);
    }

    /**
     * Profiles whose brand contains partnerName (all of them when it is blank), with only id and
     * brand selected.
     */
    @Override
    public R pagePartner(Integer pageNum, Integer pageSize, String partnerName) {
        // Selects only id and brand, so every other SellerProfiles field in the page rows comes
        // back null.
        LambdaQueryWrapper<SellerProfiles> selectWrapper = Wrappers.lambdaQuery(SellerProfiles.class)
                .select(SellerProfiles::getId, SellerProfiles::getBrand);
        if (StringUtils.isNotBlank(partnerName)) {
            selectWrapper.like(SellerProfiles::getBrand, partnerName);
        }
        // pageNum and pageSize go straight into the Page object, and the filled Page is returned
        // wrapped in R.ok.
        return R.ok(page(new Page<>(pageNum, pageSize), selectWrapper));
    }

    @Override
    public SellerProfiles getSellerProfilesByProductId(Long productId) {
        return baseMapper.selectSellerProfilesByProductId(productId);
    }

    private void checkNoTeamMembers(List<String> teamEmail, List<Long> teamRole) {
        // Either list being non-empty is enough to throw; for example, an empty email list with
        // the role list [1] still throws.
        if (CollectionUtils.isNotEmpty(teamEmail) || CollectionUtils.isNotEmpty(teamRole)) {
            throw new UnsupportedOperationException("团队成员保存在 sellers_profiles_team_members 表，本模块没有该表的读写，不支持随商家档案保存团队成员");
        }
    }
}
