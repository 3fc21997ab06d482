/*
 * Request object that records a review log entry for a cooperation record. The amount arrives as
 * text and its setter also fills the numeric amount. Attachments can arrive as a list, which the
 * getter turns into a JSON array string. createBy is filled from the current login session when
 * the object is built.
 */
package com.ixnomex.system.domain.ro;

import cn.dev33.satoken.stp.StpUtil;

import com.alibaba.fastjson2.JSON;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ixnomex.common.utils.StringUtils;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import lombok.Data;

import org.apache.commons.collections4.CollectionUtils;

@Data
public class RecordReviewPartnerLogRO {
    @NotNull(message = "订单ID不能为空")
    @ApiModelProperty(value = "订单ID", required = true)
    private Long recordId;

    @ApiModelProperty(value = "金额", example = "100.50")
    @Pattern(regexp = "^$|^\\d+(\\.\\d{1,2})?$|^0(\\.\\d{1,2})?$|[1-9]\\d*(\\.\\d{1,2})?$", message = "合作金额-输入的金额格式不正确，只能保留两位小数")
    private String amountStr;

    @ApiModelProperty(value = "金额", example = "100.50")
    @Digits(integer = 13, fraction = 2, message = "合作金额-整数位数不能超过13位，小数位数不能超过2位")
    private BigDecimal amount;

    @ApiModelProperty(value = "附件集合")
    private List<String> attachmentList;

    @ApiModelProperty(
            value = "附件信息",
            example = "['file1.MP4', 'file2.jpg']"
    )
    private String attachment = "[]";

    @ApiModelProperty(value = "链接")
    private String link;

    @ApiModelProperty(value = "备注")
    @Size(max = 100, message = "备注不能超过100个字符")
    private String notes;

    @ApiModelProperty(value = "审核类型：1-达人审核，2-视频审核，3-合同审核")
    private Integer reviewType = 1;

    @ApiModelProperty(hidden = true)
    @JsonIgnore
    private String createBy = StpUtil.getLoginIdAsString();

    @ApiModelProperty(hidden = true)
    private Integer userType = 1;

    public void setAmountStr(String amountStr) {
        this.amountStr = amountStr;
        // Whitespace-only text counts as blank and clears amount rather than failing.
        if (StringUtils.isNotBlank(amountStr)) {
            try {
                this.amount = new BigDecimal(amountStr);
            } catch (NumberFormatException e) {
                // Malformed text such as "1,5" fails as soon as the setter runs, before the
                // @Pattern message can apply.
                throw new IllegalArgumentException("合作金额-输入的金额格式不正确!", e);
            }
        } else {
            this.amount = null;
        }
    }

    public String getAttachment() {
        // A non-empty list overrides the stored string; for example, ["a.jpg"] becomes
        // "[\"a.jpg\"]".
        if (CollectionUtils.isNotEmpty(this.attachmentList)) {
            try {
                return JSON.toJSONString(this.attachmentList);
            } catch (Exception e) {
                // If serialization fails, an empty JSON array is used.
                return "[]";
            }
        }
        // With no list, the stored string is returned, which is "[]" unless it was set.
        return attachment;
    }
}
