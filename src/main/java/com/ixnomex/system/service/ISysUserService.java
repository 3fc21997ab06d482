/*
 * Declares user management operations: listings, including allocated and unallocated sets,
 * lookups, uniqueness and permission checks, insert, register, update, password reset, role
 * assignment, deletion, batch import, and mapping between users and partner ids.
 */
package com.ixnomex.system.service;

import com.ixnomex.common.core.domain.entity.SysUser;

import java.util.List;

/**
 * 用户 业务层
 */
public interface ISysUserService {

    List<SysUser> selectUserList(SysUser user);

    List<SysUser> selectAllocatedList(SysUser user);

    List<SysUser> selectUnallocatedList(SysUser user);

    SysUser selectUserByUserName(String userName);

    SysUser selectUserById(Long userId);

    String selectUserRoleGroup(String userName);

    String selectUserPostGroup(String userName);

    /**
     * The name, phone and email uniqueness checks return booleans, whereas the partner id check
     * returns void and takes an extra Integer type.
     */
    boolean checkUserNameUnique(SysUser user);

    void checkPartnerIdUnique(SysUser user,Integer type);

    boolean checkPhoneUnique(SysUser user);

    boolean checkEmailUnique(SysUser user);

    /**
     * Both this check and checkUserDataScope return void, so callers receive no result value from
     * them.
     */
    void checkUserAllowed(SysUser user);

    void checkUserDataScope(Long userId);

    int insertUser(SysUser user);

    /**
     * @return boolean 第一次注册 返回 true，其余返回false
     */
    boolean registerUser(SysUser user);

    int updateUser(SysUser user);

    /**
     * Assigns an array of role ids to one user id and returns nothing.
     */
    void insertUserAuth(Long userId, Long[] roleIds);

    int updateUserStatus(SysUser user);

    int updateUserProfile(SysUser user);

    boolean updateUserAvatar(String userName, String avatar);

    int resetPwd(SysUser user);

    int resetUserPwd(String userName, String password);

    int deleteUserById(Long userId);

    int deleteUserByIds(Long[] userIds);

    /**
     * Returns a String. isUpdateSupport is a boxed Boolean, and operName names the operator.
     */
    String importUser(List<SysUser> userList, Boolean isUpdateSupport, String operName);

    /**
     * 根据合作伙伴ID获取用户名
     */
    String getUserNameByPartnerId(Long partnerId);

    /**
     * Reverse of getUserNameByPartnerId: goes from a user id to a partner id.
     */
    Long getPartnerIdByUserId(Long userId);
}
