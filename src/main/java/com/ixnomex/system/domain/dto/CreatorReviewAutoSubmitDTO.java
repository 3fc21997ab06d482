package com.ixnomex.system.domain.dto;

import lombok.Data;

/**
 * 符合自动提交审核策略的达人合作记录。Only TtsRecordMapper.getCreatorReviewAutoSubmitData returns it,
 * and nothing in the project reads it, so it carries no fields yet.
 */
@Data
public class CreatorReviewAutoSubmitDTO {
}
