/*
 * Service for ycloud marketing tasks. A status change updates the task row and then its creator
 * rows by task id inside one transaction; paging is passed to a custom mapper query.
 */
package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.system.domain.YcloudTask;
import com.ixnomex.system.domain.ro.YcloudTaskPageRO;
import com.ixnomex.system.domain.vo.YcloudTaskPageVO;
import com.ixnomex.system.mapper.YcloudTaskCreatorMapper;
import com.ixnomex.system.mapper.YcloudTaskMapper;
import com.ixnomex.system.service.IYcloudTaskService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * ycloud营销任务 服务实现类
 * </p>
 *
 */
@Service
public class YcloudTaskServiceImpl extends ServiceImpl<YcloudTaskMapper, YcloudTask> implements IYcloudTaskService {

    private static final Logger log = LoggerFactory.getLogger(YcloudTaskServiceImpl.class);
    @Autowired
    private YcloudTaskCreatorMapper ycloudTaskCreatorMapper;
    @Autowired
    private YcloudTaskMapper ycloudTaskMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateTaskStatusById(Long id, Integer taskStatus) {
        // True only when the task update succeeds and at least one creator row changes. The &&
        // skips the creator update when the task update returns false, and a false result alone
        // raises no exception.
        return updateById(YcloudTask.builder().id(id).taskStatus(taskStatus).build()) &&
                ycloudTaskCreatorMapper.updateTaskStatusByTaskId(id) > 0;
    }

    @Override
    public List<YcloudTaskPageVO> queryPage(YcloudTaskPageRO ycloudTaskPageRO) {
        return ycloudTaskMapper.queryPage(ycloudTaskPageRO);
    }
}
