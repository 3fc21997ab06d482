/*
 * Carries the request body for creating a seller promotion plan, with its required and size rules
 * declared as Bean Validation constraints. Several requirements arrive as lists but have hidden
 * string counterparts. Custom getters rebuild those strings from the lists on every call: ages,
 * skin colours and preferred categories become JSON arrays, while languages and sample send
 * methods become comma-joined text. The hidden fields are never read by their getters, so only the
 * list fields decide what those getters return.
 */
package com.ixnomex.system.domain.ro;

import com.alibaba.fastjson2.JSON;
import com.ixnomex.common.annotation.MaxStringLength;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import lombok.Data;

import org.apache.commons.collections4.CollectionUtils;
import org.hibernate.validator.constraints.Length;

/**
 * Lombok skips generating a getter wherever one is written by hand, so the five getters at the end
 * replace the generated ones; setters for the hidden string fields are still generated, but a
 * value set that way is not returned by them.
 */
@Data
public class SellerPromotionPlanAddRO {

    @ApiModelProperty(value = "商家档案Id", required = true)
    @NotNull(message = "商家档案Id-不能为空")
    private Long sellerProfileId;

    @ApiModelProperty(value = "商品id", required = true)
    @NotNull(message = "商品id-不能为空")
    private Long productId;

    @ApiModelProperty("商品名称")
    private String product;

    @ApiModelProperty(value = "推广计划名",  required = true)
    @NotBlank(message = "推广计划名-不能为空")
    private String promotionPlanName;

    @ApiModelProperty(value = "推广链接",  required = true)
    @NotBlank(message = "推广链接-不能为空")
    private String promotionPlanLink;

    /**
     * 链接统一标识 false or null -不一致，true-一致
     * 表示-无团长链接，和产品链接一致
     */
    @ApiModelProperty("链接统一标识(无团长链接，和产品链接一致) false or null -不一致，true-一致")
    private Boolean linkUnifyFlag;

    @ApiModelProperty(value = "推广状态：0-暂停推广,  1-开启推广(推广中)", required = true)
    @NotNull(message = "推广状态-不能为空")
    private Integer promotionStatus;

    @ApiModelProperty(value = "平均播放要求", required = true)
    @NotNull(message = "平均播放要求-不能为空")
    private Double videoView;

    @ApiModelProperty(value = "最低播放量", required = true)
    @NotNull(message = "最低播放量-不能为空")
    private Double videoTenMinVv;

    @ApiModelProperty(value = "最低粉丝数", required = true)
    @NotNull(message = "最低粉丝数-不能为空")
    private Integer creatorFans;

    @ApiModelProperty(value = "商家是否需要审核 (0-否，1-是)", required = true)
    @NotNull(message = "商家是否需要审核-不能为空")
    private Integer merchantIsPassed;

    @ApiModelProperty(value = "商家是否需要Adcode (0-否，1-是)", required = true)
    @NotNull(message = "商家是否需要Adcode-不能为空")
    private Integer merchantIsAdcode;

    @ApiModelProperty(value = "交付条数", required = true)
    @NotNull(message = "交付条数-不能为空")
    private Integer totalRequestNumber;

    @ApiModelProperty(value = "交付日期", required = true)
    @NotNull(message = "交付日期-不能为空")
    private Date deliveryDate;

    @ApiModelProperty(value = "交付单价", required = true)
    @NotNull(message = "交付单价-不能为空")
    private Integer pricePerItem;

    @ApiModelProperty("备注")
    private String remark;

    /**
     * 达人带货类目倾向频率
     */
    @ApiModelProperty("达人带货类目倾向频率")
    private Integer categoryTrendFrequency;

    /**
     * 达人带货倾向类目（JSON）
     */
    @ApiModelProperty(hidden = true)
    private String preferredCategory;

    /**
     * Not validated, so it may be null or empty; it is the source of getPreferredCategory.
     */
    @ApiModelProperty("达人带货倾向类目")
    private List<String> preferredCategoryList;

    /**
     * 推广关键字 ，最多100字，最多5个
     */
    @ApiModelProperty("推广关键字")
    @Size(max = 5, message = "推广关键字-不能超过5个")
    @MaxStringLength(prefix = "推广关键字", max = 100)
    private List<String> promotionKeywords;

    /**
     * 达人性别：0-无要求，1-男，2-女
     */
    @ApiModelProperty("达人性别：0-无要求，1-男，2-女")
    @NotBlank(message = "达人性别-不能为空")
    private String creatorGender;

    /**
     * 语言：0-无要求，1-英语，2-西班牙语，3-阿拉伯语
     */
    @ApiModelProperty("语言：0-无要求，1-英语，2-西班牙语，3-阿拉伯语")
    @NotEmpty(message = "语言-不能为空")
    private List<Integer> languages;

    /**
     * 语言，多个，逗号分割
     */
    @ApiModelProperty(hidden = true)
    private String language;

    /**
     * Hidden from the API model; its getter returns the JSON form of ages, not this field's value.
     */
    @ApiModelProperty(hidden = true)
    private String age;

    /**
     * 年龄：1-(18-24)，2-(25-34)，3-(35-50)，4-(50+)，5-无要求
     */
    @ApiModelProperty("年龄：1-(18-24)，2-(25-34)，3-(35-50)，4-(50+)，5-无要求")
    @NotEmpty(message = "年龄-不能为空")
    private List<String> ages;

    /**
     * Hidden from the API model; its getter returns the JSON form of skinColors, not this field's
     * value.
     */
    @ApiModelProperty(hidden = true)
    private String skinColor;

    /**
     * 肤色：1-浅色，2-深色，3-黄色，4-无要求
     */
    @ApiModelProperty("肤色：1-浅色，2-深色，3-黄色，4-无要求")
    @NotEmpty(message = "肤色-不能为空")
    private List<String> skinColors;

    /**
     * 其他要求 ，1000字
     */
    @ApiModelProperty("其他要求")
    @Length(max = 1000, message = "其他要求-不能超过1000个字符")
    private String otherRequire;

    /**
     * 是否接受付费：0-否，1-是
     */
    @ApiModelProperty("接受付费：0-否，1-是")
    @NotNull(message = "接受付费-不能为空")
    private Integer acceptPayment;

    /**
     * 付费转换内容Brief ，link类型，最长1000字
     */
    @ApiModelProperty("付费brief")
    @Length(max = 1000, message = "Brief链接-不能超过1000个字符")
    private String paidBrief;

    /**
     * 免费转换内容Brief ，link类型，最长1000字
     */
    @ApiModelProperty("免费brief")
    @Length(max = 1000, message = "Brief链接-不能超过1000个字符")
    private String freeBrief;

    /**
     * 佣金比例
     */
    @ApiModelProperty("佣金比例")
    private Double commissionRate;

    @ApiModelProperty("是否需要内部审核：0-不需要，1-需要")
    private Integer internalReviewRequired;

    /**
     * Hidden from the API model; its getter joins sampleSendMethods, not this field's value.
     */
    @ApiModelProperty(hidden = true)
    private String sampleSendMethod;

    /**
     * 寄样方式：1-线上审样，2-线下寄样
     */
    @ApiModelProperty("寄样方式：1-线上审样，2-线下寄样")
    private List<Integer> sampleSendMethods;

    /**
     * 类型为string，可以为空
     * 正则表达式：数字，整数位数不能超13位，小数位数不能超2位
     */
    @ApiModelProperty("合作金额上限")
    @Pattern(regexp = "^$|^\\d{1,13}(\\.\\d{1,2})?$", message = "合作金额-只能输入纯数字，整数位数不能超过13位，小数位数不能超过2位")
    private String cooperationMoneyMax;

    /**
     * 加价策略状态：0-关闭，1-开启
     */
    @ApiModelProperty("加价策略状态：0-关闭，1-开启")
    private Integer priceIncreaseStrategyStatus;

    /**
     * Interpreted together with priceIncreaseContent, which is held as free text with no format
     * constraint here.
     */
    @ApiModelProperty("加价类型：1-百分比，2-指定金额")
    private Integer priceIncreaseType;

    @ApiModelProperty("加价内容")
    private String priceIncreaseContent;

    @ApiModelProperty("奖励金状态：0-关闭，1-开启")
    private Integer bonusStatus;

    /**
     * Compared against bonusDayNum using the operator chosen in bonusComparisonCondition.
     */
    @ApiModelProperty("奖励金比较选项：1-物流签收时间，2-交付日期(结束推广时间)")
    private Integer bonusComparisonOption;

    @ApiModelProperty("奖励金比较条件：1-大于，2-小于")
    private Integer bonusComparisonCondition;

    @ApiModelProperty("奖励金天数")
    private Integer bonusDayNum;


    /**
     * Kept as a string, and unlike cooperationMoneyMax it has no numeric pattern check.
     */
    @ApiModelProperty("额外提报金额")
    private String extraSubmitAmount;



    public String getAge() {
        // Serialises the list as a JSON array, for example ["1","2"] gives the text ["1","2"];
        // @NotEmpty on ages means a validated request always has entries here.
        return JSON.toJSONString(this.ages);
    }

    public String getSkinColor() {
        // Same JSON-array conversion as getAge, for example ["4"] gives ["4"].
        return JSON.toJSONString(this.skinColors);
    }

    public String getPreferredCategory() {
        // preferredCategoryList carries no constraint, so this may be called with a missing or
        // empty list.
        return JSON.toJSONString(this.preferredCategoryList);
    }

    public String getSampleSendMethod() {
        // An empty or null list takes the null branch below rather than producing an empty string.
        if (CollectionUtils.isNotEmpty(this.sampleSendMethods)) {
            // Each Integer is turned into its decimal text before joining, so [1, 2] becomes
            // "1,2".
            return String.join(",", this.sampleSendMethods.stream().map(String::valueOf).collect(Collectors.toList()));
        }
        return null;
    }

    /**
     * Builds the comma-separated language string from the validated list, so [1, 3] becomes "1,3";
     * unlike the JSON getters, the result has no brackets or quotes.
     */
    public String getLanguage() {
        if (CollectionUtils.isNotEmpty(this.languages)) {
            return String.join(",", this.languages.stream().map(String::valueOf).collect(Collectors.toList()));
        }
        // Reached only when languages is null or empty, which @NotEmpty rejects for validated
        // requests.
        return null;
    }
}
