package com.ixnomex.system.service;

import com.ixnomex.common.core.domain.R;
import com.ixnomex.common.core.domain.template.EmailTaskNotesTemplate;
import com.ixnomex.system.domain.dto.EmailAdminTaskCreatorPageDTO;
import com.ixnomex.system.domain.ro.EmailAdminTaskRO;
import com.ixnomex.system.domain.vo.EmailAdminTaskUploadVO;
import com.ixnomex.system.domain.vo.EmailTaskInfoVO;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import org.springframework.web.multipart.MultipartFile;

/**
 * @Description 邮箱管理员任务
 */
public interface IEmailAdminTaskService {

    /**
     * 分页查询产品推广计划
     */
    R pagePromotionPlan(Integer pageNum, Integer pageSize, String search);

    /**
     * 分页查询推送模板
     */
    R pagePushTemplate(Integer pageNum, Integer pageSize, String search);

    /**
     * 分页查询推送邮箱
     */
    R pagePushEmail(Integer pageNum, Integer pageSize, String search);

    /**
     * 获取用户一天的剩余总数
     */
    R getTodayRemainingCount(List<Long> templateIds);

    /**
     * 分页查询邮箱任务
     */
    R pageEmailAdminTask(Integer pageNum, Integer pageSize, List<String> emails, Integer status);

    /**
     * 暂停执行推广计划任务
     */
    R stopPromotionTask(Long id);

    /**
     * 批量上传邮箱任务达人
     */
    EmailAdminTaskUploadVO batchUploadEmailTask(MultipartFile file) throws IOException;

    /**
     * 确认上传发邮件任务的达人
     */
    long confirmUploadEmailTask(EmailAdminTaskRO ro);

    /**
     * 导出审核上传失败的达人记录
     */
    List<EmailTaskNotesTemplate> getExportUploadFailedResult(Long taskId, Long userId);

    /**
     * 查询邮件任务信息
     */
    EmailTaskInfoVO getEmailTaskInfo(Long id);

    /**
     * 分页查询邮箱任务达人
     */
    R pageEmailTaskCreator(Integer pageNum, Integer pageSize, Long id, Integer status);

    /**
     * 查询邮箱任务达人
     */
    List<EmailAdminTaskCreatorPageDTO> getEmailTaskCreator(Long id, Integer status);

    /**
     * 从往期发送记录中获取邮件地址
     */
    Set<String> getEmailAddressFromHistory(Set<String> emails, Long userId, Long id);

}
