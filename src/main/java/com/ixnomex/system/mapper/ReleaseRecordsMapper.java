package com.ixnomex.system.mapper;

import com.ixnomex.system.domain.ReleaseRecords;
import com.ixnomex.system.domain.dto.PendingReviewVideoDTO;
import com.ixnomex.system.domain.ro.ReleaseVideoRecordsPageRO;
import com.ixnomex.system.domain.vo.ClientReleaseRecordsPageVO;
import com.github.yulichang.base.MPJBaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

/**
 * <p>
 * 上传视频信息 Mapper 接口
 * </p>
 *
 *
 */
@Component
public interface ReleaseRecordsMapper extends MPJBaseMapper<ReleaseRecords> {

    /**
     * 分页查询上传视频信息（含履约达人信息、产品信息）
     * @param pageRO
     * @return
     */
    List<ClientReleaseRecordsPageVO> pageReleaseRecords(@Param("releasePage") ReleaseVideoRecordsPageRO pageRO,
                                                        @Param("sellerProfileId") Long sellerProfileId);

    /**
     * 获取数据库视频发布状态是否存在
     * @param id
     * @return
     */
    Integer getIsAdCodeByReleaseId(@Param("releaseId") Long id);

    /**
     * 获取待审核通过任务信息
     * @return
     */
    List<PendingReviewVideoDTO> getPendingReviewVideos();

    /**
     * 批量更新视频发布状态
     * @param releaseIdList 主键集合
     * @param releaseStatus 审核状态
     * @return
     */
    Long batchReviewReleaseVideos(@Param("releaseIds") List<Long> releaseIdList,
                                  @Param("releaseStatus") Integer releaseStatus);

}
