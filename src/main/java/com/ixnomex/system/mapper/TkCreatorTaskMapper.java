package com.ixnomex.system.mapper;

import com.ixnomex.system.domain.TkCreatorTask;
import com.github.yulichang.base.MPJBaseMapper;

import java.util.Date;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

/**
 * <p>
 * TK-创作者任务表 Mapper 接口
 * </p>
 *
 */
@Component
public interface TkCreatorTaskMapper  extends MPJBaseMapper<TkCreatorTask> {

    /**
     * 每日达人机器触达统计
     * @param date 日期
     * @param productId 产品id
     */
    Integer getMachineTouchStatistics(@Param("date") Date date, @Param("productId") Long productId);

}
