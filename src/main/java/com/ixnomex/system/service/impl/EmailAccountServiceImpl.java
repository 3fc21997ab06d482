/*
 * Manages the logged-in user's mail accounts. It checks and enforces a per-user cap on official
 * accounts and binds custom or official addresses, refusing any address another user has already
 * authorized. It also updates accounts together with their daily sending quota and passes
 * connection tests to an external mail service. Each operation takes the login id from Sa-Token
 * and, for most, the seller profile id from SellerProfileUtil, and puts both on the record before
 * calling the mapper, so queries stay limited to the caller. Quota rows are keyed by email
 * address; results are wrapped in R, and rule violations are thrown as CustomRuntimeException with
 * code 400.
 */
package com.ixnomex.system.service.impl;

import cn.dev33.satoken.session.SaSession;
import cn.dev33.satoken.stp.StpUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;
import cn.hutool.http.HttpUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.ixnomex.common.core.domain.R;
import com.ixnomex.common.core.domain.entity.SysConfig;
import com.ixnomex.common.exception.base.CustomRuntimeException;
import com.ixnomex.common.utils.SellerProfileUtil;
import com.ixnomex.system.domain.EmailProvider;
import com.ixnomex.system.domain.ro.EmailAccountConnectRO;
import com.ixnomex.system.domain.ro.EmailAccountRO;
import com.ixnomex.system.domain.vo.EmailAccountInfoDailyQuotaVO;
import com.ixnomex.system.domain.vo.EmailAccountInfoOfficialVO;
import com.ixnomex.system.domain.vo.EmailAccountInfoVO;
import com.ixnomex.system.mapper.EmailAccountInfoDailyQuotaMapper;
import com.ixnomex.system.mapper.EmailAccountMapper;
import com.ixnomex.system.mapper.EmailProviderMapper;
import com.ixnomex.system.service.IEmailAccountService;
import com.ixnomex.system.service.ISysConfigService;
import com.google.gson.Gson;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 邮箱账号表 服务实现类
 * </p>
 *
 */
@Service
public class EmailAccountServiceImpl implements IEmailAccountService {
    protected final Logger log = LoggerFactory.getLogger(getClass());

    @Autowired
    private EmailAccountMapper mailAccountMapper;
    @Autowired
    private EmailProviderMapper emailProviderMapper;
    @Autowired
    private ISysConfigService sysConfigService;
    @Autowired
    private EmailAccountInfoDailyQuotaMapper emailDailyQuotaMapper;
    /**
     * Base URL of the external mail service; testEmailConnect appends "/testConnect" to it.
     */
    @Value("${email.server.host}")
    private String emailServerHost;

    /**
     * Counts the caller's accounts with type 1 and user auth status 1, the same values
     * addEmailAccountOfficial writes, so only official bindings count toward the cap. It throws
     * 400 when no provider is flagged official, even though the provider itself is not used
     * further here.
     */
    @Override
    public R canAddOfficialInfo() {
        // 当前用户
        String userId = StpUtil.getLoginIdAsString();
        Integer count = mailAccountMapper.selectCount(Wrappers.<EmailAccountInfoVO>lambdaQuery().eq(EmailAccountInfoVO::getCreateBy, userId).eq(EmailAccountInfoVO::getType, 1).eq(EmailAccountInfoVO::getUserAuthStatus, 1));
        EmailProvider emailProvider = emailProviderMapper.selectOne(Wrappers.<EmailProvider>lambdaQuery().eq(EmailProvider::getIsOfficial, 1));
        if (emailProvider == null) {
            throw new CustomRuntimeException(400, "官方邮箱未配置");
        }
        SysConfig sysConfig = sysConfigService.selectConfigByKey("official.email.num");
        // The cap comes from config key official.email.num. With a limit of 3 and count 2, 3 > 3
        // is false, so the result is true; with count 3, 4 > 3, so the result is false.
        if (count + 1 > Integer.valueOf(sysConfig.getConfigValue())) {
            return R.ok(false);
        }
        return R.ok(true);
    }

    /**
     * getAuthEmailByAddress returns the creator of an existing binding for the address. A blank
     * result means the address is free; otherwise the message tells apart a repeat binding by the
     * caller from a binding held by another user. The quota row is upserted before the account
     * insert, using the daily volume from the request.
     */
    @Override
    public R addEmailAccount(EmailAccountInfoVO mailAccountInfo) {
        // 当前用户
        String userId = StpUtil.getLoginIdAsString();
        String createBy = mailAccountMapper.getAuthEmailByAddress(mailAccountInfo.getEmailAddress());
        if (StringUtils.isNotBlank(createBy)) {
            if (StringUtils.equals(createBy, userId)) {
                throw new CustomRuntimeException(400, "邮箱: " + mailAccountInfo.getEmailAddress() + ", 已绑定成功,请勿重复绑定!");
            } else {
                throw new CustomRuntimeException(400, "邮箱: " + mailAccountInfo.getEmailAddress() + ", 已被其他用户授权使用!");
            }
        }
        mailAccountInfo.setSellerProfileId(SellerProfileUtil.getId());
        mailAccountInfo.setCreateBy(userId);
        mailAccountInfo.setUpdateBy(userId);

        // 配额插入
        emailDailyQuotaMapper.upsertEmailQuota(mailAccountInfo.getEmailAddress(), mailAccountInfo.getDailyMaxSendVolume());
        return R.ok(mailAccountMapper.insertEmailAccount(mailAccountInfo));
    }

    /**
     * Runs the same checks as canAddOfficialInfo, but throws instead of returning false. The order
     * is: official provider present, then cap, then address binding. A second caller at the cap is
     * refused before the binding lookup runs.
     */
    @Override
    public R addEmailAccountOfficial(EmailAccountInfoOfficialVO mailAccountInfo) {
        // 当前用户
        String userId = StpUtil.getLoginIdAsString();
        EmailProvider emailProvider = emailProviderMapper.selectOne(Wrappers.<EmailProvider>lambdaQuery().eq(EmailProvider::getIsOfficial, 1));
        if (emailProvider == null) {
            throw new CustomRuntimeException(400, "官方邮箱未配置");
        }
        SysConfig sysConfig = sysConfigService.selectConfigByKey("official.email.num");
        Integer count = mailAccountMapper.selectCount(Wrappers.<EmailAccountInfoVO>lambdaQuery().eq(EmailAccountInfoVO::getCreateBy, userId).eq(EmailAccountInfoVO::getType, 1).eq(EmailAccountInfoVO::getUserAuthStatus, 1));
        if (count + 1 > Integer.valueOf(sysConfig.getConfigValue())) {
            throw new CustomRuntimeException(400, "官方邮箱数量超过上限");
        }
        String createBy = mailAccountMapper.getAuthEmailByAddress(mailAccountInfo.getEmailAddress());
        if (StringUtils.isNotBlank(createBy)) {
            if (StringUtils.equals(createBy, userId)) {
                throw new CustomRuntimeException(400, "邮箱: " + mailAccountInfo.getEmailAddress() + ", 已绑定成功,请勿重复绑定!");
            } else {
                throw new CustomRuntimeException(400, "邮箱: " + mailAccountInfo.getEmailAddress() + ", 已被其他用户授权使用!");
            }
        }

        // Only name, address and daily volume come from the request. The SMTP server is taken from
        // the official provider, and status, auth status and type are fixed at 1, so the new row
        // counts toward the official cap.
        EmailAccountInfoVO emailAccountInfoVO = new EmailAccountInfoVO();
        emailAccountInfoVO.setSellerProfileId(SellerProfileUtil.getId());
        emailAccountInfoVO.setCreateBy(userId);
        emailAccountInfoVO.setUpdateBy(userId);
        emailAccountInfoVO.setEmailName(mailAccountInfo.getEmailName());
        emailAccountInfoVO.setEmailAddress(mailAccountInfo.getEmailAddress());
        // The account row keeps the requested daily volume, while the quota row below is seeded
        // from config key official.daily.send.volume.
        emailAccountInfoVO.setDailyMaxSendVolume(mailAccountInfo.getDailyMaxSendVolume());
        emailAccountInfoVO.setSmtpServer(emailProvider.getSmtpServer());
        emailAccountInfoVO.setUserAuthStatus(1);
        emailAccountInfoVO.setEmailStatus(1);
        emailAccountInfoVO.setType(1);
        // 配额插入
        emailDailyQuotaMapper.upsertEmailQuota(emailAccountInfoVO.getEmailAddress(), Integer.valueOf(sysConfigService.selectConfigByKey("official.daily.send.volume").getConfigValue()));
        return R.ok(mailAccountMapper.insert(emailAccountInfoVO));
    }

    /**
     * Loads only status and address of the account with the given id, limited to the caller's
     * profile and user id; a miss gives 400. The quota update matches on the address already
     * stored, not on the address in the request.
     */
    @Override
    public R updateEmailAccount(EmailAccountInfoVO mailAccountInfo) {
        // 当前用户
        String userId = StpUtil.getLoginIdAsString();
        mailAccountInfo.setSellerProfileId(SellerProfileUtil.getId());
        mailAccountInfo.setCreateBy(userId);
        mailAccountInfo.setUpdateBy(userId);
        EmailAccountInfoVO emailAccount = mailAccountMapper.selectOne(new LambdaQueryWrapper<EmailAccountInfoVO>().select(EmailAccountInfoVO::getEmailStatus, EmailAccountInfoVO::getEmailAddress)
                .eq(EmailAccountInfoVO::getSellerProfileId, mailAccountInfo.getSellerProfileId()).eq(EmailAccountInfoVO::getCreateBy, userId).eq(EmailAccountInfoVO::getId, mailAccountInfo.getId()));
        if (emailAccount == null) {
            throw new CustomRuntimeException(400, "邮箱账号不存在");
        }
        // Status 1 goes straight to updateMailAccountNormalStatus. Any other status first makes
        // sure no other user holds an authorized row for the requested address, then calls
        // updateMailAccountUnavailableStatus.
        if (emailAccount.getEmailStatus().intValue() == 1) {
            // 更新发送配额
            emailDailyQuotaMapper.update(null, new LambdaUpdateWrapper<EmailAccountInfoDailyQuotaVO>().set(EmailAccountInfoDailyQuotaVO::getDailyMaxSendVolume, mailAccountInfo.getDailyMaxSendVolume()).eq(EmailAccountInfoDailyQuotaVO::getEmailAddress, emailAccount.getEmailAddress()));
            return R.ok(mailAccountMapper.updateMailAccountNormalStatus(mailAccountInfo));
        } else {
            Integer emailCount = mailAccountMapper
                    .selectCount(new LambdaQueryWrapper<EmailAccountInfoVO>().eq(EmailAccountInfoVO::getUserAuthStatus, 1).eq(EmailAccountInfoVO::getEmailAddress, mailAccountInfo.getEmailAddress())
                            .ne(EmailAccountInfoVO::getCreateBy, userId));
            if (emailCount > 0) {
                throw new CustomRuntimeException(400, "邮箱: " + mailAccountInfo.getEmailAddress() + ", 已被其他用户授权使用!");
            }
            // 更新发送配额
            emailDailyQuotaMapper.update(null, new LambdaUpdateWrapper<EmailAccountInfoDailyQuotaVO>().set(EmailAccountInfoDailyQuotaVO::getDailyMaxSendVolume, mailAccountInfo.getDailyMaxSendVolume()).eq(EmailAccountInfoDailyQuotaVO::getEmailAddress, emailAccount.getEmailAddress()));
            return R.ok(mailAccountMapper.updateMailAccountUnavailableStatus(mailAccountInfo));
        }
    }

    /**
     * Task info is looked up by email id, limited to the caller's seller profile and login id.
     */
    @Override
    public R getEmailTaskInfo(Long emailId) {
        return R.ok(mailAccountMapper.getEmailTaskInfo(SellerProfileUtil.getId(), StpUtil.getLoginIdAsString(), emailId));
    }

    /**
     * Stamps the caller's profile and user ids on the request so the mapper's cancel matches only
     * the caller's own account.
     */
    @Override
    public R cancelAuthorizationEmailAccount(EmailAccountRO emailAccount) {
        // 当前用户
        String userId = StpUtil.getLoginIdAsString();
        emailAccount.setSellerProfileId(SellerProfileUtil.getId());
        emailAccount.setCreateBy(userId);
        emailAccount.setUpdateBy(userId);
        return R.ok(mailAccountMapper.cancelAuthorizationMailAccount(emailAccount));
    }

    /**
     * current and pageSize go into a MyBatis-Plus Page. emailCondition is passed to the mapper
     * together with the caller's profile and user id.
     */
    @Override
    public R getPageByEmailNameOrAddress(Integer current, Integer pageSize, String emailCondition) {
        SaSession session = StpUtil.getSession();
        session.getId();
        return R.ok(mailAccountMapper.pageEmailAccount(new Page(current, pageSize), SellerProfileUtil.getId(), StpUtil.getLoginIdAsString(), emailCondition));
    }

    /**
     * Serializes the request with Gson and POSTs it as JSON. The raw response body is returned
     * inside R.ok, since no status code is checked. Any exception, such as an unreachable host, is
     * logged and returned as R.fail with its message.
     */
    @Override
    public R testEmailConnect(EmailAccountConnectRO accountConnect) {

        try {
            // 目标地址
            String url = StringUtils.join(new String[]{emailServerHost, "/testConnect"});
            // 使用 GSON 将对象转换为 JSON 字符串
            Gson gson = new Gson();
            String requestBody = gson.toJson(accountConnect);
            // 发送 POST 请求
            HttpRequest request = HttpUtil.createPost(url).header("Content-Type", "application/json").body(requestBody);
            HttpResponse response = request.execute();
            String resultBody = response.body();
            // 打印返回结果
            log.info("Response from {}: {}", new Object[]{url, resultBody});
            return R.ok(resultBody);
        } catch (Exception e) {
            // With two placeholders and a trailing exception, SLF4J fills the placeholders from
            // host and message and logs the exception's stack trace.
            log.error("Error while connecting to {}: {}", emailServerHost, e.getMessage(), e);
            return R.fail("连接失败: " + e.getMessage());
        }
    }
}
