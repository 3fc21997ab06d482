package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.YcloudTask;
import com.ixnomex.system.domain.ro.YcloudTaskPageRO;
import com.ixnomex.system.domain.vo.YcloudTaskPageVO;

import java.util.List;

/**
 * <p>
 * YcloudTask ms acc Service
 * </p>
 *
 */
public interface IYcloudTaskService extends IService<YcloudTask> {

    /**
     * 修改任务运行状态
     *
     * @param ycloudTaskId 任务id
     * @param status       状态
     * @return 成功与否
     */
    boolean updateTaskStatusById(Long ycloudTaskId, Integer status);

    /**
     * 返回ycloudtask
     *
     * @param query 条件
     * @return List<YcloudTaskPageVO>
     */
    List<YcloudTaskPageVO> queryPage(YcloudTaskPageRO query);
}
