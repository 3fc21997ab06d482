/*
 * Returns the single FsSellAnalyse row whose uid matches the given value.
 */
package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ixnomex.common.utils.StringUtils;
import com.ixnomex.system.domain.FsSellAnalyse;
import com.ixnomex.system.mapper.FsSellAnalyseMapper;
import com.ixnomex.system.service.IFsSellAnalyseService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FsSellAnalyseServiceImpl implements IFsSellAnalyseService {

    @Autowired
    private FsSellAnalyseMapper fsSellAnalyseMapper;

    @Override
    public FsSellAnalyse selectFsSellAnalyseByUId(String uId) {
        // When uId is null or empty, the uid condition is dropped, so the query runs with no
        // filter at all.
        return fsSellAnalyseMapper.selectOne(Wrappers.<FsSellAnalyse>lambdaQuery()
                .eq(StringUtils.isNotEmpty(uId), FsSellAnalyse::getUid, uId));
    }

}
