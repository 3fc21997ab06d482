package com.ixnomex.system.mapper;

import com.ixnomex.system.domain.vo.EmailAccountInfoDailyQuotaVO;
import com.github.yulichang.base.MPJBaseMapper;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

/**
 * <p>
 * 邮件每日配额计算结果表 Mapper 接口
 * </p>
 *
 *
 */
@Component
public interface EmailAccountInfoDailyQuotaMapper extends MPJBaseMapper<EmailAccountInfoDailyQuotaVO> {


    /**
     * 插入或更新邮件配额
     *
     * @param emailAddress              邮箱地址
     * @param dailyMaxSendVolume        每日最大发送量
     */
    void upsertEmailQuota(@Param("emailAddress") String emailAddress,
                          @Param("dailyMaxSendVolume") int dailyMaxSendVolume);
}
