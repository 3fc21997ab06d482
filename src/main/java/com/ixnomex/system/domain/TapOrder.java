/*
 * Maps one order record for MyBatis-Plus, with Lombok's @Data generating accessors, equals,
 * hashCode and toString.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import lombok.Data;

import java.util.Date;

@Data
public class TapOrder {
    /**
     * With ASSIGN_ID, MyBatis-Plus generates this key on insert if it is null.
     */
    @TableId(type = IdType.ASSIGN_ID)
    private Long recordId;

    private Integer tapStatus;

    private Date wayBillUpdateTime;

    private Long championId;

    private Long tapOrderId;

    private Long creatorUid;

    private Long tkProductId;
}
