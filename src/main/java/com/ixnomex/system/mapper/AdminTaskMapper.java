package com.ixnomex.system.mapper;

import com.ixnomex.system.domain.AdminTask;
import com.ixnomex.system.domain.dto.AdminTaskPageDTO;
import com.github.yulichang.base.MPJBaseMapper;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 任务信息表 Mapper 接口
 */
@Component
public interface AdminTaskMapper extends MPJBaseMapper<AdminTask> {

    /***
     * 分页获取建联、跟进、视频上传、邮箱任务的数量
     * @param pageDTO
     * @return
     */
    List<AdminTaskPageDTO> page(AdminTaskPageDTO pageDTO);

    /**
     * 获取任务信息
     * @param adminTask
     * @return
     */
    List<AdminTaskPageDTO> pageV2(AdminTask adminTask);

    /**
     * 获取任务信息
     * @param adminTask
     */
    AdminTaskPageDTO countUploadTask(AdminTask adminTask);

    /**
     * 根据指定任务状态分页获取视频上传的任务列表
     * @param adminTask
     * @return
     */
    List<AdminTaskPageDTO> selectUploadTaskByStatus(AdminTask adminTask);

    /**
     * 获取任务下的达人列表，用于导出
     * @param adminTask
     * @return
     */
    List<String> getCreatorList(AdminTask adminTask);
}
