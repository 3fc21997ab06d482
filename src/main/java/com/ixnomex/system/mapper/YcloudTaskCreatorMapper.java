/*
 * Mapper for ycloud_task_creator rows. BaseMapper supplies CRUD, an annotated update sets
 * task_status to 1 on a task's rows whose status is 1 and returns the update count, and a batch
 * insert is added.
 */
package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.YcloudTaskCreator;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;
import org.springframework.stereotype.Component;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
@Component
public interface YcloudTaskCreatorMapper extends BaseMapper<YcloudTaskCreator> {

    /**
     * 根据任务id更新状态为：排除
     * @param taskId 任务id
     * @return 结果
     */
    @Update("update ycloud_task_creator set task_status = 1 where task_id = #{taskId} and status = 1")
    int updateTaskStatusByTaskId(@Param("taskId") Long taskId);

    void insertBatch(List<YcloudTaskCreator> list);
}
