/*
 * Adds an upload path to MyBatis-Plus CRUD for WsCreatorAccount. fileUpload reads a multipart file
 * into the address book and returns a CreatorUploadVO; it may throw IOException.
 * getFileUploadFailData then returns, by task id, the rows that failed, ready for export.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.common.core.domain.template.OldCreatorAddressBookUploadFailTemplate;
import com.ixnomex.system.domain.WsCreatorAccount;
import com.ixnomex.system.domain.vo.CreatorUploadVO;

import java.io.IOException;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

public interface IWsCreatorAccountService extends IService<WsCreatorAccount> {

    /**
     * 上传文件, 数据存储到通讯录
     *
     * @param file file
     * @return CreatorUploadVO
     */
    CreatorUploadVO fileUpload(MultipartFile file) throws IOException;

    /**
     * 获取上传失败的数据
     *
     * @param taskId taskId
     * @return List<OldCreatorAddressBookUploadFailTemplate>
     */
    List<OldCreatorAddressBookUploadFailTemplate> getFileUploadFailData(Long taskId);
}
