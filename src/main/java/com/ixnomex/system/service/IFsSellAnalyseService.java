/*
 * Looks up one FsSellAnalyse sales analysis record by seller id.
 */
package com.ixnomex.system.service;

import com.ixnomex.system.domain.FsSellAnalyse;

/**
 * @Description 销售分析数据
 */
public interface IFsSellAnalyseService {

    FsSellAnalyse selectFsSellAnalyseByUId(String sellerId);

}
