package com.ixnomex.system.service;

import java.util.Date;

/**
 * Plain interface, not an IService, so no generic MyBatis-Plus CRUD comes with it.
 */
public interface ITkCreatorTaskService {

    /**
     * 获取创作者达人任务接达人数
     *
     * @param date      日期
     * @param creatorId 创作者id
     */
    Integer getMachineTouchStatistics(Date date, Long creatorId);
}
