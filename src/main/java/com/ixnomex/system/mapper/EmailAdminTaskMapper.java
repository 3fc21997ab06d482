package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.ixnomex.system.domain.EmailAdminTask;
import com.ixnomex.system.domain.dto.EmailAdminTaskCreatorPageDTO;
import com.ixnomex.system.domain.dto.EmailAdminTaskPageDTO;
import com.ixnomex.system.domain.vo.EmailTaskInfoVO;
import com.github.yulichang.base.MPJBaseMapper;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

/**
 * <p>
 * 邮件任务信息表 Mapper 接口
 * </p>
 *
 *
 */
@Component
public interface EmailAdminTaskMapper extends MPJBaseMapper<EmailAdminTask> {

    /**
     * 分页获取当前用户的邮件任务信息
     * @param emailAdminTaskPage
     * @param sellerProfileId
     * @param userId
     * @param itemNameList
     * @param status
     * @return
     */
    Page<EmailAdminTaskPageDTO> pageEmailAdminTask(Page<?> emailAdminTaskPage,
                                                       @Param("sellerProfileId") Long sellerProfileId,
                                                       @Param("userId") String userId,
                                                       @Param("itemNameList") List<String> itemNameList,
                                                       @Param("taskStatus") Integer status);

    /**
     * 根据ID获取邮件任务信息
     * @param sellerProfileId
     * @param userId
     * @param taskId
     * @return
     */
    EmailTaskInfoVO getEmailTaskInfo(@Param("sellerProfileId") Long sellerProfileId,
                                     @Param("userId") String userId,
                                     @Param("taskId") Long taskId);

    /**
     * 分页获取邮件任务列表（按状态）
     * @param adminTaskCreatorPage
     * @param sellerProfileId
     * @param userId
     * @param taskId
     * @param status
     * @return
     */
    Page<EmailAdminTaskCreatorPageDTO> pageEmailTaskCreator(Page<?> adminTaskCreatorPage,
                                                            @Param("sellerProfileId") Long sellerProfileId,
                                                            @Param("userId") String userId,
                                                            @Param("taskId") Long taskId,
                                                            @Param("pushStatus") Integer status);

    /**
     * 根据任务ID获取达人邮件推送任务
     * @param sellerProfileId
     * @param userId
     * @param taskId
     */
    List<EmailAdminTaskCreatorPageDTO> pageEmailTaskCreator(@Param("sellerProfileId") Long sellerProfileId,
                                                            @Param("userId") String userId,
                                                            @Param("taskId") Long taskId,
                                                            @Param("pushStatus") Integer status);

    /**
     * 根据邮件地址列表查询历史达人邮件地址，检查重复
     * @param emailAddresses
     * @param sellerProfileId
     * @param promotionPlanId
     * @return
     */
    Set<String> selectEmailAddressFromHistory(@Param("emailAddress") Set<String> emailAddresses, @Param("sellerProfileId") Long sellerProfileId,
                                         @Param("promotionPlanId") Long promotionPlanId);

}
