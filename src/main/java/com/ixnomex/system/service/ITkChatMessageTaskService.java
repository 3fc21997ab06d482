/*
 * Exposes only the generic MyBatis-Plus CRUD methods for TkChatMessageTask and declares nothing of
 * its own.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.TkChatMessageTask;

public interface ITkChatMessageTaskService extends IService<TkChatMessageTask> {
}
