/*
 * Service for logistics delivery uploads. It provides a paged query, a count of pending deliveries
 * for a service provider, and an upload, failed-row export and confirm sequence.
 */
package com.ixnomex.system.service;

import com.ixnomex.common.core.domain.template.LogisticsDeliveryFromPartnerTemplate;
import com.ixnomex.system.domain.ro.LogisticsDeliveryPageQueryRO;
import com.ixnomex.system.domain.vo.LogisticsDeliveryPageQueryVO;
import com.ixnomex.system.domain.vo.LogisticsDeliveryUploadVO;

import java.io.IOException;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

public interface ILogisticsDeliveryService {

    List<LogisticsDeliveryPageQueryVO> pageQuery(LogisticsDeliveryPageQueryRO ro);

    int statisticsPendingLogisticsDelivery(Long serviceProviderId);

    /**
     * The relColumnId given here is the same key passed to the failed-row export and to
     * confirmUpload. Reading the file may throw IOException.
     */
    LogisticsDeliveryUploadVO uploads(MultipartFile file, Long relColumnId) throws IOException;

    List<LogisticsDeliveryFromPartnerTemplate> getExportUploadFailedResult(Long relColumnId);

    boolean confirmUpload(Long relColumnId);

}
