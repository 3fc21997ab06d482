/*
 * Lists notice rules as id and title pairs for a picker: titleSearchByKeyword returns every rule
 * whose status is enabled.
 */
package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.common.enums.Status;
import com.ixnomex.system.domain.NoticeRule;
import com.ixnomex.system.domain.ro.NoticeRuleTitleSearchByKeywordRO;
import com.ixnomex.system.domain.vo.SearchByKeywordVO;
import com.ixnomex.system.mapper.NoticeRuleMapper;
import com.ixnomex.system.service.INoticeRuleService;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service
public class NoticeRuleServiceImpl extends ServiceImpl<NoticeRuleMapper, NoticeRule> implements INoticeRuleService {

    @Override
    public List<SearchByKeywordVO> titleSearchByKeyword(NoticeRuleTitleSearchByKeywordRO noticeRuleTitleSearchByKeywordRO) {
        // Only rules whose status equals Status.ENABLED's code are listed. Each becomes a
        // SearchByKeywordVO whose name is the rule's title, in the order the query returns them.
        List<NoticeRule> noticeRules = list(Wrappers.<NoticeRule>lambdaQuery()
                .eq(NoticeRule::getStatus, Status.ENABLED.getCode()));
        return noticeRules.stream()
                .map(noticeRule -> SearchByKeywordVO.builder()
                        .id(noticeRule.getId())
                        .name(noticeRule.getTitle())
                        .build())
                .collect(Collectors.toList());
    }


}
