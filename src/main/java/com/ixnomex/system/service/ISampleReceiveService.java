/*
 * Declares the sample receive service over the MyBatis-Plus IService for SampleReceiveData, adding
 * unsampled listing, upload of a multipart file and waybill update by id.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.SampleReceiveData;

import java.io.IOException;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

public interface ISampleReceiveService extends IService<SampleReceiveData> {

    List<SampleReceiveData> getUnsampled();

    /**
     * Declares IOException, so callers must catch or propagate it.
     */
    List<SampleReceiveData> upload(MultipartFile file) throws IOException;

    boolean updateWaybillInfo(Long id);



}
