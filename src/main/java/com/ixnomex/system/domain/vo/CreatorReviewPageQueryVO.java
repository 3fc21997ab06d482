/*
 * Holds one row of a paged creator review list. Lombok @Data generates the plain accessors, but
 * the hand-written getters derive display values when the object is read: label codes become
 * descriptions, exact sales and GMV fall back to range strings, and follower gender is translated.
 * A profile link is built from the handle, and amounts gain a configured percentage fee. Whenever
 * cooperationMoney or bargainAmount is set, the amount getters parse the "partner.payment.channel"
 * config value as a number on each call.
 */
package com.ixnomex.system.domain.vo;

import com.alibaba.fastjson2.JSON;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.ixnomex.common.enums.TtsCreatorLabelEnum;
import com.ixnomex.common.utils.ConfigUtils;
import com.ixnomex.common.utils.StringUtils;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

@Data
public class CreatorReviewPageQueryVO {
    @ApiModelProperty("记录ID")
    private Long id;

    @ApiModelProperty(hidden = true)
    private Long recordId;

    @ApiModelProperty("达人Handle")
    private String creatorHandle;

    @ApiModelProperty("推广计划名")
    private String promotionPlanName;

    @ApiModelProperty("达人粉丝")
    private Integer creatorFans;

    /**
     * Raw JSON array string of label codes; only the derived ttsCreatorLabels list is exposed.
     */
    @ApiModelProperty(hidden = true)
    private String ttsCreatorLabel;

    @ApiModelProperty("内容类型(带货类目)")
    private List<String> ttsCreatorLabels;

    @ApiModelProperty("粉丝性别")
    private String creatorFollowerGender;

    @ApiModelProperty("粉丝年龄")
    private String creatorTopFollowerAge;

    @ApiModelProperty("近30天播放量")
    private BigDecimal creatorViewsAvg;

    @ApiModelProperty("近30天销量")
    private String creatorUnitsSold;

    /**
     * Fallback returned by getCreatorUnitsSold when the exact value is blank.
     */
    @ApiModelProperty(hidden = true)
    private String creatorUnitsSoldRange;

    @ApiModelProperty("近30天GMV")
    private String creatorGmv28d;

    @ApiModelProperty(hidden = true)
    private String creatorGmvRange28d;

    @ApiModelProperty("TikTok主页")
    private String homePageLink;

    @ApiModelProperty("状态 1-待回复，2-已回复，3-待内部审核，4-内部审核不通过，5-待商家审核，6-商家审核不通过，7-待完善地址，8-待寄样，9-待签收，10-待发布，11-待给Adcode，12-已完成，13-停止跟进")
    private Integer status;

    @ApiModelProperty(value = "商家审核不通过理由",example = "1")
    private String sellerReviewReason;

    @ApiModelProperty("提交商家审核时间(运营提报时间)")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date sellerReviewTime;

    @ApiModelProperty("达人合作金额")
    private BigDecimal cooperationMoney;

    @ApiModelProperty("手续费")
    private BigDecimal commission;

    @ApiModelProperty("议价金额")
    private BigDecimal bargainAmount;

    @ApiModelProperty("审核记录ID")
    private Long reviewLogId;

    @ApiModelProperty("视频预审ID")
    private Long reviewId;

    @ApiModelProperty("附件数量")
    private Long attachmentSize;

    /**
     * Defaults to an empty string, so getAttachmentSize uses the stored count unless a link is
     * set.
     */
    @ApiModelProperty("链接")
    private String link = "";

    @ApiModelProperty("审核状态：0-待审核，1-审核通过，2-审核不通过")
    private Integer reviewStatus;

    @ApiModelProperty("备注")
    private String notes;

    @ApiModelProperty("提报原因（达人推荐原因）")
    private String submitRecordReason;

    @ApiModelProperty("不通过类型：0-达人原因，1-金额原因")
    private Integer rejectionType;

    @ApiModelProperty("创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    /**
     * A non-empty raw string is re-parsed on every call and overwrites the list, each code mapped
     * through TtsCreatorLabelEnum.desc. A parse or mapping failure yields an empty list. An empty
     * raw string returns whatever list was set directly, possibly null.
     */
    public List<String> getTtsCreatorLabels() {
        if (StringUtils.isNotEmpty(this.ttsCreatorLabel)) {
            try {
                ttsCreatorLabels = JSON.parseArray(ttsCreatorLabel, String.class)
                        .stream()
                        .map(TtsCreatorLabelEnum::desc)
                        .collect(Collectors.toList());
            } catch (Exception e) {
                ttsCreatorLabels = new ArrayList<>();
            }

        }
        return ttsCreatorLabels;
    }

    /**
     * A blank exact figure, such as "" or "  ", yields the range string instead.
     */
    public String getCreatorUnitsSold() {
        if (StringUtils.isNotBlank(creatorUnitsSold)) {
            return creatorUnitsSold;
        }
        return creatorUnitsSoldRange;
    }

    public String getCreatorGmv28d() {
        if (StringUtils.isNotBlank(creatorGmv28d)) {
            return creatorGmv28d;
        }
        return creatorGmvRange28d;
    }

    public String getCreatorFollowerGender() {
        // The match is case-sensitive, so null, "male" or any other value shows as no requirement.
        return StringUtils.equals(creatorFollowerGender, "Male") ? "男性" : StringUtils.equals(creatorFollowerGender, "Female") ? "女性" : "无要求";
    }

    /**
     * Always rebuilt from the handle, ignoring the stored homePageLink field, and null when there
     * is no handle.
     */
    public String getHomePageLink() {
        if (StringUtils.isNotEmpty(creatorHandle)) {
            return StringUtils.plus("https://www.tiktok.com/@", creatorHandle);
        }
        return null;
    }

    /**
     * A non-blank link counts as exactly one attachment, overriding the stored count.
     */
    public Long getAttachmentSize() {
        if (StringUtils.isNotBlank(this.link)) {
            return 1L;
        }
        return attachmentSize;
    }

    /**
     * Mirrors id, so the hidden recordId field is never returned.
     */
    public Long getRecordId() {
        return this.id;
    }

    // "partner.payment.channel" holds the fee percentage added on top of the amount
    public BigDecimal getCooperationMoney() {
        // Gross amount including the fee: with 100 and a config value of 3, the factor is 3/100 +
        // 1 = 1.03, giving 103.00. CEILING rounds any extra digits up, so 10.001 becomes 10.01.
        if (Objects.nonNull(cooperationMoney)) {
            return cooperationMoney.multiply(new BigDecimal(ConfigUtils.getConfigValue("partner.payment.channel")).divide(new BigDecimal(100)).add(new BigDecimal(1))).setScale(2, RoundingMode.CEILING);
        }
        return null;
    }


    /**
     * Computed from cooperationMoney rather than the stored commission field, giving only the fee
     * part: 100 at 3 percent gives 3.00.
     */
    public BigDecimal getCommission() {
        if (Objects.nonNull(cooperationMoney)) {
            return cooperationMoney.multiply(new BigDecimal(ConfigUtils.getConfigValue("partner.payment.channel")).divide(new BigDecimal(100))).setScale(2, RoundingMode.CEILING);
        }
        return null;
    }

    /**
     * Overwrites the stored bargain figure with its fee-inclusive value, using the same formula as
     * getCooperationMoney.
     */
    public BigDecimal getBargainAmount() {
        if (Objects.nonNull(bargainAmount)) {
            return bargainAmount.multiply(new BigDecimal(ConfigUtils.getConfigValue("partner.payment.channel")).divide(new BigDecimal(100)).add(new BigDecimal(1))).setScale(2, RoundingMode.CEILING);
        }
        return null;
    }


    /**
     * Has no backing field, yet it is exposed as a bargainCommission property alongside the
     * others.
     */
    public BigDecimal getBargainCommission() {
        if (Objects.nonNull(bargainAmount)) {
            return bargainAmount.multiply(new BigDecimal(ConfigUtils.getConfigValue("partner.payment.channel")).divide(new BigDecimal(100))).setScale(2, RoundingMode.CEILING);
        }
        return null;
    }


    /**
     * Rejection type 0 returns the stored reason. Type 1 with a bargain amount returns a generated
     * price message instead. Every other case falls back to the stored reason.
     */
    public String getSellerReviewReason() {
        if (Objects.equals(rejectionType, 0)) {
            return sellerReviewReason;
        } else if (Objects.equals(rejectionType, 1) && Objects.nonNull(bargainAmount)) {

            // Repeats the getBargainAmount and getBargainCommission formulas: a bargain of 50 at 3
            // percent gives 51.50 and 1.50.
            BigDecimal amount = bargainAmount.multiply(new BigDecimal(ConfigUtils.getConfigValue("partner.payment.channel")).divide(new BigDecimal(100)).add(new BigDecimal(1))).setScale(2, RoundingMode.CEILING);
            BigDecimal fee = bargainAmount.multiply(new BigDecimal(ConfigUtils.getConfigValue("partner.payment.channel")).divide(new BigDecimal(100))).setScale(2, RoundingMode.CEILING);
            return "议价金额：" + amount + "$," + "包含手续费：" + fee + "$";
        }

        return sellerReviewReason;
    }
}
