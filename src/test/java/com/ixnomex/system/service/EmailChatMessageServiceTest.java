/*
 * Tests the inbox service against a local mail server reached over SMTP on port 3025 and IMAP on
 * port 3143. Helpers deliver a real mail from the creator to the seller and read its SEEN flag,
 * while rows in email_chat_message and email_chat_message_creator are seeded so list, detail,
 * unread count, read and unread can be checked against both the database and the server. The
 * conversation counters change at once, but the per-message is_read column and the server flag
 * change later, so the tests poll is_read before looking at the server. The second test checks
 * that read on a mailbox with no account row only changes the conversation.
 */
package com.ixnomex.system.service;

import com.ixnomex.system.domain.EmailChatMessage;
import com.ixnomex.system.domain.ro.EmailChatMessageRO;
import com.ixnomex.system.domain.vo.EmailChatMessageVO;
import com.sun.mail.imap.IMAPFolder;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.search.SubjectTerm;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/**
 * Email inbox — list, detail, unread count, read and unread on the IMAP server (GreenMail).
 */
@SpringBootTest
class EmailChatMessageServiceTest {

    /**
     * SELLER is both the seeded account address and the IMAP login, so the service and the helpers
     * open the same mailbox.
     */
    private static final String SELLER = "seller@ixnomex.test";
    private static final String CREATOR = "creator@ixnomex.test";
    private static final long PROFILE = 300801L;

    @Autowired
    private IEmailChatMessageService service;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Only SMTP host and port are set here; IMAP host, port and credentials are passed at connect
     * time in withInbox.
     */
    private static Session mailSession() {
        Properties props = new Properties();
        props.put("mail.smtp.host", "127.0.0.1");
        props.put("mail.smtp.port", "3025");
        return Session.getInstance(props);
    }

    /** Sends a mail from the creator to the seller over SMTP and returns its IMAP UID in the seller's inbox. */
    private static long deliver(String subject) throws Exception {
        MimeMessage mail = new MimeMessage(mailSession());
        mail.setFrom(new InternetAddress(CREATOR));
        mail.setRecipient(Message.RecipientType.TO, new InternetAddress(SELLER));
        mail.setSubject(subject);
        mail.setText("em3 sample request");
        Transport.send(mail);
        // Delivery may lag behind Transport.send, so the search is retried up to 50 times 100 ms
        // apart (about 5 s). Callers make the subject unique with System.nanoTime, so the first
        // hit is this mail.
        return withInbox(inbox -> {
            for (int i = 0; i < 50; i++) {
                Message[] found = inbox.search(new SubjectTerm(subject));
                if (found.length > 0) {
                    return inbox.getUID(found[0]);
                }
                Thread.sleep(100);
            }
            throw new AssertionError("mail not delivered: " + subject);
        });
    }

    /**
     * The inbox is opened read-only, so checking the flag does not itself mark the message seen.
     */
    private static boolean seen(long uid) throws Exception {
        return withInbox(inbox -> inbox.getMessageByUID(uid).isSet(Flags.Flag.SEEN));
    }

    /**
     * Unlike java.util.function types, apply may throw checked exceptions, which lets IMAP calls
     * go straight into withInbox.
     */
    private interface InboxCall<T> {
        T apply(IMAPFolder inbox) throws Exception;
    }

    /**
     * Opens a fresh store and folder for each call, then closes the folder without expunging and
     * the store in finally blocks, even when the call throws.
     */
    private static <T> T withInbox(InboxCall<T> call) throws Exception {
        Store store = mailSession().getStore("imap");
        store.connect("127.0.0.1", 3143, SELLER, "seller-secret");
        try {
            IMAPFolder inbox = (IMAPFolder) store.getFolder("INBOX");
            inbox.open(Folder.READ_ONLY);
            try {
                return call.apply(inbox);
            } finally {
                inbox.close(false);
            }
        } finally {
            store.close();
        }
    }

    /**
     * Polls up to 100 times 100 ms apart (about 10 s), then asserts once more, so a timeout fails
     * the test instead of passing silently.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertThat(condition.getAsBoolean()).isTrue();
    }

    private Integer isRead(long messageId) {
        return jdbc.queryForObject("SELECT is_read FROM email_chat_message WHERE id = ?", Integer.class, messageId);
    }

    @Test
    void listDetailUnreadCountAndReadStateOnTheImapServer() throws Exception {
        // The account points IMAP at the local server with no encryption and the same password
        // withInbox uses, so the service can change flags on the delivered mail.
        jdbc.update("INSERT INTO email_account_info (id, email_name, email_address, authorization_password, imap_server, "
                + "imap_encryption_protocol, imap_port, type, user_auth_status, email_status, seller_profile_id, create_by) "
                + "VALUES (3008001, 'em3_seller', ?, 'seller-secret', '127.0.0.1', 'NONE', 3143, 0, 1, 1, ?, '3021')", SELLER, PROFILE);
        long uid = deliver("em3_subject_" + System.nanoTime());
        assertThat(seen(uid)).isFalse();
        // Message 3008001 is unread (type 2) and carries the delivered UID. Message 3008002 is
        // read (type 1), has no UID, and is one hour older, which fixes the detail order below.
        jdbc.update("INSERT INTO email_chat_message (id, uid, send_email, creator_email, message_type, is_read, subject, send_time) "
                + "VALUES (3008001, ?, ?, ?, 2, 0, 'em3_hi', NOW()), (3008002, NULL, ?, ?, 1, 1, 'em3_offer', NOW() - INTERVAL 1 HOUR)",
                uid, SELLER, CREATOR, SELLER, CREATOR);
        // The creator's uid links the handle to an avatar in t_tiktok_author_parse, which the list
        // returns as creatorHead.
        jdbc.update("INSERT INTO tt_creator_data (tts_creator_id, creator_handle, creator_uid) VALUES (3008001, 'em3_handle', '3008001')");
        jdbc.update("INSERT INTO t_tiktok_author_parse (creator_uid, author_icon) VALUES ('3008001', 'http://em3.test/icon.png')");
        jdbc.update("INSERT INTO email_chat_message_creator (id, tts_creator_id, creator_handle, send_email, creator_email, subject, "
                + "chat_msg_status, red_num, msg_time) VALUES ('3008001', 3008001, 'em3_handle', ?, ?, 'em3_hi', 1, 1, NOW())", SELLER, CREATOR);

        // The filter uses the partial handle "em3_hand" together with the profile, creator and
        // type 1, and still finds the em3_handle conversation.
        EmailChatMessageRO ro = new EmailChatMessageRO();
        ro.setSellerProfileId(PROFILE);
        ro.setCreateBy("3021");
        ro.setCreatorHandle("em3_hand");
        ro.setType(1);
        assertThat(service.list(ro)).extracting(EmailChatMessageVO::getId, EmailChatMessageVO::getCreatorHead, EmailChatMessageVO::getRedNum)
                .containsExactly(tuple("3008001", "http://em3.test/icon.png", 1));
        assertThat(service.unreadNum(ro)).isEqualTo(1);
        // Detail lists the conversation oldest first: em3_offer, sent an hour ago, before em3_hi.
        assertThat(service.detail(CREATOR, SELLER)).extracting(EmailChatMessage::getSubject).containsExactly("em3_offer", "em3_hi");

        // Read sets the conversation to status 2 with red_num 0 at once; is_read and the server's
        // SEEN flag follow later, hence the await.
        service.read("3008001", CREATOR, SELLER);
        assertThat(jdbc.queryForMap("SELECT chat_msg_status, red_num FROM email_chat_message_creator WHERE id = '3008001'"))
                .containsEntry("chat_msg_status", 2).containsEntry("red_num", 0);
        await(() -> Integer.valueOf(1).equals(isRead(3008001L)));
        assertThat(seen(uid)).isTrue();
        assertThat(service.unreadNum(ro)).isZero();

        // Unread restores red_num to 1 and, after polling, clears both is_read and the SEEN flag.
        service.unread("3008001", CREATOR, SELLER);
        assertThat(jdbc.queryForObject("SELECT red_num FROM email_chat_message_creator WHERE id = '3008001'", Integer.class)).isEqualTo(1);
        await(() -> Integer.valueOf(0).equals(isRead(3008001L)));
        assertThat(seen(uid)).isFalse();
    }

    @Test
    void readOfAMailboxWithoutAuthorizedAccountOnlyChangesTheConversation() throws Exception {
        jdbc.update("INSERT INTO email_chat_message_creator (id, creator_handle, send_email, creator_email, chat_msg_status, red_num) "
                + "VALUES ('3008011', 'em3_other', 'em3_gone@em3.test', 'em3_c1@em3.test', 1, 2)");
        jdbc.update("INSERT INTO email_chat_message (id, uid, send_email, creator_email, message_type, is_read) "
                + "VALUES (3008011, 1, 'em3_gone@em3.test', 'em3_c1@em3.test', 2, 0)");
        service.read("3008011", "em3_c1@em3.test", "em3_gone@em3.test");
        assertThat(jdbc.queryForObject("SELECT red_num FROM email_chat_message_creator WHERE id = '3008011'", Integer.class)).isZero();
        // The 500 ms pause gives any delayed update time to land before the test checks that
        // is_read stayed 0.
        Thread.sleep(500);
        assertThat(isRead(3008011L)).isZero();
    }
}
