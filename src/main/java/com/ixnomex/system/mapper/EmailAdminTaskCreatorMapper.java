package com.ixnomex.system.mapper;

import com.ixnomex.system.domain.vo.EmailAdminTaskCreatorVO;
import com.github.yulichang.base.MPJBaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

/**
 * <p>
 * 达人任务关联信息 Mapper 接口
 * </p>
 *
 *
 */
@Component
public interface EmailAdminTaskCreatorMapper extends MPJBaseMapper<EmailAdminTaskCreatorVO> {

    /**
     * 批量插入达人任务关联信息
     * @param adminTaskCreatorList
     * @return
     */
    int insertBatchEmailTaskCreator(@Param("adminTaskCreatorList") List<EmailAdminTaskCreatorVO> adminTaskCreatorList);
}
