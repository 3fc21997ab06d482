/*
 * MyBatis access to NoticeRuleUser rows: it adds a filtered rule listing, a status toggle by id, a
 * lookup of matched rules for sending, and a rule-id lookup by user and cooperation status.
 */
package com.ixnomex.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.system.domain.NoticeRuleUser;
import com.ixnomex.system.domain.dto.NoticeMessageSendDTO;
import com.ixnomex.system.domain.ro.NoticeRuleListQueryRO;
import com.ixnomex.system.domain.vo.NoticeRuleListQueryVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

@Component
public interface NoticeRuleUserMapper extends BaseMapper<NoticeRuleUser> {
    /**
     * The filter is bound under the name queryRO, so the statement must reference its fields with
     * the queryRO prefix.
     */
    List<NoticeRuleListQueryVO> listQuery(@Param("queryRO") NoticeRuleListQueryRO queryRO);

    int toggleStatus(@Param("id") Long id);

    /**
     * 获取匹配成功规则配置
     *
     * @return
     */
    List<NoticeMessageSendDTO> getMatchingNoticeRuleInfos();

    /**
     * 获取邮件消息规则id
     */
    Long getNoticeRuleIdByCondition(@Param("userId")Long userId,@Param("cooperationStatus") Integer cooperationStatus);
}
