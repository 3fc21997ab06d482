/*
 * MyBatis-Plus entity linking a task to a creator, contact phones, product and promotion plan;
 * Lombok supplies accessors, constructors and builder.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.ixnomex.common.core.domain.BaseEntity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class YcloudTaskCreator extends BaseEntity {
    /**
     * With IdType.INPUT the key is not generated, so callers must set it before inserting.
     */
    @TableId(type = IdType.INPUT)
    private Long id;

    private Long taskId;

    private Long ttsCreatorId;

    private String creatorHandle;

    private String creatorPhone;

    private String sendPhone;

    private Long productId;

    private Long promotionPlanId;

    private Integer taskStatus;

    private Integer status;

}
