package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.ixnomex.system.domain.EmailPushTemplate;
import com.github.yulichang.base.MPJBaseMapper;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

/**
 * <p>
 * 推送邮件模板 Mapper 接口
 * </p>
 *
 *
 */
@Component
public interface EmailPushTemplateMapper extends MPJBaseMapper<EmailPushTemplate> {

    /**
     * 更新邮件推送模板
     *
     * @param emailTemplate
     */
    int updateEmailTemplate(@Param("pushTemplate") EmailPushTemplate emailTemplate);

    /**
     * 分页查询邮件推送模板
     *
     * @param returnsPage
     * @param sellerProfileId
     * @param userId
     * @param templateCondition
     * @return
     */
    Page<EmailPushTemplate> pageEmailTemplate(Page<?> returnsPage,
                                              @Param("sellerProfileId") Long sellerProfileId,
                                              @Param("userId") String userId,
                                              @Param("templateName") String templateCondition);

}
