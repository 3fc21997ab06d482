/*
 * Service for per-user notice rule settings over MyBatis-Plus IService. It supports querying
 * rules, toggling one rule's status, producing NoticeMessageSendDTO entries for matching rules,
 * and resolving a rule id.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ixnomex.system.domain.NoticeRuleUser;
import com.ixnomex.system.domain.dto.NoticeMessageSendDTO;
import com.ixnomex.system.domain.ro.NoticeRuleListQueryRO;
import com.ixnomex.system.domain.vo.NoticeRuleListQueryVO;

import java.util.List;

/**
 * @Description 通知规则用户管理
 */
public interface INoticeRuleUserService extends IService<NoticeRuleUser> {

    public List<NoticeRuleListQueryVO> listQuery(NoticeRuleListQueryRO ro);

    public List<NoticeRuleListQueryVO> initializeNoticeMessage(NoticeRuleListQueryRO ro);

    /**
     * Takes only the id, so the new status is derived from the current one rather than passed in.
     */
    public int toggleStatus(Long id);

    public List<NoticeMessageSendDTO> getMatchingNoticeRuleInfos();

    /**
     * 通过推送内容，获取对应推送规则id
     * */
    public Long getNoticeRuleIdByCondition(Long noticeRuleUserId, Integer noticeRuleId);

}
