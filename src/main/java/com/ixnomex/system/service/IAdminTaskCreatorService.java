package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.AdminTaskCreator;

/**
 * @Description 平台给商家分配任务的达人
 */
public interface IAdminTaskCreatorService extends IService<AdminTaskCreator> {

}
