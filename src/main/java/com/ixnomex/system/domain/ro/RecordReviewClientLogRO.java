/*
 * Carries a seller's review decision on an order. The money amount comes in as text, and the
 * setter parses it into a BigDecimal so that both the pattern checks and the digit check can run.
 * The rejection text is built on read from the rejection type, reason, notes and amount rather
 * than stored.
 */
package com.ixnomex.system.domain.ro;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ixnomex.common.utils.SellerUtils;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Objects;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;

@Data
public class RecordReviewClientLogRO {

    /**
     * 订单ID
     */
    @NotNull(message = "订单ID不能为空")
    @ApiModelProperty(value = "订单ID", required = true)
    private Long recordId;

    /**
     * 不通过类型
     */
    @ApiModelProperty(value = "不通过类型", example = "商家审核不通过类型 0-达人原因, 1-金额原因")
    private Integer rejectionType;

    /**
     * 不通过原因
     */
    @ApiModelProperty(value = "不通过原因")
    @Size(max = 100, message = "不通过原因不能超过100个字符")
    private String rejectionReason;

    /**
     * 商家审核不通过理由
     */
    @ApiModelProperty(hidden = true)
    private String sellerReviewReason;

    @ApiModelProperty(value = "金额", example = "100.50")
    @Pattern.List({
            // Both patterns accept an empty string. The second also rejects leading zeros: "012"
            // passes the first and fails the second, while "0.5" and "12.34" pass both.
            @Pattern(regexp = "^$|^\\d+(\\.\\d{1,2})?$", message = "合作金额-输入的金额格式不正确，只能保留两位小数"),
            @Pattern(regexp = "^$|^(0(\\.\\d{1,2})?|[1-9]\\d*(\\.\\d{1,2})?)$", message = "合作金额-输入的金额格式不正确，必须是有效的整数或最多两位小数")
    }
    )
    private String amountStr;

    /**
     * Kept in step with amountStr by its setter; the limit allows up to 13 digits before the point
     * and 2 after.
     */
    @ApiModelProperty(value = "金额", example = "100.50")
    @Digits(integer = 13, fraction = 2, message = "合作金额-整数位数不能超过13位，小数位数不能超过2位")
    private BigDecimal amount;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注")
    @Size(max = 100, message = "备注不能超过100个字符")
    private String notes;

    /**
    * 系统内部审核标识
    */
    @ApiModelProperty(hidden = true)
    private Integer isInternalReview = 0;

    /**
     * 用户类型
     */
    @ApiModelProperty(hidden = true)
    private Integer userType = 2;

    /**
     * 审核类型：1-达人审核，2-视频审核，3-合同审核
     */
    @ApiModelProperty("审核类型：1-达人审核，2-视频审核，3-合同审核")
    private Integer reviewType = 1;

    /**
     * 视频预审ID
     */
    @ApiModelProperty("视频预审ID")
    private Long reviewId;

    /**
     * 操作账号ID
     */
    @ApiModelProperty(hidden = true)
    @JsonIgnore
    private Long userId = SellerUtils.getId();

    /**
     * Parsing happens at binding time, before validation. A null or empty string clears amount,
     * and non-numeric text such as "12a" raises IllegalArgumentException instead of a validation
     * message.
     */
    public void setAmountStr(String amountStr) {
        this.amountStr = amountStr;
        if (amountStr == null || amountStr.isEmpty()) {
            this.amount = null;
        } else {
            try {
                this.amount = new BigDecimal(amountStr);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("合作金额-输入的金额格式不正确", e);
            }
        }
    }

    /**
     * Ignores the stored sellerReviewReason field and derives the text. Type 0 with reason 其他
     * appends the notes. Type 1 describes the negotiated amount: amount 50.00 with notes "late"
     * gives 其他-议价金额：50.00$-late. A missing or other type returns rejectionReason unchanged.
     */
    public String getSellerReviewReason() {
        if (Objects.isNull(rejectionType)) {
            return rejectionReason;
        }
        if (Objects.equals(rejectionType, 0)) {
            if (StringUtils.equals(rejectionReason, "其他")) {
                return "其他-" + notes;
            }
            return rejectionReason;
        } else if (Objects.equals(rejectionType, 1)) {
            if (StringUtils.isBlank(notes)) {
                return "其他-议价金额：" + amount + "$";
            }
            return "其他-议价金额：" + amount + "$" + "-" + notes;
        }
        return rejectionReason;
    }

}
