/*
 * Adds to MyBatis-Plus CRUD for UserActionRecord one lookup that returns a view object.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.UserActionRecord;
import com.ixnomex.system.domain.vo.UserActionRecordVO;

/**
 * @Description 用户操作记录服务
 */
public interface IUserActionRecordService extends IService<UserActionRecord> {

    /**
     * Selects the view by chat id together with an integer type code.
     */
    UserActionRecordVO getInfo(Long chatId, Integer type);
}
