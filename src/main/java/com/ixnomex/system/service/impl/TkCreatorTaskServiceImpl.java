/*
 * Spring service that answers the creator-task touch statistic by passing the date and product id
 * straight to TkCreatorTaskMapper and returning its Integer result.
 */
package com.ixnomex.system.service.impl;

import com.ixnomex.system.mapper.TkCreatorTaskMapper;
import com.ixnomex.system.service.ITkCreatorTaskService;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 达人任务Service业务层处理
 */
@Service
public class TkCreatorTaskServiceImpl implements ITkCreatorTaskService {

    @Autowired
    private TkCreatorTaskMapper tkCreatorTaskMapper;

    /**
     * @param date      日期
     * @param productId 产品ID
     * @return 触达总量统计
     */
    @Override
    public Integer getMachineTouchStatistics(Date date, Long productId) {
        // No checks are made here; the arguments go to the mapper as given, and whatever it
        // returns, null included, comes back unchanged.
        return tkCreatorTaskMapper.getMachineTouchStatistics(date, productId);
    }
}
