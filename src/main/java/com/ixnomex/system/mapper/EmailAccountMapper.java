package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.ixnomex.system.domain.dto.EmailAccountTaskInfoDTO;
import com.ixnomex.system.domain.ro.EmailAccountRO;
import com.ixnomex.system.domain.vo.EmailAccountInfoVO;
import com.github.yulichang.base.MPJBaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

/**
 * <p>
 * 邮件账号表 Mapper 接口
 * </p>
 *
 */
@Component
public interface EmailAccountMapper extends MPJBaseMapper<EmailAccountInfoVO> {
    /**
     * 保存邮箱
     *
     * @param mailAccount
     * @return
     */
    int insertEmailAccount(@Param("mailAccount") EmailAccountInfoVO mailAccount);

    /**
     * 获取授权邮箱账号（根据邮箱账号以及使用状态）
     * @param emailAddress
     * @return
     */
    String getAuthEmailByAddress(@Param("emailAddress") String emailAddress);

    /**
     * 更新邮箱状态（正常）
     * @param mailAccount
     * @return
     */
    int updateMailAccountNormalStatus(@Param("mailAccount") EmailAccountInfoVO mailAccount);

    /**
     * 更新邮箱状态（异常）
     * @param mailAccount
     * @return
     */
    int updateMailAccountUnavailableStatus(@Param("mailAccount") EmailAccountInfoVO mailAccount);

    /**
     * 分页查询邮箱列表（支持按邮箱地址和账号来源筛选）
     *
     * @param emailAccountInfoPage
     * @param sellerProfileId
     * @param userId
     * @param emailCondition
     * @return
     */
    Page<EmailAccountInfoVO> pageEmailAccount(Page<?> emailAccountInfoPage,
                                           @Param("sellerProfileId") Long sellerProfileId,
                                           @Param("userId") String userId,
                                           @Param("emailCondition") String emailCondition);

    /**
     * 获取邮件规则列表（添加达人
     */
    EmailAccountTaskInfoDTO getEmailTaskInfo(@Param("sellerProfileId") Long sellerProfileId,
                                    @Param("userId") String userId,
                                    @Param("emailId") Long emailId);

    /**
     * 获取授权邮箱账号授权状态及使用状态
     * @param emailAddress
     * @return
     */
    EmailAccountInfoVO getEmailAccountByParam(@Param("emailAddress") String emailAddress,
                                              @Param("emailStatus") Integer emailStatus,
                                              @Param("userAuthStatus") Integer authStatus);

    /**
     * 取消授权邮箱账号
     * @param emailAddress
     * @return
     */
    int cancelAuthorizationMailAccount(@Param("mailAccount") EmailAccountRO emailAddress);

    /**
     * 获取邮箱今日剩余可发送数量
     * @param emailIdList
     * @return
     */
    Integer getTodayRemainingCount(@Param("emailIdList") List<Long> emailIdList, @Param("userId") String userId);

    /**
     * 获取邮箱总数
     * @param emailIdList
     * @return
     */
    Integer getTotalCount(@Param("emailIdList") List<Long> emailIdList);

}
