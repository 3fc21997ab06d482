/*
 * Manages push templates on top of MyBatis-Plus CRUD. A template is saved together with its
 * creator id list, or filled from an uploaded file tied to a template id, and read back singly or
 * as a list. The paged query uses one DTO type for both the filter and the returned rows.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.common.core.domain.R;
import com.ixnomex.system.domain.TtPushTemplate;
import com.ixnomex.system.domain.dto.TtPushTemplateQueryPageDTO;

import java.io.IOException;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

public interface TtPushTemplateService extends IService<TtPushTemplate> {
    /**
     * 审批列表
     */
    List<TtPushTemplateQueryPageDTO> queryPage(TtPushTemplateQueryPageDTO queryDTO);

    /**
     * 保存或新增模板
     *
     * @param uploadType    0发送到低保进入 1人工上传
     */
    boolean saveOrUpdatePushTemplate(TtPushTemplate template, List<String> creatorIdList, int uploadType);

    /**
     * Single-template lookup; getTtPushTemplateList takes the same kind of id but returns a list.
     */
    TtPushTemplate getTtPushTemplate(Long id);

    List<TtPushTemplate> getTtPushTemplateList(Long id);

    /**
     * 文件上传
     *
     * @param templateId 管理员任务的id
     * @param taskType   taskType创作者数据
     * @param fileType   默认：0  创作者文件上传，后启用，大家都在使用  1 机器人文件上传，暂时由机器人未创作者泛型机器人抽离使用
     */
    R fileUpload(Long templateId, Integer taskType, Integer fileType, MultipartFile file) throws IOException;
}
