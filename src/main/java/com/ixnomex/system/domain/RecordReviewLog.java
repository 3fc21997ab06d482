/*
 * Holds one review log entry tied to a record, mapped to a table by MyBatis-Plus and validated
 * with Bean Validation, where amount accepts at most 13 integer and 2 fraction digits, so 100.50
 * passes and 100.505 fails.
 */
package com.ixnomex.system.domain;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates accessors, equals/hashCode, a builder and both constructors; the builder
 * ignores the attachment initializer, so only no-arg construction starts it as "[]".
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class RecordReviewLog {

    /**
     * Marks the primary key column for MyBatis-Plus.
     */
    @TableId
    @ApiModelProperty("主键ID")
    private Long id;

    /**
     * Enforced only where validation runs on this object.
     */
    @NotNull(message = "订单ID不能为空")
    @ApiModelProperty(value = "订单ID", required = true)
    private Long recordId;

    /**
     * 金额
     */
    @Digits(integer = 13, fraction = 2, message = "合作金额-整数位数不能超过13位，小数位数不能超过2位")
    @ApiModelProperty(value = "金额", example = "100.50")
    private BigDecimal amount;

    /**
     * 不通过原因
     */
    @ApiModelProperty("不通过原因")
    private String rejectionReason;

    /**
     * 备注
     */
    @ApiModelProperty("备注")
    private String notes;

    /**
     * 查询详情
     */
    @ApiModelProperty("查询详情")
    @TableField(exist = false)
    private String details;

    /**
     * Fields with exist = false are not read from or written to the table.
     */
    @ApiModelProperty("附件集合")
    @TableField(exist = false)
    private List<String> attachmentList;

    /**
     * Also outside the table mapping, with no API documentation.
     */
    @TableField(exist = false)
    private Integer attachmentSize;

    /**
     * 附件信息
     */
    @ApiModelProperty(value = "附件信息", example = "['file1.MP4', 'file2.jpg']")
    private String attachment = "[]";

    /**
     * 链接
     */
    @ApiModelProperty("链接")
    private String link;

    /**
     * 是否内部审核记录
     */
    @ApiModelProperty(value = "是否内部审核记录", example = "是否内部审核记录 0-否, 1-是")
    private Integer isInternalReview;

    /**
     * 用户类型
     */
    @ApiModelProperty(value = "用户类型", example = "0-内部运营 1-供应商运营 2-商家运营")
    private Integer userType;

    /**
     * 审核类型：1-达人审核，2-视频审核，3-合同审核
     */
    @ApiModelProperty("审核类型：1-达人审核，2-视频审核，3-合同审核")
    private Integer reviewType;

    /**
     * Maps to a column under the default naming.
     */
    private Integer priceIncreaseStrategyStatus;

    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    private Date createTime;

    /**
     * 创建人
     */
    @ApiModelProperty("创建人")
    private String createBy;


}
