/*
 * Service for tasks that an admin creates and assigns creators to, extending MyBatis-Plus IService
 * over AdminTask. There are two creation paths: create takes a creator list plus a DTO, and
 * createV2 takes a single request object. createAdminTaskCreator stores the per-creator rows.
 * detail, stopTask and delete each act on a task id.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.AdminTask;
import com.ixnomex.system.domain.AdminTaskCreator;
import com.ixnomex.system.domain.TtCreatorData;
import com.ixnomex.system.domain.dto.AdminTaskCreateDTO;
import com.ixnomex.system.domain.dto.AdminTaskPageDTO;
import com.ixnomex.system.domain.ro.AdminTaskCreateV2RO;
import com.ixnomex.system.domain.vo.CreatorUploadVO;

import java.io.IOException;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * @Description 管理员创建任务
 */
public interface IAdminTaskService extends IService<AdminTask> {

    /**
     * Uses the same DTO type both as the filter and as each result row.
     */
    List<AdminTaskPageDTO> list(AdminTaskPageDTO dto);

    List<AdminTaskPageDTO> listV2(AdminTask dto);

    /**
     * 查询指定状态的待上传数量的任务（status和待上传数量必须都满足）
     * */
    List<AdminTaskPageDTO> selectUploadTaskByStatus(AdminTask dto);

    /**
     * 统计待上传的任务数量
     * */
    AdminTaskPageDTO countUploadTask(AdminTask dto);

    /**
     * 创建任务
     * */
    void create(List<TtCreatorData> list, AdminTaskCreateDTO dto);

    boolean createV2(AdminTaskCreateV2RO ro);

    int createAdminTaskCreator(List<AdminTaskCreator> creators);

    /**
     * Declares IOException from reading the uploaded file and returns a CreatorUploadVO summary
     * rather than a boolean.
     */
    CreatorUploadVO batchUpload(MultipartFile file) throws IOException;

    List<String> getCreatorUploadFail(Long taskId);

    List<AdminTaskCreator> detail(Long id);

    boolean stopTask(Long id);

    void delete(Long id);

}
