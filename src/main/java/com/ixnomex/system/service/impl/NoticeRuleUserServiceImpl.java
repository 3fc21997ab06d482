/*
 * Manages the rows that link users to notice rules. initializeNoticeMessage links the logged-in
 * user to every notice rule in one batch and returns the refreshed list. toggleStatus, when the id
 * belongs to an enabled rule, first marks that rule's messages as read and then flips the status
 * through the mapper. The other methods pass straight to mapper queries, including the rule lookup
 * that the message service's sendNoticeMessage uses.
 */
package com.ixnomex.system.service.impl;

import cn.dev33.satoken.stp.StpUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.common.enums.Status;
import com.ixnomex.system.domain.NoticeMessage;
import com.ixnomex.system.domain.NoticeRule;
import com.ixnomex.system.domain.NoticeRuleUser;
import com.ixnomex.system.domain.dto.NoticeMessageSendDTO;
import com.ixnomex.system.domain.ro.NoticeRuleListQueryRO;
import com.ixnomex.system.domain.vo.NoticeRuleListQueryVO;
import com.ixnomex.system.mapper.NoticeRuleUserMapper;
import com.ixnomex.system.service.INoticeMessageService;
import com.ixnomex.system.service.INoticeRuleService;
import com.ixnomex.system.service.INoticeRuleUserService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class NoticeRuleUserServiceImpl extends ServiceImpl<NoticeRuleUserMapper, NoticeRuleUser> implements INoticeRuleUserService {

    @Autowired
    private INoticeRuleService noticeRuleService;
    @Autowired
    private INoticeMessageService noticeMessageService;

    @Override
    public List<NoticeRuleListQueryVO> listQuery(NoticeRuleListQueryRO noticeRuleListQueryRO) {
        return baseMapper.listQuery(noticeRuleListQueryRO);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<NoticeRuleListQueryVO> initializeNoticeMessage(NoticeRuleListQueryRO noticeRuleListQueryRO) {
        // All rules are taken whatever their status. Existing links are not checked, so a second
        // call adds another row per rule unless the table rejects duplicates.
        List<NoticeRule> noticeRules = noticeRuleService.list();
        List<NoticeRuleUser> noticeRuleUsers = new ArrayList<>();
        for (NoticeRule rule : noticeRules) {
            noticeRuleUsers.add(NoticeRuleUser.builder()
                    .userId(Long.valueOf(StpUtil.getLoginIdAsLong()))
                    .ruleId(rule.getId())
                    .build());
        }
        saveBatch(noticeRuleUsers);
        return listQuery(noticeRuleListQueryRO);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public int toggleStatus(Long id) {
        // The id is checked as a notice rule id. If that rule is enabled, every message created
        // from it, for any user, is marked read before the toggle.
        if (noticeRuleService.count(Wrappers.<NoticeRule>lambdaQuery()
                .eq(NoticeRule::getStatus, Status.ENABLED.getCode())
                .eq(NoticeRule::getId, id)) > 0) {
            noticeMessageService.update(NoticeMessage.builder().isRead(Status.ENABLED.getCode()).build(), Wrappers.<NoticeMessage>lambdaQuery()
                    .eq(NoticeMessage::getRuleId, id));
        }
        // Returns whatever the mapper's toggleStatus reports. The message update and the toggle
        // share one transaction, so an exception rolls both back.
        return baseMapper.toggleStatus(id);
    }

    @Override
    public List<NoticeMessageSendDTO> getMatchingNoticeRuleInfos() {
        return baseMapper.getMatchingNoticeRuleInfos();
    }

    @Override
    public Long getNoticeRuleIdByCondition(Long userId, Integer cooperationStatus) {
        // Returns the id of the rule linked to this user for the given status code, or null when
        // none matches, which makes sendNoticeMessage skip saving.
        return baseMapper.getNoticeRuleIdByCondition(userId, cooperationStatus);
    }

}
