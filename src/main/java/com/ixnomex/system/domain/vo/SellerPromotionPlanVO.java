/*
 * Carries one seller promotion plan for the API, covering product and brand details, creator
 * requirements, sample, pricing, bonus and delivery terms. Several requirements are held as single
 * hidden strings and exposed as lists by hand-written getters. Comma-separated strings
 * (sampleSendMethod, language) are split anew on every call. JSON-array strings (age, skinColor,
 * preferredCategory) are parsed and written into the matching list field, so a non-empty string
 * always takes precedence over a list set directly.
 */
package com.ixnomex.system.domain.vo;

import com.alibaba.fastjson2.JSON;
import com.ixnomex.common.utils.StringUtils;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString, but skips any getter written below,
 * so those custom versions are what callers and serializers see.
 */
@Data
public class SellerPromotionPlanVO {

    @ApiModelProperty(value = "推广计划id")
    private Long id;

    @ApiModelProperty(value = "商品id")
    private Long productId;

    @ApiModelProperty(value = "商品名")
    private String productName;

    @ApiModelProperty(value = "产品来源：1-TikTok，2-亚马逊，3-独立站，4-虚拟产品")
    private Integer productSource;

    @ApiModelProperty(value = "商家档案Id")
    private Long sellerProfileId;

    @ApiModelProperty(value = "品牌或公司简称")
    private String brand;

    @ApiModelProperty(value = "推广计划名")
    private String promotionPlanName;

    @ApiModelProperty(value = "推广链接")
    private String promotionPlanLink;

    /**
     * Being a primitive, an unset value reads as false, so the null case in the description
     * surfaces as false; Lombok names its getter isLinkUnifyFlag.
     */
    @ApiModelProperty(value = "链接统一标识(无团长链接，和产品链接一致) false or null -不一致，true-一致")
    private boolean linkUnifyFlag;

    @ApiModelProperty(value = "推广状态：0-暂停推广,  1-开启推广(推广中)")
    private Integer promotionStatus;

    @ApiModelProperty(value = "平均播放量要求")
    private Double videoView;

    @ApiModelProperty(value = "最低播放量")
    private Double videoTenMinVv;

    @ApiModelProperty(value = "最低粉丝量数")
    private Integer creatorFans;

    @ApiModelProperty(value = "商家是否需要审核 (0-否，1-是)")
    private Integer merchantIsPassed;

    @ApiModelProperty(value = "商家是否需要Adcode (0-否，1-是)")
    private Integer merchantIsAdcode;

    @ApiModelProperty(value = "达人带货类目倾向频率")
    private Integer categoryTrendFrequency;

    /**
     * Raw JSON array text behind preferredCategoryList, for example ["a","b"].
     */
    @ApiModelProperty(hidden = true)
    private String preferredCategory;

    @ApiModelProperty(value = "达人带货倾向类目")
    private List<String> preferredCategoryList;

    @ApiModelProperty(value = "已发布视频数")
    private Integer releaseVideoTotal;

    @ApiModelProperty(value = "推广关键字")
    private List<String> promotionKeywords;

    @ApiModelProperty(value = "达人性别：0-无要求，1-男，2-女")
    @NotNull(message = "达人性别-不能为空")
    private String creatorGender;

    @ApiModelProperty(value = "语言：0-无要求，1-英语，2-西班牙语，3-阿拉伯语")
    private List<String> languages;

    /**
     * Comma-separated codes behind getLanguages.
     */
    @ApiModelProperty(hidden = true)
    private String language;

    /**
     * JSON array text behind getAges.
     */
    @ApiModelProperty(hidden = true)
    private String age;

    @ApiModelProperty(value = "年龄：1-(18-24)，2-(25-34)，3-(35-50)，4-(50+)，5-无要求")
    @NotEmpty(message = "年龄-不能为空")
    private List<String> ages;

    @ApiModelProperty(hidden = true)
    private String skinColor;

    @ApiModelProperty(value = "肤色：1-浅色，2-深色，3-黄色，4-无要求")
    @NotEmpty(message = "肤色-不能为空")
    private List<String> skinColors;

    @ApiModelProperty(value = "其他要求")
    private String otherRequire;

    @ApiModelProperty(value = "佣金比例")
    private Double commissionRate;

    @ApiModelProperty(value = "是否需要内部审核：0-不需要，1-需要")
    private Integer internalReviewRequired;

    /**
     * Comma-separated integer codes behind getSampleSendMethods, for example "1, 2".
     */
    @ApiModelProperty(hidden = true)
    private String sampleSendMethod;

    @ApiModelProperty(value = "寄样方式：1-线上审样，2-线下寄样")
    private List<Integer> sampleSendMethods;

    @ApiModelProperty(value = "合作金额上限")
    private String cooperationMoneyMax;

    @ApiModelProperty(value = "加价策略状态：0-关闭，1-开启")
    private Integer priceIncreaseStrategyStatus;

    @ApiModelProperty(value = "加价类型：1-百分比，2-指定金额")
    private Integer priceIncreaseType;

    @ApiModelProperty(value = "加价内容")
    private String priceIncreaseContent;

    @ApiModelProperty(value = "奖励金状态：0-关闭，1-开启")
    private Integer bonusStatus;

    @ApiModelProperty(value = "奖励金比较选项：1-物流签收时间，2-交付日期(结束推广时间)")
    private Integer bonusComparisonOption;

    @ApiModelProperty(value = "奖励金比较条件：1-大于，2-小于")
    private Integer bonusComparisonCondition;

    @ApiModelProperty(value = "奖励金天数")
    private Integer bonusDayNum;

    @ApiModelProperty(value = "额外提报金额")
    private String extraSubmitAmount;

    @ApiModelProperty(value = "交付条数")
    private Integer totalRequestNumber;

    @ApiModelProperty(value = "交付日期(结束推广时间)")
    private Date deliveryDate;

    @ApiModelProperty(value = "交付单价")
    private Integer pricePerItem;

    @ApiModelProperty(value = "接受付费：0-否，1-是")
    private Integer acceptPayment;

    @ApiModelProperty(value = "付费brief链接")
    private String paidBrief;

    @ApiModelProperty(value = "免费brief链接")
    private String freeBrief;

    @ApiModelProperty(value = "备注")
    private String remark;

    /**
     * 寄样方式
     */
    public List<Integer> getSampleSendMethods() {
        // Whitespace-only input counts as blank, so it yields an empty list instead of a parse
        // attempt.
        if (StringUtils.isNotBlank(sampleSendMethod)) {
            // Each token is trimmed before parsing, so "1, 2" becomes [1, 2]. A non-numeric or
            // empty token, as in "1,,2", throws NumberFormatException out of the getter.
            return Arrays.stream(sampleSendMethod.split(","))
                    .map(String::trim)
                    .map(Integer::parseInt)
                    .collect(Collectors.toList());
        }
        // The sampleSendMethods field is never read here, so a value given through its setter is
        // not returned.
        return new ArrayList<>();
    }

    /**
     * 年龄
     */
    public List<String> getAges() {
        // When age is null or empty, the current ages field is returned unchanged and may be null.
        if (StringUtils.isNotEmpty(this.age)) {
            try {
                // Overwrites ages as a side effect, for example "[\"1\",\"5\"]" yields ["1","5"].
                this.ages = JSON.parseArray(this.age, String.class);
            } catch (Exception e) {
                // Malformed JSON is swallowed and turned into an empty list, discarding any ages
                // set earlier.
                this.ages = new ArrayList<>();
            }
        }
        return this.ages;
    }

    /**
     * 肤色
     */
    public List<String> getSkinColors() {
        // Same parse-and-cache rule as getAges, applied to skinColor.
        if (StringUtils.isNotEmpty(this.skinColor)) {
            try {
                this.skinColors = JSON.parseArray(this.skinColor, String.class);
            } catch (Exception e) {
                this.skinColors = new ArrayList<>();
            }
        }
        return this.skinColors;
    }

    /**
     * 达人带货类目列表
     */
    public List<String> getPreferredCategoryList() {
        // Same parse-and-cache rule as getAges; invalid JSON leaves an empty
        // preferredCategoryList.
        if (StringUtils.isNotEmpty(this.preferredCategory)) {
            try {
                this.preferredCategoryList = JSON.parseArray(this.preferredCategory, String.class);
            } catch (Exception e) {
                this.preferredCategoryList = new ArrayList<>();
            }
        }
        return this.preferredCategoryList;
    }

    /**
     * 语言
     */
    public List<String> getLanguages() {
        // As with sample methods, the languages field itself is ignored and a fresh list is built
        // on each call.
        if (StringUtils.isNotBlank(this.language)) {
            // Tokens stay strings and are only trimmed, so "1, 3" gives ["1","3"].
            return Arrays.stream(this.language.split(","))
                    .map(String::trim)
                    .collect(Collectors.toList());
        }
        return new ArrayList<>();
    }
}
