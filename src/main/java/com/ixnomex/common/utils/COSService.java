/*
 * A Spring singleton that wraps one Tencent COS client: init builds it after the cos.* values are
 * injected, uploadWithSignature uses it for every upload, and shutdown releases it when the
 * context closes. uploadWithSignature depends on cosClient, which is null until init has run.
 */
package com.ixnomex.common.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Date;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

import com.ixnomex.common.vo.FileUploadInfoVO;
import com.qcloud.cos.COSClient;
import com.qcloud.cos.ClientConfig;
import com.qcloud.cos.auth.BasicCOSCredentials;
import com.qcloud.cos.endpoint.UserSpecifiedEndpointBuilder;
import com.qcloud.cos.http.HttpMethodName;
import com.qcloud.cos.http.HttpProtocol;
import com.qcloud.cos.model.ObjectMetadata;
import com.qcloud.cos.model.PutObjectRequest;
import com.qcloud.cos.region.Region;

/**
 * Uploads files to Tencent COS object storage, with the settings {@code cos.secret-id},
 * {@code cos.secret-key}, {@code cos.region}, {@code cos.bucket}, the optional {@code cos.endpoint}
 * (host:port, or http:// or https:// followed by host:port; empty for the region's COS endpoint) and
 * the optional {@code cos.signature-expire-seconds} (lifetime of signed URLs, 3600 by default).
 */
@Component
public class COSService {

    private static final String HTTP = "http://";

    private static final String HTTPS = "https://";

    @Value("${cos.secret-id}")
    private String secretId;

    @Value("${cos.secret-key}")
    private String secretKey;

    @Value("${cos.region}")
    private String region;

    @Value("${cos.bucket}")
    private String bucket;

    @Value("${cos.endpoint:}")
    private String endpoint;

    @Value("${cos.signature-expire-seconds:3600}")
    private long signatureExpireSeconds;

    /**
     * Created once in init and shared by every upload.
     */
    private COSClient cosClient;

    @PostConstruct
    public void init() {
        ClientConfig clientConfig = new ClientConfig(new Region(region));
        // Without an endpoint, the client keeps the region's default COS domain and protocol.
        if (StringUtils.isNotBlank(endpoint)) {
            String host = endpoint.trim();
            if (host.startsWith(HTTP)) {
                clientConfig.setHttpProtocol(HttpProtocol.http);
                host = host.substring(HTTP.length());
            } else if (host.startsWith(HTTPS)) {
                clientConfig.setHttpProtocol(HttpProtocol.https);
                host = host.substring(HTTPS.length());
            }
            host = StringUtils.removeEnd(host, "/");
            // The same host is given for both endpoints the builder takes, so every request goes
            // to the configured host.
            clientConfig.setEndpointBuilder(new UserSpecifiedEndpointBuilder(host, host));
        }
        // Credentials and config are fixed here, and init runs once per bean, so changed cos.*
        // values take effect only when the bean is created again.
        cosClient = new COSClient(new BasicCOSCredentials(secretId, secretKey), clientConfig);
    }

    @PreDestroy
    public void shutdown() {
        // cosClient is null if init never completed, and then there is nothing to release.
        if (cosClient != null) {
            cosClient.shutdown();
        }
    }

    /**
     * Stores the file under the key {@code path + fileName} (without a leading "/", e.g. "/email/" and
     * "a1b2.pdf" give "email/a1b2.pdf") and signs a GET URL for it.
     *
     * @return the original file name, the object key and the signed URL, valid for
     * {@code cos.signature-expire-seconds}
     */
    public FileUploadInfoVO uploadWithSignature(MultipartFile file, String path, String fileName) {
        // The key has no leading slash and exactly one slash before the file name: a path of
        // "email" gets "/" appended, and an empty path puts the file at the bucket root.
        String key = StringUtils.stripStart(StringUtils.defaultString(path), "/");
        // Because of the empty check, a root-level key never starts with "/".
        if (!key.isEmpty() && !key.endsWith("/")) {
            key = key + "/";
        }
        key = key + StringUtils.stripStart(fileName, "/");
        ObjectMetadata metadata = new ObjectMetadata();
        // The length comes from the multipart size, so the SDK does not have to work it out by
        // reading the stream.
        metadata.setContentLength(file.getSize());
        // A blank content type is left unset rather than stored as an empty value.
        if (StringUtils.isNotBlank(file.getContentType())) {
            metadata.setContentType(file.getContentType());
        }
        // try-with-resources closes the stream even when putObject fails; only read errors are
        // wrapped, and exceptions from the COS client propagate unchanged.
        try (InputStream in = file.getInputStream()) {
            cosClient.putObject(new PutObjectRequest(bucket, key, in, metadata));
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read the uploaded file " + file.getOriginalFilename(), e);
        }
        // For example, the default 3600 seconds gives an expiry 3,600,000 ms from now.
        Date expiration = new Date(System.currentTimeMillis() + signatureExpireSeconds * 1000L);
        // The URL works only until the expiry, while fileKey stays usable for signing a new link
        // later.
        URL url = cosClient.generatePresignedUrl(bucket, key, expiration, HttpMethodName.GET);
        return FileUploadInfoVO.builder()
                .fileName(file.getOriginalFilename())
                .fileKey(key)
                .fileUrl(url.toString())
                .build();
    }
}
