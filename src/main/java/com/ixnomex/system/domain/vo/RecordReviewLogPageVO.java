/*
 * Presents one review log entry in a paged list, with getters that derive display values instead
 * of returning stored fields. getDetails builds a summary from reviewType, userType,
 * rejectionReason, notes and amount. getAmount and getCommission scale the stored base amount by
 * the percentage under config key partner.payment.channel, rounding up to two decimals.
 * getAttachmentSize counts the entries in the JSON attachment string. The fields hold the base
 * values, and none of these getters writes back to amount, so repeated calls never compound the
 * fee.
 */
package com.ixnomex.system.domain.vo;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixnomex.common.utils.ConfigUtils;
import com.google.gson.JsonParser;

import io.swagger.annotations.ApiModelProperty;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import lombok.Data;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 审核记录日志VO对象
 *
 */
@Data
public class RecordReviewLogPageVO {

    @ApiModelProperty("审核记录编号")
    private Long id;

    private Long recordId;

    private Integer rejectionType;

    @ApiModelProperty(value = "金额", example = "100.50")
    private BigDecimal amount;

    @ApiModelProperty("手续费")
    private BigDecimal commission;

    @ApiModelProperty("不通过原因")
    private String rejectionReason;

    @ApiModelProperty("备注")
    private String notes;

    @ApiModelProperty("查询详情")
    private String details;


    @ApiModelProperty("附件集合")
    private List<String> attachmentList;

    @ApiModelProperty("附件数量")
    private Integer attachmentSize = 0;

    @ApiModelProperty(value = "附件信息", example = "['file1.MP4', 'file2.jpg']")
    private String attachment="[]";

    @ApiModelProperty("链接")
    private String link;

    @ApiModelProperty(value = "用户类型", example = "0-内部运营 1-供应商运营 2-商家运营")
    private Integer userType;

    @ApiModelProperty("审核类型：1-达人审核，2-视频审核，3-合同审核")
    private Integer reviewType;

    @ApiModelProperty("创建时间")
    private Date createTime;


    /**
     * Always overwrites details, so a value given to the setter is never returned. Review type 1
     * splits on userType into an operator submission or a merchant rejection, and any other review
     * type reports a video submission or a merchant verdict.
     */
    public String getDetails() {
        // 构建基础详情
        if (Objects.equals(reviewType,1)) {

            if (Objects.equals(userType,1)) {
                details = "达人运营 提交审核";
                if (amount != null) {
                    // The config value must be a numeric string or the BigDecimal constructor
                    // throws; for example, rate 5 and amount 100 give feeRate 0.05, fee 5.00 and
                    // cooperationMoney 105.00, while amount 10.01 gives a fee of 0.5005, which
                    // CEILING rounds up to 0.51.
                    BigDecimal feeRate = new BigDecimal(ConfigUtils.getConfigValue("partner.payment.channel")).divide(new BigDecimal(100));
                    BigDecimal fee = amount.multiply(feeRate).setScale(2, RoundingMode.CEILING); // Calculate fee based on amount
                    BigDecimal cooperationMoney = amount.multiply(feeRate.add(new BigDecimal("1"))).setScale(2, RoundingMode.CEILING);
                    details += " 合作金额: " + cooperationMoney +"$"+"，包含手续费："+fee+ "$";
                }
            } else {
                details = "商家 审核不通过";

                if (StringUtils.isNotBlank(rejectionReason)) {
                   // The reason 其他 means the real reason is in notes, so notes is shown instead,
                   // and string concatenation prints null if notes is unset.
                   if (StringUtils.equals(rejectionReason,"其他")){
                       details += " 原因: " + notes;
                   }else {
                       details += " 原因: " + rejectionReason;
                   }
                } else if (amount != null) {
                    BigDecimal feeRate = new BigDecimal(ConfigUtils.getConfigValue("partner.payment.channel")).divide(new BigDecimal(100));
                    BigDecimal fee = amount.multiply(feeRate).setScale(2, RoundingMode.CEILING); // Calculate fee based on amount
                    BigDecimal cooperationMoney = amount.multiply(feeRate.add(new BigDecimal("1"))).setScale(2, RoundingMode.CEILING);
                    details += " 原因："+"合作金额: " + cooperationMoney +"$"+"，包含手续费："+fee+ "$";
                }
            }
        } else  {
            if (Objects.equals(userType,1)) {
                details = "达人运营 提交视频";
            } else {

                // For non-1 review types, the merchant outcome is inferred only from whether notes
                // is non-blank.
                if (StringUtils.isNotBlank(notes)){
                    details = "商家 审核不通过";
                }else {
                    details = "商家 审核通过";
                }
            }
        }

        return details;
    }

    /**
     * Keeps the default 0 when attachment is not a JSON array, is an empty array or fails to
     * parse, and the error is printed and swallowed; for example, ["a.jpg","b.mp4"] gives 2.
     */
    public Integer getAttachmentSize(){
        ObjectMapper objectMapper = new ObjectMapper();
        try {
            // The Gson check lets JSON objects or scalars skip the Jackson read without throwing.
            if (JsonParser.parseString(this.attachment).isJsonArray()) {
                List<String> attachmentsList = objectMapper.readValue(this.attachment, new TypeReference<List<String>>(){});
                if (CollectionUtils.isNotEmpty(attachmentsList)){
                    this.attachmentSize =  attachmentsList.size();
                }
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        return this.attachmentSize;
    }


    /**
     * When amount is present, the fee is computed from the raw amount field, not getAmount, so
     * amount 100 at rate 3 gives 3.00, and the stored commission is used only when amount is null.
     */
    public BigDecimal getCommission() {
        if (Objects.nonNull(amount)){
            return amount.multiply(new BigDecimal(ConfigUtils.getConfigValue("partner.payment.channel")).divide(new BigDecimal(100))).setScale(2, RoundingMode.CEILING);
        }else {
            return commission;
        }
    }

    public BigDecimal getAmount() {

        if (Objects.nonNull(amount)){
            // Returns base × (1 + rate/100), rounded up, so 100 at rate 3 gives 103.00.
            return amount.multiply(new BigDecimal(ConfigUtils.getConfigValue("partner.payment.channel")).divide(new BigDecimal(100)).add(new BigDecimal("1"))).setScale(2, RoundingMode.CEILING);

        }else {
            return null;
        }

    }

}
