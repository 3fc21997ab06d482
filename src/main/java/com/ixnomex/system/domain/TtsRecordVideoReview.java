/*
 * Stores a review status for a record, tied to a review log entry by its ID, with shared fields
 * inherited from BaseEntity.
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
public class TtsRecordVideoReview extends BaseEntity {
    /**
     * ASSIGN_ID makes MyBatis-Plus generate this key on insert when it is left null.
     */
    @TableId(type = IdType.ASSIGN_ID)
    private Long id;

    private Long recordId;

    private Long reviewLogId;

    private Integer reviewStatus;
}
