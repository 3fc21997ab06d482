package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.AdminCreatorFilterData;
import com.ixnomex.system.domain.AdminTaskCreator;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 达人任务关联信息 Mapper 接口
 */
@Component
public interface AdminTaskCreatorMapper extends BaseMapper<AdminTaskCreator> {

    /**
     * 批量插入达人筛选数据
     * @param adminTaskCreatorList
     */
    void insertBatchFilter(List<AdminCreatorFilterData> adminTaskCreatorList);

    /**
     * 批量插入达人任务关联信息
     * @param adminTaskCreatorList
     * @return
     */
    int insertBatchCreator(List<AdminTaskCreator> adminTaskCreatorList);
}
