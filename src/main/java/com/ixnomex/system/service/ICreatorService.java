/*
 * Service for creator records, extending MyBatis-Plus IService over AdminCreatorFilterData. It
 * covers lookups by basic info or provider, batch uploads, filtering, paged review queries,
 * exports and a confirm step for review uploads. The review operations come in two parallel
 * variants, one keyed by service provider and one by partner. Each variant has its own upload,
 * export, failed-row export and confirm method, and each returns its own VO or template types.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.common.core.domain.R;
import com.ixnomex.common.core.domain.template.CreatorReviewFromPartnerTemplate;
import com.ixnomex.common.core.domain.template.CreatorReviewTemplate;
import com.ixnomex.common.core.page.TableDataInfo;
import com.ixnomex.system.domain.AdminCreatorFilterData;
import com.ixnomex.system.domain.TtCreatorData;
import com.ixnomex.system.domain.dto.CreatorFilterDTO;
import com.ixnomex.system.domain.ro.CreatorBasicInfoRO;
import com.ixnomex.system.domain.ro.CreatorCheckRO;
import com.ixnomex.system.domain.ro.CreatorExaminePageRO;
import com.ixnomex.system.domain.ro.CreatorReviewConfirmUploadFromPartnerRO;
import com.ixnomex.system.domain.ro.CreatorReviewConfirmUploadRO;
import com.ixnomex.system.domain.ro.CreatorReviewExportRO;
import com.ixnomex.system.domain.ro.CreatorReviewPageQueryRO;
import com.ixnomex.system.domain.ro.CreatorSearchRO;
import com.ixnomex.system.domain.vo.CreatorBasicInfoByProviderVO;
import com.ixnomex.system.domain.vo.CreatorExaminePageVO;
import com.ixnomex.system.domain.vo.CreatorRelateInfoVO;
import com.ixnomex.system.domain.vo.CreatorReviewConfirmUploadFromPartnerVO;
import com.ixnomex.system.domain.vo.CreatorReviewConfirmUploadVO;
import com.ixnomex.system.domain.vo.CreatorReviewPageQueryVO;
import com.ixnomex.system.domain.vo.CreatorReviewUploadFromPartnerVO;
import com.ixnomex.system.domain.vo.CreatorReviewUploadVO;

import java.io.IOException;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * @Description 达人
 */
public interface ICreatorService extends IService<AdminCreatorFilterData> {

    /**
     * reviewStatus is a raw Enum parameter, so any enum constant compiles here, and the caller
     * decides which review status applies.
     */
    public CreatorRelateInfoVO getCreatorBasicInfo(CreatorBasicInfoRO ro, Enum reviewStatus);

    /**
     * Looks creators up by a provider string alone, with no paging or filter argument.
     */
    public CreatorBasicInfoByProviderVO getCreatorBasicInfoByProvider(String provider);

    /**
     * Returns a Long rather than an upload VO, unlike the review upload methods below, and
     * declares IOException for reading the file.
     */
    Long batchUpload(MultipartFile file) throws IOException;

    /**
     * 创作者数据审核-批量上传
     */
    CreatorReviewUploadVO creatorReviewBatchUpload(MultipartFile file, Long serviceProviderId) throws IOException;

    /**
     * 创作者数据审核-批量上传（被服务商上传）
     */
    CreatorReviewUploadFromPartnerVO creatorReviewBatchUploadFromPartner(MultipartFile file, Long partnerId) throws IOException;

    /**
     * Overloaded with filter(Long taskId). The argument type selects the overload, and the two
     * return different element types: TtCreatorData here, AdminCreatorFilterData there.
     */
    List<TtCreatorData> filter(CreatorFilterDTO dto);

    public List<CreatorExaminePageVO> pageList(CreatorExaminePageRO ro);

    List<CreatorReviewPageQueryVO> pageQuery(CreatorReviewPageQueryRO ro);

    /**
     * 导出达人审核记录
     * */
    List<CreatorReviewTemplate> export(CreatorReviewExportRO ro);

    /**
     * 导出达人审核记录（被服务商上传）
     */
    List<CreatorReviewFromPartnerTemplate> exportFromPartner(CreatorReviewPageQueryRO ro);

    /**
     * 检测达人是否存在
     * */
    TtCreatorData getInfo(CreatorCheckRO ro);

    /**
     * 查询达人列表
     * */
    List<AdminCreatorFilterData> filter(Long taskId);

    /**
     * Returns the framework's TableDataInfo table wrapper instead of a plain list, unlike the
     * other page queries in this interface.
     */
    TableDataInfo search(CreatorSearchRO ro);

    /**
     * 导出审核上传失败的达人记录
     */
    List<CreatorReviewTemplate> getExportUploadFailedResult(Long creatorReviewId);

    /**
     * 导出审核上传失败的达人记录（被服务商上传）
     */
    List<CreatorReviewFromPartnerTemplate> getExportUploadFailedResultFromPartner(Long creatorReviewId);

    /**
     * 确认上传
     */
    R<CreatorReviewConfirmUploadVO> confirmUpload(CreatorReviewConfirmUploadRO ro);

    /**
     * 确认上传（被服务商上传）
     */
    R<CreatorReviewConfirmUploadFromPartnerVO> confirmUploadFromPartner(CreatorReviewConfirmUploadFromPartnerRO ro);

}
