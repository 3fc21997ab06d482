/*
 * Stores email templates for the current seller profile and the logged-in user, and uploads their
 * attachment files to object storage. Each query and update filters on the seller id from
 * SellerProfileUtil and the login id from StpUtil, so a user only reaches their own rows. Live
 * rows carry delMark 1, and deletion is soft: it sets delMark to 0. Add and update first reject a
 * template name already used by another live row, then store the attachment keys as one JSON
 * string.
 */
package com.ixnomex.system.service.impl;

import cn.dev33.satoken.stp.StpUtil;

import com.alibaba.fastjson2.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.ixnomex.common.core.domain.R;
import com.ixnomex.common.exception.base.CustomRuntimeException;
import com.ixnomex.common.utils.BeanCopyUtil;
import com.ixnomex.common.utils.COSService;
import com.ixnomex.common.utils.SellerProfileUtil;
import com.ixnomex.common.utils.file.FileUploadUtils;
import com.ixnomex.common.vo.FileUploadInfoVO;
import com.ixnomex.system.domain.EmailPushTemplate;
import com.ixnomex.system.domain.ro.EmailPushTemplateRO;
import com.ixnomex.system.mapper.EmailPushTemplateMapper;
import com.ixnomex.system.service.IEmailPushTemplateService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class EmailPushTemplateImpl implements IEmailPushTemplateService {

    protected final Logger log = LoggerFactory.getLogger(getClass());

    @Autowired
    private EmailPushTemplateMapper pushTemplateMapper;

    @Autowired
    private COSService cosService;

    @Override
    public R addEmailTemplate(EmailPushTemplateRO pushTemplate) {
        // Counts live templates with the same name for this seller, matching the user on updateBy
        // rather than createBy. Any match stops the insert with a 400 error.
        Integer templateCount = pushTemplateMapper.selectCount(new LambdaQueryWrapper<EmailPushTemplate>()
                .eq(EmailPushTemplate::getSellerProfileId, SellerProfileUtil.getId())
                .eq(EmailPushTemplate::getUpdateBy, StpUtil.getLoginIdAsString())
                .eq(EmailPushTemplate::getDelMark, 1)
                .eq(EmailPushTemplate::getTemplateName,pushTemplate.getTemplateName()));

        if (templateCount > 0) {
            throw new CustomRuntimeException(400,"话术名称: " + pushTemplate.getTemplateName() + " 已存在!");
        }
        // The copy is null-checked, and a null copy returns R.fail() without touching the
        // database.
        EmailPushTemplate pushTemplateDO = BeanCopyUtil.copyProperties(pushTemplate, EmailPushTemplate.class);
        if (pushTemplateDO != null ){
            // Owner, creator, updater and the live mark come from the session, not from the
            // request, so the client cannot set them.
            pushTemplateDO.setSellerProfileId(SellerProfileUtil.getId());
            pushTemplateDO.setDelMark((byte) 1);
            pushTemplateDO.setCreateBy(StpUtil.getLoginIdAsString());
            pushTemplateDO.setUpdateBy(StpUtil.getLoginIdAsString());
            // The list of file keys is kept as one JSON text column rather than in a separate
            // table.
            pushTemplateDO.setAttachment(JSON.toJSONString(pushTemplate.getFileKeyList()));
            // The result wraps the insert's affected-row count, normally 1.
            return R.ok(pushTemplateMapper.insert(pushTemplateDO));
        }
        return R.fail();
    }

    @Override
    public EmailPushTemplate getEmailTemplateById(Long templateId) {
        // Only id, name, topic, message text and rich text are loaded, so the attachment and audit
        // fields of the result are left unset. The result is null when the id does not exist, is
        // deleted, or belongs to another creator or seller.
        return pushTemplateMapper.selectOne(new LambdaQueryWrapper<EmailPushTemplate>()
                .select(EmailPushTemplate::getId, EmailPushTemplate::getTemplateName,EmailPushTemplate::getTopic,EmailPushTemplate::getMsgTxt,EmailPushTemplate::getRichTxt)
                .eq(EmailPushTemplate::getCreateBy,StpUtil.getLoginIdAsString())
                .eq(EmailPushTemplate::getSellerProfileId,SellerProfileUtil.getId())
                .eq(EmailPushTemplate::getId,templateId)
                .eq(EmailPushTemplate::getDelMark,1));
    }

    @Override
    public R updateEmailTemplate(EmailPushTemplateRO pushTemplate) {
        // The ne(id) clause leaves the template being edited out of the count. Saving it under its
        // own name therefore passes, while taking another live template's name fails.
        Integer templateCount = pushTemplateMapper.selectCount(new LambdaQueryWrapper<EmailPushTemplate>()
                .ne(EmailPushTemplate::getId, pushTemplate.getId())
                .eq(EmailPushTemplate::getSellerProfileId, SellerProfileUtil.getId())
                .eq(EmailPushTemplate::getUpdateBy, StpUtil.getLoginIdAsString())
                .eq(EmailPushTemplate::getDelMark, 1)
                .eq(EmailPushTemplate::getTemplateName, pushTemplate.getTemplateName()));
        if (templateCount > 0) {
            throw new CustomRuntimeException(400,"话术名称: " + pushTemplate.getTemplateName() + " 已存在!");
        }
        // Ownership fields are overwritten from the session before copying, so any values the
        // client sent are discarded.
        pushTemplate.setSellerProfileId(SellerProfileUtil.getId());
        pushTemplate.setCreateBy(StpUtil.getLoginIdAsString());
        pushTemplate.setUpdateBy(StpUtil.getLoginIdAsString());
        EmailPushTemplate emailPushTemplate = BeanCopyUtil.copyProperties(pushTemplate, EmailPushTemplate.class);
        if (emailPushTemplate != null){
            emailPushTemplate.setAttachment(JSON.toJSONString(pushTemplate.getFileKeyList()));
        }
        // Relies on the custom mapper method updateEmailTemplate rather than the generic
        // updateById, and wraps its return value.
        return R.ok(pushTemplateMapper.updateEmailTemplate(emailPushTemplate));
    }

    @Override
    public R deleteEmailTemplate(Long templateId) {
        // The entity is null, so only the set clause in the wrapper is written. The affected count
        // is 0 when the id is missing or owned by another creator or seller.
        return R.ok(pushTemplateMapper.update(null,new LambdaUpdateWrapper<EmailPushTemplate>()
                .set(EmailPushTemplate::getDelMark, 0)
                .eq(EmailPushTemplate::getCreateBy, StpUtil.getLoginIdAsString())
                .eq(EmailPushTemplate::getSellerProfileId, SellerProfileUtil.getId())
                .eq(EmailPushTemplate::getId,templateId)));
    }

    @Override
    public Page<EmailPushTemplate> pageEmailTemplate(Integer current, Integer pageSize, String templateName) {
        // The page number and size go unchanged into Page. The custom mapper query adds the
        // seller, login-id and name filters.
        Page<EmailPushTemplate> page = new Page<>(current, pageSize);
        return pushTemplateMapper.pageEmailTemplate(page, SellerProfileUtil.getId(), StpUtil.getLoginIdAsString(), templateName );
    }

    @Override
    public R<FileUploadInfoVO> uploadEmailFile(MultipartFile multipartFile) {
        // Stores the file under the "/email/" prefix with a name generated by FileUploadUtils, and
        // returns what the storage service reports for it.
        return R.ok(cosService.uploadWithSignature(multipartFile, "/email/",
                FileUploadUtils.ossFileName(multipartFile)));
    }
}
