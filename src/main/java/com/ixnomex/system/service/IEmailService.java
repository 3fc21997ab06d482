/*
 * Service over MyBatis-Plus IService for Email records. It adds one method that takes an uploaded
 * file, reports the outcome as a boolean and declares IOException.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.Email;

import java.io.IOException;

import org.springframework.web.multipart.MultipartFile;

/**
 * @Description email
 */
public interface IEmailService extends IService<Email> {

    boolean fileUpload(MultipartFile file) throws IOException;

}
