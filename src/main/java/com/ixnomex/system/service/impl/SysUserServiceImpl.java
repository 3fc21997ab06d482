/*
 * Manages sys_user rows through SysUserMapper: listing with optional filters, lookups by id, name
 * or partner, uniqueness checks, plain insert, update and delete, registration, and bulk import.
 * Name lookups all go through selectUserByUserName, which registerUser, checkUserNameUnique and
 * importUser reuse to decide whether a name is taken. No method here carries @Transactional, so
 * importUser keeps the rows it wrote before a failure.
 */
package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ixnomex.common.core.domain.entity.SysUser;
import com.ixnomex.common.exception.ServiceException;
import com.ixnomex.common.utils.StringUtils;
import com.ixnomex.system.mapper.SysUserMapper;
import com.ixnomex.system.service.ISysUserService;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户 服务实现类 over sys_user (userId, userName, partnerId). Roles, posts, passwords, avatars, phone
 * numbers, e-mail addresses and data scopes are not held by this project, so the methods that need them
 * throw UnsupportedOperationException.
 */
@Service
public class SysUserServiceImpl implements ISysUserService {

    /** 超级管理员账号 */
    private static final String ADMIN_USER_NAME = "admin";

    @Autowired
    private SysUserMapper sysUserMapper;

    /**
     * Filters by the given userId, partnerId (equal) and userName (contains), in userId order.
     */
    @Override
    public List<SysUser> selectUserList(SysUser user) {
        // Each condition is added only when its value is given, so an empty SysUser lists every
        // user; a null user throws NullPointerException on the first getter.
        return sysUserMapper.selectList(Wrappers.<SysUser>lambdaQuery()
                .eq(Objects.nonNull(user.getUserId()), SysUser::getUserId, user.getUserId())
                .eq(Objects.nonNull(user.getPartnerId()), SysUser::getPartnerId, user.getPartnerId())
                .like(StringUtils.isNotBlank(user.getUserName()), SysUser::getUserName, user.getUserName())
                .orderByAsc(SysUser::getUserId));
    }

    @Override
    public List<SysUser> selectAllocatedList(SysUser user) {
        throw new UnsupportedOperationException("needs the user-role link table (sys_user_role), which this project does not have");
    }

    @Override
    public List<SysUser> selectUnallocatedList(SysUser user) {
        throw new UnsupportedOperationException("needs the user-role link table (sys_user_role), which this project does not have");
    }

    @Override
    public SysUser selectUserByUserName(String userName) {
        // LIMIT 1 stops duplicate names from making selectOne throw, and a null name matches
        // nothing.
        return sysUserMapper.selectOne(Wrappers.<SysUser>lambdaQuery()
                .eq(SysUser::getUserName, userName)
                .last("LIMIT 1"));
    }

    /**
     * @return the sys_user row, or null when there is none
     */
    @Override
    public SysUser selectUserById(Long userId) {
        return sysUserMapper.selectById(userId);
    }

    @Override
    public String selectUserRoleGroup(String userName) {
        throw new UnsupportedOperationException("needs the role tables (sys_role, sys_user_role), which this project does not have");
    }

    @Override
    public String selectUserPostGroup(String userName) {
        throw new UnsupportedOperationException("needs the post tables (sys_post, sys_user_post), which this project does not have");
    }

    /**
     * @return true when no other user (another userId) has this userName
     */
    @Override
    public boolean checkUserNameUnique(SysUser user) {
        SysUser existing = selectUserByUserName(user.getUserName());
        // A matching userId means the user found is the one being edited, so keeping one's own
        // name is allowed. A new user with a null userId and a taken name gives false.
        return existing == null || Objects.equals(existing.getUserId(), user.getUserId());
    }

    /**
     * Throws ServiceException when another user (another userId) already has this partnerId. sys_user
     * holds no user type, so type does not narrow the check.
     */
    @Override
    public void checkPartnerIdUnique(SysUser user, Integer type) {
        if (Objects.isNull(user.getPartnerId())) {
            return;
        }
        // When userId is set, that user's own row is left out of the count, so re-saving a user
        // with its own partnerId passes. For example, user 5 saving partnerId 9 while user 7 also
        // has 9 throws.
        Integer count = sysUserMapper.selectCount(Wrappers.<SysUser>lambdaQuery()
                .eq(SysUser::getPartnerId, user.getPartnerId())
                .ne(Objects.nonNull(user.getUserId()), SysUser::getUserId, user.getUserId()));
        if (count != null && count > 0) {
            throw new ServiceException("合作伙伴ID " + user.getPartnerId() + " 已绑定其他用户");
        }
    }

    @Override
    public boolean checkPhoneUnique(SysUser user) {
        throw new UnsupportedOperationException("needs a phone number column on sys_user, which this project does not have");
    }

    @Override
    public boolean checkEmailUnique(SysUser user) {
        throw new UnsupportedOperationException("needs an e-mail column on sys_user, which this project does not have");
    }

    /**
     * Throws ServiceException when the user (looked up by userId) is the super administrator "admin".
     */
    @Override
    public void checkUserAllowed(SysUser user) {
        // The stored name is compared, not the one in the argument, so a request that renames
        // admin is still refused; a null or unknown userId passes.
        SysUser stored = Objects.isNull(user.getUserId()) ? null : sysUserMapper.selectById(user.getUserId());
        if (stored != null && ADMIN_USER_NAME.equals(stored.getUserName())) {
            throw new ServiceException("不允许操作超级管理员用户");
        }
    }

    @Override
    public void checkUserDataScope(Long userId) {
        throw new UnsupportedOperationException("needs data scopes (sys_role, sys_dept), which this project does not have");
    }

    @Override
    public int insertUser(SysUser user) {
        return sysUserMapper.insert(user);
    }

    /**
     * Inserts the user unless its userName is taken.
     *
     * @return true when the user was inserted, false when the userName already existed
     */
    @Override
    public boolean registerUser(SysUser user) {
        if (selectUserByUserName(user.getUserName()) != null) {
            return false;
        }
        // The user counts as registered only when the insert reports at least one row.
        return sysUserMapper.insert(user) > 0;
    }

    @Override
    public int updateUser(SysUser user) {
        return sysUserMapper.updateById(user);
    }

    @Override
    public void insertUserAuth(Long userId, Long[] roleIds) {
        throw new UnsupportedOperationException("needs the user-role link table (sys_user_role), which this project does not have");
    }

    @Override
    public int updateUserStatus(SysUser user) {
        // Uses the same updateById as updateUser. Under MyBatis-Plus's default strategy only
        // non-null fields are written, so a SysUser holding just the userId and the changed field
        // updates that field alone.
        return sysUserMapper.updateById(user);
    }

    @Override
    public int updateUserProfile(SysUser user) {
        return sysUserMapper.updateById(user);
    }

    @Override
    public boolean updateUserAvatar(String userName, String avatar) {
        throw new UnsupportedOperationException("needs an avatar column on sys_user, which this project does not have");
    }

    @Override
    public int resetPwd(SysUser user) {
        throw new UnsupportedOperationException("needs a password column on sys_user, which this project does not have");
    }

    @Override
    public int resetUserPwd(String userName, String password) {
        throw new UnsupportedOperationException("needs a password column on sys_user, which this project does not have");
    }

    @Override
    public int deleteUserById(Long userId) {
        return sysUserMapper.deleteById(userId);
    }

    @Override
    public int deleteUserByIds(Long[] userIds) {
        // A null array throws in Arrays.asList before any delete runs.
        return sysUserMapper.deleteBatchIds(Arrays.asList(userIds));
    }

    /**
     * Inserts each user whose userName is new; an existing one is updated when isUpdateSupport is true
     * and skipped otherwise. operName becomes createBy or updateBy.
     *
     * @return a summary of how many users were inserted, updated and skipped
     */
    @Override
    public String importUser(List<SysUser> userList, Boolean isUpdateSupport, String operName) {
        // Null or empty input fails before any row is written.
        if (userList == null || userList.isEmpty()) {
            throw new ServiceException("导入用户数据不能为空！");
        }
        int inserted = 0;
        int updated = 0;
        int skipped = 0;
        for (SysUser user : userList) {
            // Each name is looked up just before its own write. If one list holds the same new
            // name twice, the first row is inserted, and the second then finds it and is updated
            // or skipped.
            SysUser existing = selectUserByUserName(user.getUserName());
            if (existing == null) {
                user.setCreateBy(operName);
                sysUserMapper.insert(user);
                inserted++;
            } else if (Boolean.TRUE.equals(isUpdateSupport)) {
                // The incoming row takes over the stored userId so that updateById targets the
                // existing user; its null fields leave the stored columns unchanged.
                user.setUserId(existing.getUserId());
                user.setUpdateBy(operName);
                sysUserMapper.updateById(user);
                updated++;
            } else {
                skipped++;
            }
        }
        // For example, two new names and one taken name with isUpdateSupport false report 2
        // inserted, 0 updated and 1 skipped. A null isUpdateSupport counts as false.
        return "导入完成：新增 " + inserted + " 条，更新 " + updated + " 条，已存在跳过 " + skipped + " 条";
    }

    /**
     * @return the userName of a user with this partnerId (the lowest userId), or null when there is none
     */
    @Override
    public String getUserNameByPartnerId(Long partnerId) {
        // Several users may share a partnerId, so ordering by userId with LIMIT 1 picks the lowest
        // one, and only userId and userName are read.
        SysUser user = sysUserMapper.selectOne(Wrappers.<SysUser>lambdaQuery()
                .select(SysUser::getUserId, SysUser::getUserName)
                .eq(SysUser::getPartnerId, partnerId)
                .orderByAsc(SysUser::getUserId)
                .last("LIMIT 1"));
        return user == null ? null : user.getUserName();
    }

    /**
     * @return the user's partnerId, or null when the user does not exist or has none
     */
    @Override
    public Long getPartnerIdByUserId(Long userId) {
        SysUser user = sysUserMapper.selectById(userId);
        return user == null ? null : user.getPartnerId();
    }
}
