/*
 * Exercises IEmailAccountService against the database, using JdbcTemplate to seed and read rows,
 * and against local mail servers: SMTP on 3025 and IMAP on 3143. Service calls run inside SignIn
 * for a user id at seller profile 300601. The tests cover adding, paging, updating, task info and
 * cancelling an account, the rule that an address can be bound once, the limit on official
 * accounts read from sys_config, and the connection test. Each test uses its own addresses so
 * tests cannot collide.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.ixnomex.SignIn;
import com.ixnomex.common.core.domain.R;
import com.ixnomex.common.exception.base.CustomRuntimeException;
import com.ixnomex.system.domain.dto.EmailAccountTaskInfoDTO;
import com.ixnomex.system.domain.ro.EmailAccountConnectRO;
import com.ixnomex.system.domain.ro.EmailAccountRO;
import com.ixnomex.system.domain.vo.EmailAccountInfoOfficialVO;
import com.ixnomex.system.domain.vo.EmailAccountInfoVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Email accounts — add, add official, update, cancel authorization, page, task info, test connection.
 */
@SpringBootTest
class EmailAccountServiceTest {

    private static final long PROFILE = 300601L;

    @Autowired
    private IEmailAccountService service;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Every account points at the local mail servers with the same password. Only name, address
     * and daily send limit vary.
     */
    private static EmailAccountInfoVO account(String name, String address, int dailyMax) {
        EmailAccountInfoVO vo = new EmailAccountInfoVO();
        vo.setEmailName(name);
        vo.setEmailAddress(address);
        vo.setSmtpServer("127.0.0.1");
        vo.setSmtpPort(3025);
        vo.setImapServer("127.0.0.1");
        vo.setImapPort(3143);
        vo.setAuthorizationPassword("em3_pw");
        vo.setDailyMaxSendVolume(dailyMax);
        return vo;
    }

    private Long idOf(String address) {
        // MAX(id) returns a single value even when several rows hold the address, and picks the
        // newest.
        return jdbc.queryForObject("SELECT MAX(id) FROM email_account_info WHERE email_address = ?", Long.class, address);
    }

    @Test
    void addPageUpdateTaskInfoAndCancel() {
        SignIn user = SignIn.user(3001L, "em3_alice").sellerProfile(PROFILE);
        String address = "em3_acc1@em3.test";
        assertThat(user.call(() -> service.addEmailAccount(account("em3_first", address, 50))).getData()).isEqualTo(1);
        Long id = idOf(address);

        // The keyword matches on the address. An account added this way is type 0 with auth status
        // 1, and the page leaves the password out.
        Page<EmailAccountInfoVO> page = (Page<EmailAccountInfoVO>) user.call(
                () -> service.getPageByEmailNameOrAddress(1, 10, "em3_acc1")).getData();
        assertThat(page.getRecords()).singleElement().satisfies(a -> {
            assertThat(a.getEmailName()).isEqualTo("em3_first");
            assertThat(a.getType()).isZero();
            assertThat(a.getUserAuthStatus()).isEqualTo(1);
            assertThat(a.getAuthorizationPassword()).isNull();
        });

        // The daily limit changes from 50 to 80. The new value is checked in the separate daily
        // quota table, keyed by address.
        EmailAccountInfoVO change = account("em3_renamed", address, 80);
        change.setId(id);
        assertThat(user.call(() -> service.updateEmailAccount(change)).getData()).isEqualTo(1);
        assertThat(jdbc.queryForObject("SELECT email_name FROM email_account_info WHERE id = ?", String.class, id))
                .isEqualTo("em3_renamed");
        assertThat(jdbc.queryForObject("SELECT daily_max_send_volume FROM email_account_info_daily_quota WHERE email_address = ?",
                Integer.class, address)).isEqualTo(80);

        // The task lists this account id in brackets and has status 1. The message, sent from the
        // address, is unread. getEmailTaskInfo reports the task name, one unfinished task and one
        // unread email.
        jdbc.update("INSERT INTO email_admin_task (id, seller_profile_id, task_name, email_account_id, task_status, create_by) "
                + "VALUES (?, ?, 'em3_open_task', ?, 1, '3001')", 3006001L, PROFILE, "[" + id + "]");
        jdbc.update("INSERT INTO email_chat_message (id, send_email, creator_email, message_type, is_read) "
                + "VALUES (3006001, ?, 'em3_c1@em3.test', 2, 0)", address);
        EmailAccountTaskInfoDTO info = (EmailAccountTaskInfoDTO) user.call(() -> service.getEmailTaskInfo(id)).getData();
        assertThat(info.getUnfinishedTaskNames()).isEqualTo("em3_open_task");
        assertThat(info.getUncompletedTaskCount()).isEqualTo(1);
        assertThat(info.getUnreadEmailCount()).isEqualTo(1);

        EmailAccountRO cancel = new EmailAccountRO();
        cancel.setEmailAddress(address);
        // Cancelling by address sets the auth status to 0 while leaving the row in place.
        assertThat(user.call(() -> service.cancelAuthorizationEmailAccount(cancel)).getData()).isEqualTo(1);
        assertThat(jdbc.queryForObject("SELECT user_auth_status FROM email_account_info WHERE id = ?", Integer.class, id)).isZero();
    }

    @Test
    void addressBoundOnceAndUnknownAccountRejected() {
        SignIn alice = SignIn.user(3001L, "em3_alice").sellerProfile(PROFILE);
        SignIn bob = SignIn.user(3002L, "em3_bob").sellerProfile(PROFILE);
        String address = "em3_acc2@em3.test";
        alice.call(() -> service.addEmailAccount(account("em3_second", address, 10)));
        // The same user binding the address again and a second user at the same profile binding it
        // are refused with different messages.
        assertThatThrownBy(() -> alice.call(() -> service.addEmailAccount(account("em3_again", address, 10))))
                .isInstanceOf(CustomRuntimeException.class).hasMessageContaining("已绑定成功");
        assertThatThrownBy(() -> bob.call(() -> service.addEmailAccount(account("em3_bob", address, 10))))
                .isInstanceOf(CustomRuntimeException.class).hasMessageContaining("已被其他用户授权使用");

        EmailAccountInfoVO unknown = account("em3_none", address, 10);
        unknown.setId(3009999L);
        // An id with no row is refused with this exact message before any other check.
        assertThatThrownBy(() -> alice.call(() -> service.updateEmailAccount(unknown)))
                .isInstanceOf(CustomRuntimeException.class).hasMessage("邮箱账号不存在");

        // an account whose status is abnormal is re-authorized by update, unless another user holds the address
        Long id = idOf(address);
        // Both status columns are forced to 0. Updating by the owning user then sets both back to
        // 1.
        jdbc.update("UPDATE email_account_info SET email_status = 0, user_auth_status = 0 WHERE id = ?", id);
        EmailAccountInfoVO again = account("em3_back", address, 10);
        again.setId(id);
        assertThat(alice.call(() -> service.updateEmailAccount(again)).getData()).isEqualTo(1);
        assertThat(jdbc.queryForMap("SELECT email_status, user_auth_status FROM email_account_info WHERE id = ?", id))
                .containsEntry("email_status", 1).containsEntry("user_auth_status", 1);
    }

    @Test
    void officialAccountsUpToTheConfiguredNumber() {
        // The provider and config rows are seeded only when missing, and the limit is read back
        // from the database, so an existing config value decides the loop count.
        if (jdbc.queryForObject("SELECT COUNT(*) FROM email_provider WHERE is_official = 1", Integer.class) == 0) {
            jdbc.update("INSERT INTO email_provider (id, smtp_server, is_official) VALUES (3006001, 'smtp.em3.test', 1)");
        }
        if (jdbc.queryForObject("SELECT COUNT(*) FROM sys_config WHERE config_key = 'official.email.num'", Integer.class) == 0) {
            jdbc.update("INSERT INTO sys_config (config_key, config_value) VALUES ('official.email.num', '1'), "
                    + "('official.daily.send.volume', '200')");
        }
        int allowed = Integer.parseInt(jdbc.queryForObject(
                "SELECT config_value FROM sys_config WHERE config_key = 'official.email.num' LIMIT 1", String.class));
        SignIn carol = SignIn.user(3003L, "em3_carol").sellerProfile(PROFILE);
        // Before each add there is still room. Each official row gets type 1, and create_by is the
        // user id as a string.
        for (int i = 1; i <= allowed; i++) {
            assertThat(carol.call(() -> service.canAddOfficialInfo()).getData()).isEqualTo(true);
            EmailAccountInfoOfficialVO vo = new EmailAccountInfoOfficialVO();
            vo.setEmailName("em3_official" + i);
            vo.setEmailAddress("em3_official" + i + "@em3.test");
            vo.setDailyMaxSendVolume(5);
            assertThat(carol.call(() -> service.addEmailAccountOfficial(vo)).getData()).isEqualTo(1);
            Map<String, Object> row = jdbc.queryForMap("SELECT type, smtp_server, create_by FROM email_account_info "
                    + "WHERE email_address = ?", vo.getEmailAddress());
            assertThat(row).containsEntry("type", 1).containsEntry("create_by", "3003");
        }
        // Once the limit is reached, canAddOfficialInfo turns false and a further add is refused.
        assertThat(carol.call(() -> service.canAddOfficialInfo()).getData()).isEqualTo(false);
        EmailAccountInfoOfficialVO extra = new EmailAccountInfoOfficialVO();
        extra.setEmailName("em3_extra");
        extra.setEmailAddress("em3_extra@em3.test");
        extra.setDailyMaxSendVolume(5);
        assertThatThrownBy(() -> carol.call(() -> service.addEmailAccountOfficial(extra)))
                .isInstanceOf(CustomRuntimeException.class).hasMessage("官方邮箱数量超过上限");
    }

    @Test
    void testConnectLogsInOnTheImapServer() {
        EmailAccountConnectRO ro = new EmailAccountConnectRO();
        ro.setEmailAddress("seller@ixnomex.test");
        ro.setAuthorizationPassword("seller-secret");
        ro.setImapServer("127.0.0.1");
        ro.setImapPort(3143);
        ro.setImapEncryptionProtocol("NONE");
        ro.setSmtpServer("127.0.0.1");
        ro.setSmtpPort(3025);
        // The result is a JSON string in the response data. A wrong password still returns
        // normally, with code 500 inside the string rather than as an exception.
        R ok = service.testEmailConnect(ro);
        assertThat((String) ok.getData()).contains("\"code\": 200");

        ro.setAuthorizationPassword("wrong");
        assertThat((String) service.testEmailConnect(ro).getData()).contains("\"code\": 500");
    }
}
