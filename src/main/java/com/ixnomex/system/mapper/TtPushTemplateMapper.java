/*
 * Join-capable TtPushTemplate mapper that adds a paged listing and a batch insert, each bound by
 * method name.
 */
package com.ixnomex.system.mapper;

import com.ixnomex.system.domain.TtPushTemplate;
import com.ixnomex.system.domain.dto.TtPushTemplateQueryPageDTO;
import com.github.yulichang.base.MPJBaseMapper;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * <p>
 * TT-推送模板表 Mapper 接口
 * </p>
 *
 */
@Component
public interface TtPushTemplateMapper extends MPJBaseMapper<TtPushTemplate>{

    /**
     * The lone String binds to any #{} placeholder name in its SQL.
     */
    List<TtPushTemplateQueryPageDTO> selectAllPage(String templateName);

    void insertBatch(List<TtPushTemplate> list);
}
