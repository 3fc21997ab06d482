package com.ixnomex.system.domain.vo;

import lombok.Data;

/**
 * 一条私信所对应合作记录的分组键：触达账号、达人、产品和推广计划，由私信关联推送任务的联表查询得出。
 */
@Data
public class TtsRecordGroup {

    /** 触达账号编号 */
    private Long accountId;

    /** 达人编号 */
    private Long ttsCreatorId;

    /** 产品编号 */
    private Long productId;

    /** 推广计划编号 */
    private Long promotionPlanId;
}
