/*
 * Keeps one open IMAP Store for each mailbox, keyed by email address, so that mail operations
 * reuse a connection. getStore and reconnect both take that address's lock object from locks
 * before touching stores. As a result, two threads never connect the same account at once, while
 * different accounts proceed in parallel. connect builds a new JavaMail Session from the account's
 * server, port and encryption setting each time it runs. closeAll runs at shutdown and closes
 * every cached store.
 */
package com.ixnomex.common.config;

import com.ixnomex.common.dto.EmailAccountDTO;

import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.PreDestroy;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Store;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 按邮箱账号（以邮箱地址为键）保存 IMAP 连接 {@link Store}，供收件箱操作复用。
 * <p>
 * {@link #getStore} 在第一次使用或连接已断开时按账号信息建立连接；{@link #reconnect} 关闭旧连接并重新连接，
 * 用于操作出错后的重试。IMAP 服务器、端口和加密协议取自账号信息：加密协议为 SSL（含 "SSL/TLS"）时走 imaps
 * 直连加密，为 TLS 或 STARTTLS 时走 imap 并强制 STARTTLS，其他值（含空）走明文 imap；端口为空时用协议默认端口。
 * 登录用邮箱地址和授权密码（授权码）。应用关闭时关闭所有连接。
 */
@Component
public class EmailStoreManager {

    private static final Logger log = LoggerFactory.getLogger(EmailStoreManager.class);

    /** 连接、读、写超时（毫秒） */
    private static final String TIMEOUT_MILLIS = "30000";

    /**
     * Maps each address to its Store; entries are only written while that address's lock is held.
     */
    private final Map<String, Store> stores = new ConcurrentHashMap<>();

    /**
     * One monitor object per address, created on first use and never removed, so the lock for an
     * address stays the same object for the life of the bean.
     */
    private final Map<String, Object> locks = new ConcurrentHashMap<>();

    /**
     * 取该账号的 IMAP 连接，没有或已断开时新建并连接。
     *
     * @param account 邮箱账号信息
     * @return 已连接的 Store
     * @throws MessagingException 连接或登录失败
     */
    public Store getStore(EmailAccountDTO account) throws MessagingException {
        String key = keyOf(account);
        synchronized (lockOf(key)) {
            Store store = stores.get(key);
            // isConnected lets a store whose session the server dropped be replaced instead of
            // handed out.
            if (store != null && store.isConnected()) {
                return store;
            }
            // The stale entry is removed before closing, so a failed connect below leaves no dead
            // store cached; connect's exception then reaches the caller.
            if (store != null) {
                stores.remove(key);
                closeQuietly(key, store);
            }
            Store connected = connect(account);
            stores.put(key, connected);
            return connected;
        }
    }

    /**
     * 关闭该账号现有的连接并重新连接。重新连接失败时只记录日志，不保留连接，下次 {@link #getStore} 会再尝试。
     *
     * @param account 邮箱账号信息
     */
    public void reconnect(EmailAccountDTO account) {
        String key = keyOf(account);
        synchronized (lockOf(key)) {
            // Removing first means a failed reconnect leaves no entry, and the next getStore tries
            // a fresh connect.
            Store old = stores.remove(key);
            if (old != null) {
                closeQuietly(key, old);
            }
            try {
                stores.put(key, connect(account));
            } catch (MessagingException | RuntimeException e) {
                log.warn("IMAP reconnect failed for {}: {}", key, e.getMessage());
            }
        }
    }

    /**
     * 应用关闭时关闭所有连接。
     */
    @PreDestroy
    public void closeAll() {
        // Runs without the per-address locks; closeQuietly swallows failures, so one bad store
        // does not stop the others from closing.
        stores.forEach(this::closeQuietly);
        stores.clear();
    }

    private Store connect(EmailAccountDTO account) throws MessagingException {
        if (account.getImapServer() == null || account.getImapServer().trim().isEmpty()) {
            throw new MessagingException("IMAP server is not set for " + account.getEmailAddress());
        }
        String host = account.getImapServer().trim();
        // -1 tells Store.connect to use the protocol's default port, 143 for imap and 993 for
        // imaps.
        int port = account.getImapPort() == null ? -1 : account.getImapPort();
        String encryption = account.getImapEncryptionProtocol() == null
                ? "" : account.getImapEncryptionProtocol().trim().toUpperCase();
        // The prefix match accepts both "SSL" and "SSL/TLS", and trim plus upper-casing ignore
        // case and blanks. So "ssl/tls" gives imaps, while "starttls" gives imap with STARTTLS
        // required.
        boolean ssl = encryption.startsWith("SSL");
        boolean startTls = !ssl && (encryption.equals("TLS") || encryption.equals("STARTTLS"));
        String protocol = ssl ? "imaps" : "imap";

        Properties props = new Properties();
        props.put("mail.store.protocol", protocol);
        // JavaMail reads settings under the chosen protocol's prefix, so host, port and timeouts
        // must go under mail.imaps.* for SSL and under mail.imap.* otherwise.
        props.put("mail." + protocol + ".host", host);
        if (port > 0) {
            props.put("mail." + protocol + ".port", String.valueOf(port));
        }
        props.put("mail." + protocol + ".connectiontimeout", TIMEOUT_MILLIS);
        props.put("mail." + protocol + ".timeout", TIMEOUT_MILLIS);
        props.put("mail." + protocol + ".writetimeout", TIMEOUT_MILLIS);
        if (ssl) {
            props.put("mail.imaps.ssl.enable", "true");
        }
        if (startTls) {
            props.put("mail.imap.starttls.enable", "true");
            // required makes the connection fail, rather than continue unencrypted, when the
            // server does not offer STARTTLS.
            props.put("mail.imap.starttls.required", "true");
        }

        // getInstance creates a new session on every call, so accounts never share settings.
        Session session = Session.getInstance(props);
        Store store = session.getStore(protocol);
        // Logs in with the email address as the user name and the authorization password; a
        // rejected login raises a MessagingException.
        store.connect(host, port, account.getEmailAddress(), account.getAuthorizationPassword());
        return store;
    }

    private String keyOf(EmailAccountDTO account) {
        // The address is both the map key and the lock key, so without it nothing can proceed and
        // IllegalArgumentException is thrown before any lock is taken.
        if (account == null || account.getEmailAddress() == null) {
            throw new IllegalArgumentException("email account address is required");
        }
        return account.getEmailAddress();
    }

    /**
     * computeIfAbsent is atomic on ConcurrentHashMap, so every caller for one address synchronizes
     * on the same object.
     */
    private Object lockOf(String key) {
        return locks.computeIfAbsent(key, k -> new Object());
    }

    private void closeQuietly(String key, Store store) {
        try {
            store.close();
        } catch (MessagingException | RuntimeException e) {
            log.debug("Closing IMAP store of {} failed: {}", key, e.getMessage());
        }
    }
}
