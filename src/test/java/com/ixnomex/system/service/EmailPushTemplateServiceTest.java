/*
 * Covers the email template service: uploading an attachment to object storage and downloading it
 * back through its URL, then add, page, update, get and delete for one seller profile. The second
 * test checks that names are unique among live templates and that another user of the same profile
 * cannot delete. Add returns only a count, so rows are found again by name through idOf.
 */
package com.ixnomex.system.service;

import com.ixnomex.SignIn;
import com.ixnomex.common.exception.base.CustomRuntimeException;
import com.ixnomex.common.vo.FileUploadInfoVO;
import com.ixnomex.system.domain.EmailPushTemplate;
import com.ixnomex.system.domain.dto.FileKeyDTO;
import com.ixnomex.system.domain.ro.EmailPushTemplateRO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Email templates — add, get, update, delete, page, upload an attachment to object storage.
 */
@SpringBootTest
class EmailPushTemplateServiceTest {

    /**
     * Shared by both tests; the second test also signs in user 3032 on the same profile.
     */
    private static final SignIn USER = SignIn.user(3031L, "em3_writer").sellerProfile(300901L);

    @Autowired
    private IEmailPushTemplateService service;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * A null fileKey leaves the attachment list unset, as the update and uniqueness cases use.
     */
    private static EmailPushTemplateRO template(String name, String topic, String fileKey) {
        EmailPushTemplateRO ro = new EmailPushTemplateRO();
        ro.setTemplateName(name);
        ro.setTopic(topic);
        ro.setMsgTxt("Hello {name}");
        ro.setRichTxt("<p>Hello</p>");
        if (fileKey != null) {
            FileKeyDTO key = new FileKeyDTO();
            key.setFileKey(fileKey);
            ro.setFileKeyList(Collections.singletonList(key));
        }
        return ro;
    }

    /**
     * MAX picks the newest row when a name was used more than once, as when em3_one is deleted and
     * then added again.
     */
    private Long idOf(String name) {
        return jdbc.queryForObject("SELECT MAX(id) FROM email_push_template WHERE template_name = ?", Long.class, name);
    }

    @Test
    void uploadAttachmentThenAddGetPageUpdateDelete() throws Exception {
        byte[] bytes = "em3 brief".getBytes(StandardCharsets.UTF_8);
        // The upload keeps the original file name, puts the key under "email/" with the original
        // extension, and returns a URL whose bytes the test downloads and compares.
        FileUploadInfoVO file = service.uploadEmailFile(new MockMultipartFile("file", "brief.pdf", "application/pdf", bytes)).getData();
        assertThat(file.getFileName()).isEqualTo("brief.pdf");
        assertThat(file.getFileKey()).startsWith("email/").endsWith(".pdf");
        try (InputStream in = new URL(file.getFileUrl()).openStream()) {
            assertThat(in.readAllBytes()).isEqualTo(bytes);
        }

        assertThat(USER.call(() -> service.addEmailTemplate(template("em3_welcome", "Hi", file.getFileKey()))).getData()).isEqualTo(1);
        Long id = idOf("em3_welcome");
        // The attachment column holds the key list as JSON with only the fileKey field.
        assertThat(jdbc.queryForObject("SELECT attachment FROM email_push_template WHERE id = ?", String.class, id))
                .isEqualTo("[{\"fileKey\":\"" + file.getFileKey() + "\"}]");
        assertThat(USER.call(() -> service.pageEmailTemplate(1, 10, "em3_welc")).getRecords())
                .extracting(EmailPushTemplate::getId).containsExactly(id);

        // The update renames the template and changes its topic; the test then reads both back
        // through get.
        EmailPushTemplateRO change = template("em3_welcome2", "Hello again", null);
        change.setId(id);
        assertThat(USER.call(() -> service.updateEmailTemplate(change)).getData()).isEqualTo(1);
        EmailPushTemplate got = USER.call(() -> service.getEmailTemplateById(id));
        assertThat(got.getTemplateName()).isEqualTo("em3_welcome2");
        assertThat(got.getTopic()).isEqualTo("Hello again");

        // After delete, get returns null and the name search pages nothing.
        assertThat(USER.call(() -> service.deleteEmailTemplate(id)).getData()).isEqualTo(1);
        assertThat(USER.call(() -> service.getEmailTemplateById(id))).isNull();
        assertThat(USER.call(() -> service.pageEmailTemplate(1, 10, "em3_welc")).getRecords()).isEmpty();
    }

    @Test
    void namesAreUniqueAmongLiveTemplatesAndOthersCannotDelete() {
        USER.call(() -> service.addEmailTemplate(template("em3_one", "a", null)));
        USER.call(() -> service.addEmailTemplate(template("em3_two", "b", null)));
        assertThatThrownBy(() -> USER.call(() -> service.addEmailTemplate(template("em3_one", "c", null))))
                .isInstanceOf(CustomRuntimeException.class).hasMessageContaining("已存在");
        // Renaming em3_two to the live name em3_one is refused just like adding it again.
        EmailPushTemplateRO rename = template("em3_one", "b", null);
        rename.setId(idOf("em3_two"));
        assertThatThrownBy(() -> USER.call(() -> service.updateEmailTemplate(rename)))
                .isInstanceOf(CustomRuntimeException.class).hasMessageContaining("已存在");

        Long one = idOf("em3_one");
        // Another user on the same profile gets 0 rows deleted. Once the owner deletes em3_one,
        // the name can be added again.
        assertThat(SignIn.user(3032L, "em3_other").sellerProfile(300901L).call(() -> service.deleteEmailTemplate(one)).getData())
                .isEqualTo(0);
        USER.call(() -> service.deleteEmailTemplate(one));
        assertThat(USER.call(() -> service.addEmailTemplate(template("em3_one", "again", null))).getData()).isEqualTo(1);
    }
}
