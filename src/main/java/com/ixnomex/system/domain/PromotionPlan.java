/*
 * Entity for one promotion plan row, mapped to a table by MyBatis-Plus and read or written as JSON
 * by Jackson, with Lombok generating accessors, equals and hashCode, constructors and a builder.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.ixnomex.common.core.domain.BaseEntity;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;
import java.util.Date;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class PromotionPlan extends BaseEntity {

    /**
     * On insert, MyBatis-Plus fills a null id with a generated numeric id.
     */
    @TableId(type = IdType.ASSIGN_ID)
    private Long id;
    
    private Long sellerProfileId;
    
    private Long productPromotionPlanId;

    private Long productId;

    private String promotionPlanName;

    /**
     * The column name is a SQL keyword, so it is backtick-quoted for MySQL.
     */
    @TableField(value = "`desc`")
    private String desc;

    private Integer promotionPlatform;

    private Integer promotionTarget;

    private String promotionLink;

    private Integer deliveryQuantity;

    /**
     * JSON carries only the date, so any time of day is lost in serialization.
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date startPromotionDate;

    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date endPromotionDate;

    private Integer acceptPayment;

    /**
     * The zero default applies when built through the no-args constructor.
     */
    private BigDecimal cooperationMoneyMax = BigDecimal.ZERO;

    private String brief;

    private Integer promotionStatus;

    private String processToggles;

    private Integer source;

    private String sampleSendMethod;

    private Integer status;

}
