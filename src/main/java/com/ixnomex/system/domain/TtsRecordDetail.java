/*
 * Persists extra details for one record as a MyBatis-Plus entity that inherits shared fields from
 * BaseEntity; Lombok supplies accessors, a builder and both constructors.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.ixnomex.common.core.domain.BaseEntity;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class TtsRecordDetail extends BaseEntity {
    /**
     * With the INPUT id type MyBatis-Plus does not generate this key, so the caller must set it to
     * the matching record ID before inserting.
     */
    @TableId(type = IdType.INPUT)
    private Long recordId;

    private String submitRecordReason;

    private Integer priceIncreaseType;

    private String priceIncreaseContent;

    private Integer bonusComparisonOption;

    private Integer bonusComparisonCondition;

    private Integer bonusDayNum;

    private String extraSubmitAmount;

    private Integer newBriefFlag;

    private String paidBrief;

    private String freeBrief;

}
