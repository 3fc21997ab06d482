package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.common.core.domain.template.WsAdminTaskUploadFailTemplate;
import com.ixnomex.system.domain.WsAdminTask;
import com.ixnomex.system.domain.vo.CreatorUploadVO;

import java.io.IOException;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * Adds a file upload that declares IOException and takes a list of template ids, plus a lookup of
 * failed rows keyed by task id.
 */
public interface IWsAdminTaskService extends IService<WsAdminTask> {

    /**
     * 上传文件，给达人发送信息
     *
     * @param file               文件
     * @param fileUploadParamIds 文件上传入参id，即template_id
     * @param taskType           任务类型
     * @return 上传后的文件信息
     */
    CreatorUploadVO fileUpload(MultipartFile file, List<Long> fileUploadParamIds, Integer taskType) throws IOException;

    /**
     * 获取获取上传文件发送失败的数据
     *
     * @param taskId 任务id
     * @return 导出数据
     */
    List<WsAdminTaskUploadFailTemplate> getFileUploadFailData(Long taskId);
}
