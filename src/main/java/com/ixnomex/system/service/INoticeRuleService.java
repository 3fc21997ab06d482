/*
 * Service for notice rules over MyBatis-Plus IService. It adds a keyword search on rule titles
 * that returns SearchByKeywordVO rows.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.NoticeRule;
import com.ixnomex.system.domain.ro.NoticeRuleTitleSearchByKeywordRO;
import com.ixnomex.system.domain.vo.SearchByKeywordVO;

import java.util.List;

/**
 * @Description 通知规则
 */
public interface INoticeRuleService extends IService<NoticeRule> {

    List<SearchByKeywordVO> titleSearchByKeyword(NoticeRuleTitleSearchByKeywordRO ro);

}
