/*
 * Service for email push templates. It offers create, read, update, delete and paged search, plus
 * a file upload that reports FileUploadInfoVO inside R.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.ixnomex.common.core.domain.R;
import com.ixnomex.common.vo.FileUploadInfoVO;
import com.ixnomex.system.domain.EmailPushTemplate;
import com.ixnomex.system.domain.ro.EmailPushTemplateRO;

import org.springframework.web.multipart.MultipartFile;

/**
 * @Description 邮件推送模板
 */
public interface IEmailPushTemplateService {

    R addEmailTemplate(EmailPushTemplateRO ro);

    EmailPushTemplate getEmailTemplateById(Long id);

    R updateEmailTemplate(EmailPushTemplateRO ro);

    R deleteEmailTemplate(Long id);

    /**
     * Returns a MyBatis-Plus Page directly instead of an R wrapper, unlike the write methods, and
     * takes raw paging numbers and a search string.
     */
    Page<EmailPushTemplate> pageEmailTemplate(Integer pageNum, Integer pageSize, String search);

    R<FileUploadInfoVO> uploadEmailFile(MultipartFile file);

}
