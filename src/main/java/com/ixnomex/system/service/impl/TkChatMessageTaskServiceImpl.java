/*
 * Spring-managed service for TkChatMessageTask records that relies entirely on the CRUD methods
 * inherited from MyBatis-Plus ServiceImpl over TkChatMessageTaskMapper, adding nothing.
 */
package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.system.domain.TkChatMessageTask;
import com.ixnomex.system.mapper.TkChatMessageTaskMapper;
import com.ixnomex.system.service.ITkChatMessageTaskService;

import org.springframework.stereotype.Service;

@Service
public class TkChatMessageTaskServiceImpl extends ServiceImpl<TkChatMessageTaskMapper, TkChatMessageTask> implements ITkChatMessageTaskService {

}
