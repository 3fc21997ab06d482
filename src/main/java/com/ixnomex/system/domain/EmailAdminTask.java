/*
 * Holds one email task row: its seller, plan, template, account, scheduled send time, status and
 * creator options, plus the base entity fields.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.ixnomex.common.core.domain.BaseEntity;
import lombok.Data;

/**
 * 邮件管理任务
 */
@Data
public class EmailAdminTask extends BaseEntity {

    /**
     * The INPUT id type means the id must be set before insert.
     */
    @TableId(type = IdType.INPUT)
    private Long id;


    private Long sellerProfileId;

    private String taskName;


    private Long promotionPlanId;


    private Long pushTemplateId;


    private String emailAccountId;


    private String scheduledSendTime;


    private Integer taskStatus;


    private Integer continueNextDay;


    private Integer uniqueCreatorCount;


    private Integer excludeInvitedLast7day;



}
