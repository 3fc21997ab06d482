/*
 * Adds a lookup of one user's record for a given action type, returned as a view object, on top of
 * the inherited MyBatis-Plus CRUD operations.
 */
package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.common.utils.BeanCopyUtil;
import com.ixnomex.system.domain.UserActionRecord;
import com.ixnomex.system.domain.vo.UserActionRecordVO;
import com.ixnomex.system.mapper.UserActionRecordMapper;
import com.ixnomex.system.service.IUserActionRecordService;

import org.springframework.stereotype.Service;

@Service
public class UserActionRecordServiceImpl extends ServiceImpl<UserActionRecordMapper, UserActionRecord> implements IUserActionRecordService {
    @Override
    public UserActionRecordVO getInfo(Long userId, Integer actionType) {
        // Both conditions must match. The single-argument getOne throws when more than one row
        // matches and returns null when none does, so the query assumes at most one row per user
        // and action type.
        return BeanCopyUtil.copyProperties(getOne(Wrappers.<UserActionRecord>lambdaQuery()
                .eq(UserActionRecord::getActionType, actionType)
                .eq(UserActionRecord::getUserId, userId)), UserActionRecordVO.class);
    }
}
